/*
 * Checks the classify-run calls of the sync and async clients against a mock HTTP server. Each
 * test queues canned JSON replies first, then makes calls that consume them in order. After each
 * call it pulls the recorded request and checks method, path, headers, query and JSON body. The
 * sync and async clients draw on one reply queue, so a test that mixes them must still make its
 * calls in the order the replies were queued. The RUN template builds every classify-run reply,
 * changing only the status and any trailing fields.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.classifyruns.requests.ClassifyRunsCancelRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsCreateBatchRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsCreateRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsListRequest;
import ai.extend.resources.classifyruns.types.ClassifyRunsCreateBatchRequestClassifier;
import ai.extend.resources.classifyruns.types.ClassifyRunsCreateBatchRequestInputsItem;
import ai.extend.resources.classifyruns.types.ClassifyRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.ClassifyRequestClassifier;
import ai.extend.types.ClassifyRequestFile;
import ai.extend.types.ClassifyRun;
import ai.extend.types.FileFromId;
import ai.extend.types.FileFromUrl;
import ai.extend.types.ProcessorRunStatus;
import ai.extend.types.SortBy;

import com.fasterxml.jackson.databind.JsonNode;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class ClassifyRunsTest extends ApiTestBase {
    /**
     * Timestamp pair spliced into every run reply, so the template carries the fields a run object
     * needs without repeating them.
     */
    private static final String TIMES = "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * Format template with two slots: the status, then extra fields that must begin with a comma
     * because they follow the timestamps. For example String.format(RUN, "PENDING", "") gives a
     * run with no output, while the PROCESSED reply below fills the second slot with an output
     * object.
     */
    private static final String RUN = "{\"id\":\"cr_1\",\"status\":\"%s\",\"reviewed\":false,\"edited\":false,"
            + "\"config\":{},\"dashboardUrl\":\"https://d\"," + TIMES + "%s}";

    @Test
    public void createRetrieveCancelDelete() throws Exception {
        // Four replies for four calls: create, retrieve, cancel and delete take them in this
        // order, so reordering either side breaks the status checks.
        respond(String.format(RUN, "PENDING", ""));
        respond(String.format(RUN, "PROCESSED", ",\"output\":{\"id\":\"c_1\",\"type\":\"invoice\",\"confidence\":0.9}"));
        respond(String.format(RUN, "CANCELLED", ""));
        respond("{\"success\":true,\"classifyRunId\":\"cr_1\",\"message\":\"deleted\"}");

        ClassifyRun created = client.classifyRuns().create(ClassifyRunsCreateRequest.builder()
                .file(ClassifyRequestFile.of(FileFromId.builder().id("file_1").build()))
                .classifier(ClassifyRequestClassifier.builder().id("cl_1").version("2").build())
                .priority(5)
                .build());
        assertEquals("cr_1", created.getId());
        assertEquals(ProcessorRunStatus.PENDING, created.getStatus());
        // Each taken() pairs with the call just made, so one must be taken for every call or the
        // later checks read the wrong request.
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/classify_runs", request.getPath());
        assertEquals("Bearer test-token", request.getHeader("Authorization"));
        // The body is read as a generic JSON tree, so these checks pin the field names on the wire
        // rather than the model's getters.
        JsonNode body = json(request);
        assertEquals("cl_1", body.get("classifier").get("id").asText());
        assertEquals("2", body.get("classifier").get("version").asText());
        assertEquals("file_1", body.get("file").get("id").asText());
        assertEquals(5, body.get("priority").asInt());

        ClassifyRun retrieved = client.classifyRuns().retrieve("cr_1");
        assertEquals(ProcessorRunStatus.PROCESSED, retrieved.getStatus());
        // getOutput returns an Optional, which is present here only because this reply filled the
        // template's second slot.
        assertEquals("invoice", retrieved.getOutput().get().getType());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/classify_runs/cr_1", request.getPath());

        // The async call returns a future, and get() blocks until the reply is parsed, so the
        // status check and taken() run after the request has been recorded.
        ClassifyRun cancelled = asyncClient.classifyRuns()
                .cancel("cr_1", ClassifyRunsCancelRequest.builder().extendWorkspaceId("ws_1").build())
                .get();
        assertEquals(ProcessorRunStatus.CANCELLED, cancelled.getStatus());
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/classify_runs/cr_1/cancel", request.getPath());
        // The workspace id given on the request object travels as a header, not in the body.
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        assertEquals("cr_1", asyncClient.classifyRuns().delete("cr_1").get().getClassifyRunId());
        request = taken();
        assertEquals("DELETE", request.getMethod());
        assertEquals("/classify_runs/cr_1", request.getPath());
    }

    @Test
    public void listSendsFiltersAsQuery() throws Exception {
        // The list reply wraps one FAILED run from the same template and hands back a next-page
        // token that differs from the one sent, so the two can be told apart.
        respond("{\"success\":true,\"classifyRuns\":[" + String.format(RUN, "FAILED", "") + "],\"nextPageToken\":\"n2\"}");

        ClassifyRunsListResponse list = asyncClient.classifyRuns().list(ClassifyRunsListRequest.builder()
                        .extendWorkspaceId("ws_1")
                        .status(ProcessorRunStatus.FAILED)
                        .classifierId("cl_1")
                        .sortBy(SortBy.CREATED_AT)
                        .nextPageToken("n1")
                        .maxPageSize(10)
                        .build())
                .get();
        assertEquals("cr_1", list.getClassifyRuns().get(0).getId());
        assertEquals(ProcessorRunStatus.FAILED, list.getClassifyRuns().get(0).getStatus());
        assertEquals("n2", list.getNextPageToken().get());
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        // encodedPath is compared instead of getPath, because the recorded path here includes the
        // query string.
        assertEquals("/classify_runs", request.getRequestUrl().encodedPath());
        assertEquals("FAILED", request.getRequestUrl().queryParameter("status"));
        assertEquals("cl_1", request.getRequestUrl().queryParameter("classifierId"));
        // The enum constant CREATED_AT goes on the wire in camel case, as createdAt.
        assertEquals("createdAt", request.getRequestUrl().queryParameter("sortBy"));
        assertEquals("n1", request.getRequestUrl().queryParameter("nextPageToken"));
        assertEquals("10", request.getRequestUrl().queryParameter("maxPageSize"));
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
    }

    @Test
    public void createBatchWithRawResponse() throws Exception {
        // Built by hand so the reply can carry a request-id header, which the raw response must
        // then expose.
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_1")
                .setBody("{\"id\":\"bpr_1\",\"status\":\"PENDING\",\"runCount\":2,\"createdAt\":\"2024-01-01T00:00:00Z\"}"));

        // withRawResponse returns a view whose calls yield the status, headers and parsed body
        // together instead of only the body.
        ExtendClientBaseHttpResponse<BatchRun> response = client.classifyRuns()
                .withRawResponse()
                .createBatch(ClassifyRunsCreateBatchRequest.builder()
                        .classifier(ClassifyRunsCreateBatchRequestClassifier.builder().id("cl_1").build())
                        .addInputs(ClassifyRunsCreateBatchRequestInputsItem.builder()
                                .file(ClassifyRequestFile.of(
                                        FileFromUrl.builder().url("https://f/a.pdf").build()))
                                .build())
                        .build());
        assertEquals(200, response.statusCode());
        // headers() maps a name to a list of values, so the first entry is read.
        assertEquals("req_1", response.headers().get("x-request-id").get(0));
        assertEquals("bpr_1", response.body().getId());
        assertEquals(2, response.body().getRunCount());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/classify_runs/batch", request.getPath());
        JsonNode body = json(request);
        assertEquals("cl_1", body.get("classifier").get("id").asText());
        assertEquals("https://f/a.pdf", body.get("inputs").get(0).get("file").get("url").asText());
        // startsWith leaves room for a charset or other parameter after the media type.
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
    }
}
