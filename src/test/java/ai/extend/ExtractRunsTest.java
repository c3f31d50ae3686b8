/*
 * Tests the extract-run calls of the client against a mock HTTP server. Each test queues canned
 * JSON replies and makes calls through the blocking or the asynchronous client. It then checks two
 * things: the decoded result, and the request the server recorded (method, path, query, headers
 * and JSON body). Replies are served in the order they were queued, and recorded requests come
 * back from taken() in the order they were sent. So each call must line up with its reply, and
 * each taken() must follow the call whose request it inspects. The RUN template holds the fields
 * every canned run carries and leaves the status and an optional trailing fragment to
 * String.format.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.extractruns.requests.ExtractRunsCancelRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsCreateBatchRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsCreateRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsListRequest;
import ai.extend.resources.extractruns.types.ExtractRunsCreateBatchRequestExtractor;
import ai.extend.resources.extractruns.types.ExtractRunsCreateBatchRequestInputsItem;
import ai.extend.resources.extractruns.types.ExtractRunsCreateBatchRequestInputsItemFile;
import ai.extend.resources.extractruns.types.ExtractRunsCreateRequestExtractor;
import ai.extend.resources.extractruns.types.ExtractRunsCreateRequestFile;
import ai.extend.resources.extractruns.types.ExtractRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.ExtractOutputJson;
import ai.extend.types.ExtractRun;
import ai.extend.types.FileFromId;
import ai.extend.types.FileFromUrl;
import ai.extend.types.ProcessorRunStatus;
import ai.extend.types.SortBy;

import com.fasterxml.jackson.databind.JsonNode;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class ExtractRunsTest extends ApiTestBase {
    /**
     * Shared timestamps spliced into RUN, so every canned run has both createdAt and updatedAt.
     */
    private static final String TIMES = "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * RUN has two %s slots: the status, then a suffix pasted right after TIMES and before the
     * closing brace. A non-empty suffix must therefore start with a comma, e.g. String.format(RUN,
     * "PROCESSED", ",\"output\":{...}") ends in ...updatedAt":"...","output":{...}}. Pass "" to
     * add no fields.
     */
    private static final String RUN = "{\"id\":\"er_1\",\"status\":\"%s\",\"reviewed\":false,\"edited\":false,"
            + "\"config\":{},\"dashboardUrl\":\"https://d\"," + TIMES + "%s}";

    @Test
    public void createRetrieveCancelDelete() throws Exception {
        // Four replies are queued up front and are consumed by create, retrieve, cancel and delete
        // in that order; only the second carries an output.
        respond(String.format(RUN, "PENDING", ""));
        respond(String.format(RUN, "PROCESSED", ",\"output\":{\"value\":{\"total\":42}}"));
        respond(String.format(RUN, "CANCELLED", ""));
        respond("{\"success\":true,\"extractRunId\":\"er_1\",\"message\":\"deleted\"}");

        // Besides the reply, this call checks request serialization: extractor id and version, the
        // file wrapped by id through the union factory of(...), and the priority.
        ExtractRun created = client.extractRuns().create(ExtractRunsCreateRequest.builder()
                .extractor(ExtractRunsCreateRequestExtractor.builder().id("ex_1").version("2").build())
                .file(ExtractRunsCreateRequestFile.of(FileFromId.builder().id("file_1").build()))
                .priority(5)
                .build());
        assertEquals("er_1", created.getId());
        assertEquals(ProcessorRunStatus.PENDING, created.getStatus());
        // The first recorded request is the create call, since nothing else has been sent yet.
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/extract_runs", request.getPath());
        assertEquals("Bearer test-token", request.getHeader("Authorization"));
        JsonNode body = json(request);
        assertEquals("ex_1", body.get("extractor").get("id").asText());
        assertEquals("2", body.get("extractor").get("version").asText());
        assertEquals("file_1", body.get("file").get("id").asText());
        assertEquals(5, body.get("priority").asInt());

        ExtractRun retrieved = client.extractRuns().retrieve("er_1");
        assertEquals(ProcessorRunStatus.PROCESSED, retrieved.getStatus());
        // The output is nested two Optionals deep and then cast to the JSON variant. Its value map
        // must hold the 42 from {"total":42} as a value that equals the boxed int 42, so the
        // number must decode as an Integer, not a Long or Double.
        assertEquals(42, ((ExtractOutputJson) retrieved.getOutput().get().get()).getValue().get("total"));
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/extract_runs/er_1", request.getPath());

        ExtractRun cancelled = client.extractRuns()
                .cancel("er_1", ExtractRunsCancelRequest.builder().extendWorkspaceId("ws_1").build());
        assertEquals(ProcessorRunStatus.CANCELLED, cancelled.getStatus());
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/extract_runs/er_1/cancel", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        // The delete result echoes extractRunId from the fourth queued reply.
        assertEquals("er_1", client.extractRuns().delete("er_1").getExtractRunId());
        request = taken();
        assertEquals("DELETE", request.getMethod());
        assertEquals("/extract_runs/er_1", request.getPath());
    }

    @Test
    public void listSendsFiltersAsQuery() throws Exception {
        // The list reply wraps one FAILED run built from RUN, plus a token for the next page.
        respond("{\"success\":true,\"extractRuns\":[" + String.format(RUN, "FAILED", "") + "],\"nextPageToken\":\"n2\"}");

        // The async client returns a future; get() blocks until the reply is decoded, so the
        // assertions below see the finished result.
        ExtractRunsListResponse list = asyncClient.extractRuns().list(ExtractRunsListRequest.builder()
                        .extendWorkspaceId("ws_1")
                        .status(ProcessorRunStatus.FAILED)
                        .extractorId("ex_1")
                        .sortBy(SortBy.CREATED_AT)
                        .nextPageToken("n1")
                        .maxPageSize(10)
                        .build())
                .get();
        assertEquals("er_1", list.getExtractRuns().get(0).getId());
        assertEquals(ProcessorRunStatus.FAILED, list.getExtractRuns().get(0).getStatus());
        assertEquals("n2", list.getNextPageToken().get());
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        // encodedPath is compared instead of getPath, so the order of the query string is not
        // pinned; each filter is checked by name instead.
        assertEquals("/extract_runs", request.getRequestUrl().encodedPath());
        assertEquals("FAILED", request.getRequestUrl().queryParameter("status"));
        assertEquals("ex_1", request.getRequestUrl().queryParameter("extractorId"));
        // Enum values are rendered differently: SortBy.CREATED_AT goes out as camelCase
        // "createdAt", while the status stays upper-case "FAILED".
        assertEquals("createdAt", request.getRequestUrl().queryParameter("sortBy"));
        assertEquals("n1", request.getRequestUrl().queryParameter("nextPageToken"));
        assertEquals("10", request.getRequestUrl().queryParameter("maxPageSize"));
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
    }

    @Test
    public void createBatchWithRawResponse() throws Exception {
        // Enqueued directly on the server rather than through respond, so the reply can carry an
        // extra x-request-id header for the raw-response view to expose.
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_1")
                .setBody("{\"id\":\"bpr_1\",\"status\":\"PENDING\",\"runCount\":2,\"createdAt\":\"2024-01-01T00:00:00Z\"}"));

        // withRawResponse() switches to a view whose calls return the status code and headers
        // together with the decoded body.
        ExtendClientBaseHttpResponse<BatchRun> response = client.extractRuns()
                .withRawResponse()
                .createBatch(ExtractRunsCreateBatchRequest.builder()
                        .extractor(ExtractRunsCreateBatchRequestExtractor.builder().id("ex_1").build())
                        .addInputs(ExtractRunsCreateBatchRequestInputsItem.builder()
                                .file(ExtractRunsCreateBatchRequestInputsItemFile.of(
                                        FileFromUrl.builder().url("https://f/a.pdf").build()))
                                .build())
                        .build());
        assertEquals(200, response.statusCode());
        // headers() maps each name to a list of values, so the first entry is taken.
        assertEquals("req_1", response.headers().get("x-request-id").get(0));
        assertEquals("bpr_1", response.body().getId());
        assertEquals(2, response.body().getRunCount());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/extract_runs/batch", request.getPath());
        JsonNode body = json(request);
        assertEquals("ex_1", body.get("extractor").get("id").asText());
        // The input file is the URL variant, so it is serialized with a url key where the id
        // variant would write id.
        assertEquals("https://f/a.pdf", body.get("inputs").get(0).get("file").get("url").asText());
        // startsWith allows a charset parameter after the media type.
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
    }
}
