/*
 * Checks edit-run create and retrieve, and edit-template retrieve, against the mock server. It
 * uses the sync client, the async client and a raw-response view. Run replies are built by
 * appending a status and a closing brace to the RUN prefix.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.editruns.requests.EditRunsCreateRequest;
import ai.extend.resources.edittemplates.requests.EditTemplatesRetrieveRequest;
import ai.extend.types.EditConfig;
import ai.extend.types.EditRequestFile;
import ai.extend.types.EditRun;
import ai.extend.types.EditRunStatus;
import ai.extend.types.FileFromUrl;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class EditRunsTest extends ApiTestBase {
    /**
     * The prefix is left open after its trailing comma. Each use appends the status, any output,
     * then the closing brace, e.g. RUN + "\"status\":\"PROCESSING\"}".
     */
    private static final String RUN = "{\"id\":\"er_1\",\"file\":{\"id\":\"file_1\",\"name\":\"form.pdf\",\"metadata\":{},"
            + "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"},\"config\":{},";

    @Test
    void createAndRetrieve() throws Exception {
        // The first reply reports PROCESSING and the second PROCESSED, so the two status checks
        // prove each call parsed its own reply.
        respond(RUN + "\"status\":\"PROCESSING\"}");
        EditRun created = client.editRuns().create(EditRunsCreateRequest.builder()
                .file(EditRequestFile.of(FileFromUrl.builder().url("https://x/form.pdf").build()))
                .config(EditConfig.builder().instructions("fill it").build())
                .build());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/edit_runs", request.getPath());
        JsonNode body = json(request);
        assertEquals("https://x/form.pdf", body.get("file").get("url").asText());
        assertEquals("fill it", body.get("config").get("instructions").asText());
        assertEquals("er_1", created.getId());
        assertEquals(EditRunStatus.PROCESSING, created.getStatus());

        // The output is optional, and the editedFile inside it is a nested file reference whose id
        // is read below.
        respond(RUN + "\"status\":\"PROCESSED\",\"output\":{\"editedFile\":{\"id\":\"file_2\",\"presignedUrl\":\"https://x/e\"}}}");
        EditRun retrieved = asyncClient.editRuns().retrieve("er_1").get();
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/edit_runs/er_1", request.getPath());
        assertEquals(EditRunStatus.PROCESSED, retrieved.getStatus());
        assertEquals("file_2", retrieved.getOutput().get().getEditedFile().getId());
    }

    @Test
    void retrieveTemplate() throws Exception {
        // The header is set in mixed case but read back as x-request-id in lower case, so the
        // headers map must match names regardless of case.
        server.enqueue(new MockResponse().setHeader("X-Request-Id", "req_1")
                .setBody("{\"id\":\"et_1\",\"name\":\"W-9\"}"));
        // The template call is typed as Object, so the JSON body arrives as a generic map and
        // fields are read by key.
        ExtendClientBaseHttpResponse<Object> template = client.editTemplates().withRawResponse()
                .retrieve("et_1", EditTemplatesRetrieveRequest.builder().extendWorkspaceId("ws_1").build());
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/edit_templates/et_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        assertEquals(200, template.statusCode());
        assertEquals("req_1", template.headers().get("x-request-id").get(0));
        assertEquals("W-9", ((Map<?, ?>) template.body()).get("name"));

        // Second reply, consumed by the async retrieve that passes only the id.
        respond("{\"id\":\"et_1\"}");
        Object async = asyncClient.editTemplates().retrieve("et_1").get();
        assertEquals("/edit_templates/et_1", taken().getPath());
        assertEquals("et_1", ((Map<?, ?>) async).get("id"));
    }
}
