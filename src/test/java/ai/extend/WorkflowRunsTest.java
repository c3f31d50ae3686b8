/*
 * Checks the workflow-run resource of the client against a mock HTTP server. Each test queues
 * canned JSON replies, makes calls through the sync or async client, and then checks two things:
 * the parsed model, and the request the client sent (method, path, headers, query and JSON body).
 * The shared string constants build a run's JSON, with the status left as a format slot. The tests
 * rely on replies being consumed, and requests being taken, in the same order as the calls.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.workflowruns.requests.WorkflowRunsCreateBatchRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsCreateRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsDeleteRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsListRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsRetrieveRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsUpdateRequest;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateBatchRequestInputsItem;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateBatchRequestInputsItemFile;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateBatchResponse;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateRequestFile;
import ai.extend.resources.workflowruns.types.WorkflowRunsListResponse;
import ai.extend.types.FileFromId;
import ai.extend.types.FileFromUrl;
import ai.extend.types.SortBy;
import ai.extend.types.WorkflowReference;
import ai.extend.types.WorkflowRun;
import ai.extend.types.WorkflowRunStatus;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class WorkflowRunsTest extends ApiTestBase {
    /**
     * A JSON fragment with both timestamps, not a whole object. It is spliced into the workflow
     * summary and into list items.
     */
    private static final String TIMES = "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * A fragment with the workflow summary, version "3" of wf_1 and the dashboard URL. It has no
     * surrounding braces or trailing comma, so callers must supply the separators on each side.
     */
    private static final String PARTS = "\"workflow\":{\"id\":\"wf_1\",\"name\":\"Invoices\"," + TIMES + "},"
            + "\"workflowVersion\":{\"id\":\"wv_1\",\"version\":\"3\",\"workflowId\":\"wf_1\","
            + "\"createdAt\":\"2024-01-01T00:00:00Z\"},\"dashboardUrl\":\"https://d\"";

    /**
     * The %s slot is the status: String.format(RUN, "NEEDS_REVIEW") gives run wr_1 in that status.
     * Metadata is always ref=a, so an update's new value can only be checked in the request body,
     * not in the reply.
     */
    private static final String RUN = "{\"id\":\"wr_1\"," + PARTS + ",\"status\":\"%s\",\"reviewed\":false,"
            + "\"metadata\":{\"ref\":\"a\"},\"files\":[],\"stepRuns\":[]}";

    @Test
    public void createRetrieveUpdateCancelDelete() throws Exception {
        // The five replies line up, in order, with the create, retrieve, update, cancel and delete
        // calls below. The update reply deliberately keeps the NEEDS_REVIEW body.
        respond(String.format(RUN, "PENDING"));
        respond(String.format(RUN, "NEEDS_REVIEW"));
        respond(String.format(RUN, "NEEDS_REVIEW"));
        respond(String.format(RUN, "CANCELLED"));
        respond("{\"success\":true,\"workflowRunId\":\"wr_1\",\"message\":\"deleted\"}");

        // The file is given by URL through the union wrapper WorkflowRunsCreateRequestFile.of.
        // Priority 7 and the metadata map should appear unchanged in the JSON body.
        WorkflowRun created = client.workflowRuns().create(WorkflowRunsCreateRequest.builder()
                .workflow(WorkflowReference.builder().id("wf_1").version("3").build())
                .file(WorkflowRunsCreateRequestFile.of(FileFromUrl.builder().url("https://f/a.pdf").build()))
                .priority(7)
                .metadata(Collections.singletonMap("ref", "a"))
                .build());
        assertEquals("wr_1", created.getId());
        assertEquals(WorkflowRunStatus.PENDING, created.getStatus());
        assertEquals("3", created.getWorkflowVersion().getVersion());
        // Each call's request is taken before the next call is made, so the recorded requests come
        // back in call order.
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/workflow_runs", request.getPath());
        JsonNode body = json(request);
        assertEquals("wf_1", body.get("workflow").get("id").asText());
        assertEquals("3", body.get("workflow").get("version").asText());
        assertEquals("https://f/a.pdf", body.get("file").get("url").asText());
        assertEquals(7, body.get("priority").asInt());
        assertEquals("a", body.get("metadata").get("ref").asText());
        // secrets is never set on the builder, so the key must be left out of the body rather than
        // sent as null.
        assertFalse(body.has("secrets"));

        // On retrieve the workspace id goes out only as the x-extend-workspace-id header. The path
        // is still just /workflow_runs/wr_1.
        WorkflowRun retrieved = client.workflowRuns()
                .retrieve("wr_1", WorkflowRunsRetrieveRequest.builder().extendWorkspaceId("ws_1").build());
        assertEquals(WorkflowRunStatus.NEEDS_REVIEW, retrieved.getStatus());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/workflow_runs/wr_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        WorkflowRun updated = client.workflowRuns()
                .update("wr_1", WorkflowRunsUpdateRequest.builder()
                        .extendWorkspaceId("ws_1")
                        .metadata(Collections.singletonMap("ref", "b"))
                        .build());
        // The reply comes from the canned RUN, so it still says "a". The "b" the client sent is
        // checked in the recorded body below.
        assertEquals("a", updated.getMetadata().get("ref"));
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/workflow_runs/wr_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        body = json(request);
        assertEquals("b", body.get("metadata").get("ref").asText());
        // The workspace id travels only as a header and must not leak into the JSON body of the
        // update.
        assertFalse(body.has("extendWorkspaceId"));

        // cancel takes only the run id and no request object, so no workspace header is checked
        // for it.
        assertEquals(WorkflowRunStatus.CANCELLED, client.workflowRuns().cancel("wr_1").getStatus());
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/workflow_runs/wr_1/cancel", request.getPath());

        // The delete reply is a small confirmation object rather than a run. getWorkflowRunId
        // reads its workflowRunId field.
        assertEquals("wr_1", client.workflowRuns()
                .delete("wr_1", WorkflowRunsDeleteRequest.builder().extendWorkspaceId("ws_1").build())
                .getWorkflowRunId());
        request = taken();
        assertEquals("DELETE", request.getMethod());
        assertEquals("/workflow_runs/wr_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
    }

    @Test
    public void listSendsFiltersAsQuery() throws Exception {
        // The list item carries only a summary (no reviewed, metadata or stepRuns), which shows
        // that items parse without those fields.
        respond("{\"success\":true,\"workflowRuns\":[{\"id\":\"wr_2\",\"status\":\"PROCESSED\"," + PARTS + ","
                + "\"files\":[]," + TIMES + "}],\"nextPageToken\":\"n2\"}");

        // The async client returns a future, and get() blocks until the reply has been parsed.
        WorkflowRunsListResponse list = asyncClient.workflowRuns()
                .list(WorkflowRunsListRequest.builder()
                        .extendWorkspaceId("ws_1")
                        .status(WorkflowRunStatus.PROCESSED)
                        .workflowId("wf_1")
                        .batchId("b_1")
                        .fileNameContains("inv")
                        .sortBy(SortBy.UPDATED_AT)
                        .maxPageSize(5)
                        .build())
                .get();
        assertEquals("wr_2", list.getWorkflowRuns().get(0).getId());
        assertEquals(WorkflowRunStatus.PROCESSED, list.getWorkflowRuns().get(0).getStatus());
        // nextPageToken is an Optional, so get() here also asserts that "n2" was present.
        assertEquals("n2", list.getNextPageToken().get());
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        // encodedPath is used because RecordedRequest.getPath includes the query string, which
        // would make a plain path comparison fail.
        assertEquals("/workflow_runs", request.getRequestUrl().encodedPath());
        assertEquals("PROCESSED", request.getRequestUrl().queryParameter("status"));
        assertEquals("wf_1", request.getRequestUrl().queryParameter("workflowId"));
        assertEquals("b_1", request.getRequestUrl().queryParameter("batchId"));
        assertEquals("inv", request.getRequestUrl().queryParameter("fileNameContains"));
        // The enum constant UPDATED_AT goes out as the wire value "updatedAt", while the status
        // PROCESSED keeps its upper-case form.
        assertEquals("updatedAt", request.getRequestUrl().queryParameter("sortBy"));
        // The integer page size 5 arrives as the query text "5".
        assertEquals("5", request.getRequestUrl().queryParameter("maxPageSize"));
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
    }

    @Test
    public void createBatchWithRawResponse() throws Exception {
        // The reply is queued directly on the server so that an extra x-request-id header can be
        // set and then read back through the raw response.
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_1")
                .setBody("{\"batchId\":\"batch_1\"}"));

        // withRawResponse gives the status code, headers and parsed body together, instead of the
        // body alone.
        ExtendClientBaseHttpResponse<WorkflowRunsCreateBatchResponse> response = asyncClient.workflowRuns()
                .withRawResponse()
                .createBatch(WorkflowRunsCreateBatchRequest.builder()
                        .workflow(WorkflowReference.builder().id("wf_1").build())
                        .addInputs(WorkflowRunsCreateBatchRequestInputsItem.builder()
                                .file(WorkflowRunsCreateBatchRequestInputsItemFile.of(
                                        FileFromId.builder().id("file_1").build()))
                                .metadata(Collections.singletonMap("ref", "a"))
                                .build())
                        .priority(3)
                        .build())
                .get();
        assertEquals(200, response.statusCode());
        // headers() maps each name to a list of values, and the first value is the one set above.
        assertEquals("req_1", response.headers().get("x-request-id").get(0));
        assertEquals("batch_1", response.body().getBatchId());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/workflow_runs/batch", request.getPath());
        JsonNode body = json(request);
        assertEquals("wf_1", body.get("workflow").get("id").asText());
        // The workflow reference is built without a version, so the key is absent from the body
        // rather than present with a null value.
        assertFalse(body.get("workflow").has("version"));
        // addInputs appends one item to the inputs array. FileFromId sends the file as {id},
        // unlike the url form used in the create test.
        assertEquals("file_1", body.get("inputs").get(0).get("file").get("id").asText());
        assertEquals("a", body.get("inputs").get(0).get("metadata").get("ref").asText());
        assertEquals(3, body.get("priority").asInt());
    }
}
