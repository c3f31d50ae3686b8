/*
 * Tests parse-run calls through the blocking, asynchronous and raw-response clients against a mock
 * server. Two run() helpers build full run replies around a shared embedded file object. Each
 * reply is queued right before the call that consumes it, and the recorded request is checked
 * right after. Full runs and list summaries decode their status into different enum types, and
 * both are checked.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.parseruns.requests.ParseRunsCancelRequest;
import ai.extend.resources.parseruns.requests.ParseRunsCreateBatchRequest;
import ai.extend.resources.parseruns.requests.ParseRunsCreateRequest;
import ai.extend.resources.parseruns.requests.ParseRunsListRequest;
import ai.extend.resources.parseruns.types.ParseRunsCreateBatchRequestInputsItem;
import ai.extend.resources.parseruns.types.ParseRunsCreateRequestFile;
import ai.extend.resources.parseruns.types.ParseRunsDeleteResponse;
import ai.extend.resources.parseruns.types.ParseRunsListRequestStatus;
import ai.extend.resources.parseruns.types.ParseRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.BatchRunStatus;
import ai.extend.types.Chunk;
import ai.extend.types.ChunkType;
import ai.extend.types.FileFromId;
import ai.extend.types.FileFromUrl;
import ai.extend.types.ParseRun;
import ai.extend.types.ParseRunStatusEnum;
import ai.extend.types.ParseRunSummaryStatus;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class ParseRunsTest extends ApiTestBase {
    /**
     * Parse runs embed the whole file object rather than only its id, so every run reply includes
     * this JSON.
     */
    private static final String FILE = "{\"id\":\"file_1\",\"name\":\"a.pdf\",\"metadata\":{},"
            + "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"}";

    /**
     * Shortcut for a run reply with no fields beyond the status.
     */
    private static String run(String status) {
        return run(status, "");
    }

    /**
     * more is pasted between config and the closing brace, so a non-empty value must begin with a
     * comma, e.g. run("PROCESSED", ",\"output\":{...}").
     */
    private static String run(String status, String more) {
        return "{\"id\":\"pr_1\",\"file\":" + FILE + ",\"status\":\"" + status + "\",\"config\":{}" + more + "}";
    }

    @Test
    void createRetrieveAndCancel() throws Exception {
        respond(run("PROCESSING"));
        // The file is given by id through the union factory, and the singleton metadata map must
        // arrive as a nested JSON object.
        ParseRun created = client.parseRuns().create(ParseRunsCreateRequest.builder()
                .file(ParseRunsCreateRequestFile.of(FileFromId.builder().id("file_1").build()))
                .metadata(Collections.singletonMap("ref", "r1"))
                .build());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/parse_runs", request.getPath());
        JsonNode body = json(request);
        assertEquals("file_1", body.get("file").get("id").asText());
        assertEquals("r1", body.get("metadata").get("ref").asText());
        assertEquals(ParseRunStatusEnum.PROCESSING, created.getStatus());
        // The name comes from FILE, showing that the embedded file object decodes into a typed
        // file.
        assertEquals("a.pdf", created.getFile().getName());

        respond(run("PROCESSED", ",\"output\":{\"chunks\":[{\"type\":\"page\",\"content\":\"Hello\"}]}"));
        ParseRun retrieved = asyncClient.parseRuns().retrieve("pr_1").get();
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/parse_runs/pr_1", request.getPath());
        assertEquals(ParseRunStatusEnum.PROCESSED, retrieved.getStatus());
        Chunk chunk = retrieved.getOutput().get().getChunks().get(0);
        // The wire value "page" maps to ChunkType.PAGE.
        assertEquals(ChunkType.PAGE, chunk.getType());
        // content is read from the additional-properties map, so the chunk decoder keeps that key
        // there rather than behind a typed getter.
        assertEquals("Hello", chunk.getAdditionalProperties().get("content"));

        respond(run("CANCELLED"));
        ExtendClientBaseHttpResponse<ParseRun> cancelled = client.parseRuns().withRawResponse()
                .cancel("pr_1", ParseRunsCancelRequest.builder().extendWorkspaceId("ws_1").build());
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/parse_runs/pr_1/cancel", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        assertEquals(200, cancelled.statusCode());
        assertEquals("application/json", cancelled.headers().get("content-type").get(0));
        // The status is compared through toString, which must give back the wire value
        // "CANCELLED".
        assertEquals("CANCELLED", cancelled.body().getStatus().toString());
    }

    @Test
    void listAndDelete() throws Exception {
        // List entries are summaries: they carry timestamps but no config.
        respond("{\"success\":true,\"parseRuns\":[{\"id\":\"pr_1\",\"file\":" + FILE + ",\"status\":\"FAILED\","
                + "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"}],"
                + "\"nextPageToken\":\"next\"}");
        ParseRunsListResponse list = client.parseRuns().list(ParseRunsListRequest.builder()
                .status(ParseRunsListRequestStatus.FAILED)
                .batchId("batch_1")
                .nextPageToken("tok")
                .maxPageSize(10)
                .build());
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        // The exact path pins the query order as status, batchId, nextPageToken, maxPageSize.
        assertEquals("/parse_runs?status=FAILED&batchId=batch_1&nextPageToken=tok&maxPageSize=10", request.getPath());
        // Summary items use ParseRunSummaryStatus, a different enum from the ParseRunStatusEnum of
        // full runs.
        assertEquals(ParseRunSummaryStatus.FAILED, list.getParseRuns().get(0).getStatus());
        assertEquals("next", list.getNextPageToken().get());

        respond("{\"success\":true,\"parseRunId\":\"pr_1\",\"message\":\"deleted\"}");
        // Async delete; get() blocks until the parseRunId from the reply is available.
        ParseRunsDeleteResponse deleted = asyncClient.parseRuns().delete("pr_1").get();
        request = taken();
        assertEquals("DELETE", request.getMethod());
        assertEquals("/parse_runs/pr_1", request.getPath());
        assertEquals("pr_1", deleted.getParseRunId());
    }

    @Test
    void createBatch() throws Exception {
        respond("{\"id\":\"batch_1\",\"status\":\"PENDING\",\"runCount\":2,\"createdAt\":\"2024-01-01T00:00:00Z\"}");
        // The inputs are added one at a time with addInputs, first by id and then by URL, both
        // wrapped in the same file type used by single create; the indexes checked below follow
        // the order of addition.
        BatchRun batch = client.parseRuns().createBatch(ParseRunsCreateBatchRequest.builder()
                .addInputs(ParseRunsCreateBatchRequestInputsItem.builder()
                        .file(ParseRunsCreateRequestFile.of(FileFromId.builder().id("file_1").build()))
                        .build())
                .addInputs(ParseRunsCreateBatchRequestInputsItem.builder()
                        .file(ParseRunsCreateRequestFile.of(FileFromUrl.builder().url("https://x/b.pdf").build()))
                        .build())
                .priority(5)
                .build());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/parse_runs/batch", request.getPath());
        JsonNode body = json(request);
        assertEquals("file_1", body.get("inputs").get(0).get("file").get("id").asText());
        assertEquals("https://x/b.pdf", body.get("inputs").get(1).get("file").get("url").asText());
        assertEquals(5, body.get("priority").asInt());
        assertEquals("batch_1", batch.getId());
        assertEquals(BatchRunStatus.PENDING, batch.getStatus());
        // runCount 2 is read from the canned reply; it is not counted from the inputs that were
        // sent.
        assertEquals(2, batch.getRunCount());
    }
}
