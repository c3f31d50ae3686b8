/*
 * Exercises the legacy processor-run and batch-processor-run endpoints, mixing the blocking client
 * and the async client. Replies are queued before the calls, in the order the calls are made. Each
 * call is followed by taken() to check the method, path, headers and JSON body of that same
 * request. One test walks run dpr_1 through create, get, cancel and delete. Another checks that
 * list filters become query parameters. A third reads the status code, headers and body through
 * withRawResponse.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.batchprocessorrun.requests.BatchProcessorRunGetRequest;
import ai.extend.resources.batchprocessorrun.types.BatchProcessorRunGetResponse;
import ai.extend.resources.processorrun.requests.ProcessorRunCancelRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunCreateRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunGetRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunListRequest;
import ai.extend.resources.processorrun.types.ProcessorRunCreateResponse;
import ai.extend.resources.processorrun.types.ProcessorRunGetResponse;
import ai.extend.resources.processorrun.types.ProcessorRunListRequestSource;
import ai.extend.resources.processorrun.types.ProcessorRunListResponse;
import ai.extend.types.LegacyBatchProcessorRunStatus;
import ai.extend.types.LegacyProcessorRunFileInput;
import ai.extend.types.LegacyProcessorRunType;
import ai.extend.types.LegacyProcessorStatus;
import ai.extend.types.LegacySortDirEnum;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class ProcessorRunsTest extends ApiTestBase {
    private static final String TIMES = "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * Format string whose one %s is the status, so one fixture serves the PROCESSING, PROCESSED
     * and CANCELLED replies.
     */
    private static final String RUN = "{\"success\":true,\"processorRun\":{\"object\":\"document_processor_run\","
            + "\"id\":\"dpr_1\",\"processorId\":\"dp_1\",\"processorVersionId\":\"dpv_1\",\"processorName\":\"Invoices\","
            + "\"status\":\"%s\",\"output\":{\"value\":{\"total\":10}},\"reviewed\":false,\"edited\":false,"
            + "\"type\":\"EXTRACT\",\"config\":{},\"url\":\"https://d\"}}";

    @Test
    public void createGetCancelDelete() throws Exception {
        // Four replies, used in order by create, get, cancel and delete; reordering the calls
        // would hand each one another call's body.
        respond(String.format(RUN, "PROCESSING"));
        respond(String.format(RUN, "PROCESSED"));
        respond(String.format(RUN, "CANCELLED"));
        respond("{\"success\":true,\"processorRunId\":\"dpr_1\",\"message\":\"deleted\"}");

        // Every optional field is set, so the body checks below can confirm each one is sent under
        // its JSON name.
        ProcessorRunCreateResponse created = client.processorRun().create(ProcessorRunCreateRequest.builder()
                .processorId("dp_1")
                .version("1.0")
                .file(LegacyProcessorRunFileInput.builder().fileUrl("https://f/a.pdf").fileName("a.pdf").build())
                .sync(false)
                .priority(2)
                .metadata(Collections.singletonMap("ref", "a"))
                .build());
        assertEquals("dpr_1", created.getProcessorRun().getId());
        assertEquals(LegacyProcessorStatus.PROCESSING, created.getProcessorRun().getStatus());
        assertEquals(LegacyProcessorRunType.EXTRACT, created.getProcessorRun().getType());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/processor_runs", request.getPath());
        JsonNode body = json(request);
        assertEquals("dp_1", body.get("processorId").asText());
        assertEquals("1.0", body.get("version").asText());
        assertEquals("https://f/a.pdf", body.get("file").get("fileUrl").asText());
        assertEquals("a.pdf", body.get("file").get("fileName").asText());
        assertFalse(body.get("sync").booleanValue());
        assertEquals(2, body.get("priority").asInt());
        // The metadata map is sent as a nested JSON object keyed by its entries.
        assertEquals("a", body.get("metadata").get("ref").asText());

        // The workspace id on the request object goes into a header; the exact path check below
        // shows it adds no query string.
        ProcessorRunGetResponse got = client.processorRun()
                .get("dpr_1", ProcessorRunGetRequest.builder().extendWorkspaceId("ws_1").build());
        assertEquals(LegacyProcessorStatus.PROCESSED, got.getProcessorRun().getStatus());
        assertEquals("https://d", got.getProcessorRun().getUrl());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/processor_runs/dpr_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        // Calling get() on the async future blocks until the reply arrives, so the next taken()
        // sees the cancel request.
        assertEquals(LegacyProcessorStatus.CANCELLED, asyncClient.processorRun()
                .cancel("dpr_1", ProcessorRunCancelRequest.builder().extendWorkspaceId("ws_1").build())
                .get()
                .getProcessorRun()
                .getStatus());
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/processor_runs/dpr_1/cancel", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        // Delete takes only the id and returns it from the reply body.
        assertEquals("dpr_1", client.processorRun().delete("dpr_1").getProcessorRunId());
        request = taken();
        assertEquals("DELETE", request.getMethod());
        assertEquals("/processor_runs/dpr_1", request.getPath());
    }

    @Test
    public void listSendsFiltersAsQuery() throws Exception {
        respond("{\"success\":true,\"processorRuns\":[{\"id\":\"dpr_2\",\"status\":\"FAILED\",\"processorId\":\"dp_1\","
                + "\"processorName\":\"Invoices\",\"processorVersionId\":\"dpv_1\"," + TIMES + "}],"
                + "\"nextPageToken\":\"n2\"}");

        ProcessorRunListResponse list = asyncClient.processorRun()
                .list(ProcessorRunListRequest.builder()
                        .extendWorkspaceId("ws_1")
                        .status(LegacyProcessorStatus.FAILED)
                        .processorId("dp_1")
                        .source(ProcessorRunListRequestSource.WORKFLOW_RUN)
                        .sortDir(LegacySortDirEnum.DESC)
                        .maxPageSize(10)
                        .build())
                .get();
        assertEquals("dpr_2", list.getProcessorRuns().get(0).getId());
        assertEquals(LegacyProcessorStatus.FAILED, list.getProcessorRuns().get(0).getStatus());
        // The next page token comes back as an Optional.
        assertEquals("n2", list.getNextPageToken().get());
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        // encodedPath is used here because this path carries a query string, unlike the exact path
        // checks above.
        assertEquals("/processor_runs", request.getRequestUrl().encodedPath());
        assertEquals("FAILED", request.getRequestUrl().queryParameter("status"));
        assertEquals("dp_1", request.getRequestUrl().queryParameter("processorId"));
        assertEquals("WORKFLOW_RUN", request.getRequestUrl().queryParameter("source"));
        // The sort direction DESC goes out in lowercase as desc, while the status and source
        // values keep upper case.
        assertEquals("desc", request.getRequestUrl().queryParameter("sortDir"));
        assertEquals("10", request.getRequestUrl().queryParameter("maxPageSize"));
        // Even with many query filters, the workspace id stays a header rather than becoming a
        // query parameter.
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
    }

    @Test
    public void batchProcessorRunGetWithRawResponse() throws Exception {
        // Enqueued directly rather than through respond so the reply can carry an x-request-id
        // header for the raw response to expose.
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_1")
                .setBody("{\"success\":true,\"batchProcessorRun\":{\"object\":\"batch_processor_run\","
                        + "\"id\":\"bpr_1\",\"processorId\":\"dp_1\",\"processorVersionId\":\"dpv_1\","
                        + "\"processorName\":\"Invoices\",\"metrics\":{\"numFiles\":3},\"status\":\"PROCESSED\","
                        + "\"source\":\"EVAL_SET\",\"runCount\":3,\"options\":{}," + TIMES + "}}"));
        // Second reply, for the async get that passes no request object.
        respond("{\"success\":true,\"batchProcessorRun\":{\"object\":\"batch_processor_run\","
                + "\"id\":\"bpr_2\",\"processorId\":\"dp_1\",\"processorVersionId\":\"dpv_1\","
                + "\"processorName\":\"Invoices\",\"metrics\":{},\"status\":\"PENDING\","
                + "\"source\":\"STUDIO\",\"runCount\":1,\"options\":{}," + TIMES + "}}");

        ExtendClientBaseHttpResponse<BatchProcessorRunGetResponse> response = client.batchProcessorRun()
                .withRawResponse()
                .get("bpr_1", BatchProcessorRunGetRequest.builder().extendWorkspaceId("ws_1").build());
        // withRawResponse gives the status code and response headers alongside the parsed body.
        assertEquals(200, response.statusCode());
        assertEquals("req_1", response.headers().get("x-request-id").get(0));
        assertEquals(3, response.body().getBatchProcessorRun().getRunCount());
        assertEquals(LegacyBatchProcessorRunStatus.PROCESSED, response.body().getBatchProcessorRun().getStatus());
        // numFiles, sent as the JSON number 3, is read back as an Optional holding 3.0.
        assertEquals(3.0, response.body().getBatchProcessorRun().getMetrics().getNumFiles().get());
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/batch_processor_runs/bpr_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        // A get with only the id; the path check confirms that no query string or extra segment
        // was added.
        BatchProcessorRunGetResponse async = asyncClient.batchProcessorRun().get("bpr_2").get();
        assertEquals("bpr_2", async.getBatchProcessorRun().getId());
        assertTrue(async.getSuccess());
        assertEquals("/batch_processor_runs/bpr_2", taken().getPath());
    }
}
