/*
 * Checks the workflow and workflow-version resources of the client against a mock HTTP server.
 * Canned replies are queued first, then the sync and async clients make calls, and each recorded
 * request is checked for its method, path, headers and JSON body or query. A version JSON template
 * with two slots, the id suffix and the version text, supplies every version object the tests
 * need. Reply order matters because each call consumes the next queued reply.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.workflow.requests.WorkflowCreateRequest;
import ai.extend.resources.workflow.types.WorkflowCreateResponse;
import ai.extend.resources.workflowversions.requests.WorkflowVersionsCreateRequest;
import ai.extend.resources.workflowversions.requests.WorkflowVersionsListRequest;
import ai.extend.resources.workflowversions.types.WorkflowVersionsListResponse;
import ai.extend.types.SortDir;
import ai.extend.types.WorkflowVersion;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class WorkflowsTest extends ApiTestBase {
    /**
     * The first slot is the id suffix and the second is the version text. For example,
     * String.format(VERSION, "d", "draft") gives {"id":"wv_d","version":"draft",...}.
     */
    private static final String VERSION = "{\"id\":\"wv_%s\",\"version\":\"%s\",\"workflowId\":\"wf_1\","
            + "\"createdAt\":\"2024-01-01T00:00:00Z\"}";

    @Test
    public void createWorkflow() throws Exception {
        // The create reply wraps the workflow as {success, workflow}, which is why the test reads
        // it through getWorkflow().
        respond("{\"success\":true,\"workflow\":{\"id\":\"wf_1\",\"name\":\"Invoices\","
                + "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-02T00:00:00Z\","
                + "\"draftVersion\":" + String.format(VERSION, "d", "draft") + "}}");

        WorkflowCreateResponse created =
                client.workflows().create(WorkflowCreateRequest.builder().name("Invoices").build());
        assertEquals("wf_1", created.getWorkflow().getId());
        assertEquals("draft", created.getWorkflow().getDraftVersion().getVersion());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/workflows", request.getPath());
        // Confirms the client sends its token as a Bearer Authorization header.
        assertEquals("Bearer test-token", request.getHeader("Authorization"));
        assertEquals("Invoices", json(request).get("name").asText());
    }

    @Test
    public void createWorkflowAsync() throws Exception {
        respond("{\"success\":true,\"workflow\":{\"id\":\"wf_2\",\"name\":\"Claims\","
                + "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-02T00:00:00Z\","
                + "\"draftVersion\":" + String.format(VERSION, "d", "draft") + "}}");

        // The same create through the async client. get() waits for the parsed reply before the
        // request is checked.
        WorkflowCreateResponse created = asyncClient.workflows()
                .create(WorkflowCreateRequest.builder().name("Claims").build())
                .get();
        assertEquals("Claims", created.getWorkflow().getName());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/workflows", request.getPath());
        assertEquals("Claims", json(request).get("name").asText());
    }

    @Test
    public void versionsCreateListRetrieve() throws Exception {
        // Three replies are queued in call order. The create reply is a bare version object, and
        // the list reply is a wrapper holding two versions. The retrieve reply is queued directly
        // so it can carry an x-request-id header for the raw response.
        respond(String.format(VERSION, "2", "2"));
        respond("{\"success\":true,\"workflowVersions\":[" + String.format(VERSION, "1", "1") + ","
                + String.format(VERSION, "2", "2") + "],\"nextPageToken\":\"p2\"}");
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_1")
                .setBody(String.format(VERSION, "1", "1")));

        // The workflow id becomes a path segment and the description goes in the body. The
        // workspace id is sent only as a header.
        WorkflowVersion created = client.workflowVersions()
                .create("wf_1", WorkflowVersionsCreateRequest.builder()
                        .extendWorkspaceId("ws_1")
                        .description("second")
                        .build());
        assertEquals("wv_2", created.getId());
        assertEquals("wf_1", created.getWorkflowId());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/workflows/wf_1/versions", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        assertEquals("second", json(request).get("description").asText());

        // The sync and async clients share one reply queue here. get() completes this call before
        // the next one starts, so the order still holds.
        WorkflowVersionsListResponse list = asyncClient.workflowVersions()
                .list("wf_1", WorkflowVersionsListRequest.builder()
                        .sortDir(SortDir.ASC)
                        .maxPageSize(2)
                        .nextPageToken("p1")
                        .build())
                .get();
        // Index 1 is the second entry in the canned body, version "2".
        assertEquals("2", list.getWorkflowVersions().get(1).getVersion());
        assertEquals("p2", list.getNextPageToken().get());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/workflows/wf_1/versions", request.getRequestUrl().encodedPath());
        // SortDir.ASC goes out as lower-case "asc". The page token p1 from the request is sent as
        // a query parameter, while the reply's p2 is read back above.
        assertEquals("asc", request.getRequestUrl().queryParameter("sortDir"));
        assertEquals("2", request.getRequestUrl().queryParameter("maxPageSize"));
        assertEquals("p1", request.getRequestUrl().queryParameter("nextPageToken"));

        // Both the workflow id and the version id are path segments. The raw response exposes the
        // status code and headers alongside the parsed version.
        ExtendClientBaseHttpResponse<WorkflowVersion> retrieved =
                client.workflowVersions().withRawResponse().retrieve("wf_1", "wv_1");
        assertEquals(200, retrieved.statusCode());
        assertEquals("req_1", retrieved.headers().get("x-request-id").get(0));
        assertEquals("1", retrieved.body().getVersion());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/workflows/wf_1/versions/wv_1", request.getPath());
    }
}
