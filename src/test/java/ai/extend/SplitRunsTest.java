/*
 * Exercises the split-run endpoints with the blocking and async clients. Replies are queued in
 * call order, and taken() then checks the method, path, headers and JSON body of each request. One
 * test takes run sr_1 through create, retrieve, cancel and delete. Another checks that list
 * filters become query parameters. The last sends a batch create through the async raw-response
 * client.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.splitruns.requests.SplitRunsCancelRequest;
import ai.extend.resources.splitruns.requests.SplitRunsCreateBatchRequest;
import ai.extend.resources.splitruns.requests.SplitRunsCreateRequest;
import ai.extend.resources.splitruns.requests.SplitRunsListRequest;
import ai.extend.resources.splitruns.types.SplitRunsCreateBatchRequestInputsItem;
import ai.extend.resources.splitruns.types.SplitRunsCreateBatchRequestSplitter;
import ai.extend.resources.splitruns.types.SplitRunsCreateRequestFile;
import ai.extend.resources.splitruns.types.SplitRunsCreateRequestSplitter;
import ai.extend.resources.splitruns.types.SplitRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.FileFromId;
import ai.extend.types.FileFromUrl;
import ai.extend.types.ProcessorRunStatus;
import ai.extend.types.SortBy;
import ai.extend.types.SplitRun;

import com.fasterxml.jackson.databind.JsonNode;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class SplitRunsTest extends ApiTestBase {
    private static final String TIMES = "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * The first %s is the status. The second is extra JSON appended after the timestamps, either
     * empty or a fragment that starts with a comma, such as an output field.
     */
    private static final String RUN = "{\"id\":\"sr_1\",\"status\":\"%s\",\"reviewed\":false,\"edited\":false,"
            + "\"config\":{},\"dashboardUrl\":\"https://d\"," + TIMES + "%s}";

    @Test
    public void createRetrieveCancelDelete() throws Exception {
        // Four replies, used in order by create, retrieve, cancel and delete.
        respond(String.format(RUN, "PENDING", ""));
        // The PROCESSED reply carries an output with one invoice split covering pages 1 to 3.
        respond(String.format(RUN, "PROCESSED", ",\"output\":{\"splits\":[{\"type\":\"invoice\",\"startPage\":1,\"endPage\":3}]}"));
        respond(String.format(RUN, "CANCELLED", ""));
        respond("{\"success\":true,\"splitRunId\":\"sr_1\",\"message\":\"deleted\"}");

        // The file is given by id, the splitter by id and version, and a priority is set; the body
        // checks below expect each under its JSON name.
        SplitRun created = client.splitRuns().create(SplitRunsCreateRequest.builder()
                .file(SplitRunsCreateRequestFile.of(FileFromId.builder().id("file_1").build()))
                .splitter(SplitRunsCreateRequestSplitter.builder().id("sp_1").version("2").build())
                .priority(5)
                .build());
        assertEquals("sr_1", created.getId());
        assertEquals(ProcessorRunStatus.PENDING, created.getStatus());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/split_runs", request.getPath());
        assertEquals("Bearer test-token", request.getHeader("Authorization"));
        JsonNode body = json(request);
        assertEquals("sp_1", body.get("splitter").get("id").asText());
        // The splitter version is sent as the string 2, not as a number.
        assertEquals("2", body.get("splitter").get("version").asText());
        assertEquals("file_1", body.get("file").get("id").asText());
        assertEquals(5, body.get("priority").asInt());

        // The async retrieve is awaited with get(); the output arrives as an Optional holding the
        // splits.
        SplitRun retrieved = asyncClient.splitRuns().retrieve("sr_1").get();
        assertEquals(ProcessorRunStatus.PROCESSED, retrieved.getStatus());
        assertEquals("invoice", retrieved.getOutput().get().getSplits().get(0).getType());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/split_runs/sr_1", request.getPath());

        // The workspace id on the cancel request goes out as a header on the cancel path.
        SplitRun cancelled = client.splitRuns()
                .cancel("sr_1", SplitRunsCancelRequest.builder().extendWorkspaceId("ws_1").build());
        assertEquals(ProcessorRunStatus.CANCELLED, cancelled.getStatus());
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/split_runs/sr_1/cancel", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        // Delete takes only the id and returns the splitRunId from the reply.
        assertEquals("sr_1", client.splitRuns().delete("sr_1").getSplitRunId());
        request = taken();
        assertEquals("DELETE", request.getMethod());
        assertEquals("/split_runs/sr_1", request.getPath());
    }

    @Test
    public void listSendsFiltersAsQuery() throws Exception {
        // Reuses the RUN fixture as the single item of the splitRuns array, with status FAILED and
        // no extra fields.
        respond("{\"success\":true,\"splitRuns\":[" + String.format(RUN, "FAILED", "") + "],\"nextPageToken\":\"n2\"}");

        SplitRunsListResponse list = asyncClient.splitRuns().list(SplitRunsListRequest.builder()
                        .extendWorkspaceId("ws_1")
                        .status(ProcessorRunStatus.FAILED)
                        .splitterId("sp_1")
                        .sortBy(SortBy.CREATED_AT)
                        .nextPageToken("n1")
                        .maxPageSize(10)
                        .build())
                .get();
        assertEquals("sr_1", list.getSplitRuns().get(0).getId());
        assertEquals(ProcessorRunStatus.FAILED, list.getSplitRuns().get(0).getStatus());
        assertEquals("n2", list.getNextPageToken().get());
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        // encodedPath is compared because the recorded path also carries the filters as a query
        // string.
        assertEquals("/split_runs", request.getRequestUrl().encodedPath());
        assertEquals("FAILED", request.getRequestUrl().queryParameter("status"));
        assertEquals("sp_1", request.getRequestUrl().queryParameter("splitterId"));
        // SortBy.CREATED_AT goes out as createdAt.
        assertEquals("createdAt", request.getRequestUrl().queryParameter("sortBy"));
        assertEquals("n1", request.getRequestUrl().queryParameter("nextPageToken"));
        assertEquals("10", request.getRequestUrl().queryParameter("maxPageSize"));
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
    }

    @Test
    public void createBatchWithRawResponse() throws Exception {
        // Enqueued directly so the batch reply carries an x-request-id header for the raw
        // response.
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_1")
                .setBody("{\"id\":\"bpr_1\",\"status\":\"PENDING\",\"runCount\":2,\"createdAt\":\"2024-01-01T00:00:00Z\"}"));

        // Batch inputs reuse the single-run file type, here pointing to a file by URL, and the
        // splitter is given only by id.
        ExtendClientBaseHttpResponse<BatchRun> response = asyncClient.splitRuns()
                .withRawResponse()
                .createBatch(SplitRunsCreateBatchRequest.builder()
                        .splitter(SplitRunsCreateBatchRequestSplitter.builder().id("sp_1").build())
                        .addInputs(SplitRunsCreateBatchRequestInputsItem.builder()
                                .file(SplitRunsCreateRequestFile.of(
                                        FileFromUrl.builder().url("https://f/a.pdf").build()))
                                .build())
                        .build())
                .get();
        assertEquals(200, response.statusCode());
        assertEquals("req_1", response.headers().get("x-request-id").get(0));
        assertEquals("bpr_1", response.body().getId());
        assertEquals(2, response.body().getRunCount());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/split_runs/batch", request.getPath());
        JsonNode body = json(request);
        assertEquals("sp_1", body.get("splitter").get("id").asText());
        assertEquals("https://f/a.pdf", body.get("inputs").get(0).get("file").get("url").asText());
        // Checked with startsWith because the Content-Type may carry a charset suffix after the
        // media type.
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
    }
}
