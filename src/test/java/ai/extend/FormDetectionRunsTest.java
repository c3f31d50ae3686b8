/*
 * Tests creating and retrieving form-detection runs against a mock server. It goes through the
 * async create, the raw retrieve and the plain retrieve in turn. Each reply is queued just before
 * its call and built from one shared prefix, so the three runs differ only in status and in the
 * output or failure message appended.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.formdetectionruns.requests.FormDetectionRunsCreateRequest;
import ai.extend.resources.formdetectionruns.requests.FormDetectionRunsRetrieveRequest;
import ai.extend.resources.formdetectionruns.types.FormDetectionRunsCreateRequestFile;
import ai.extend.types.EditSchemaGenerationConfig;
import ai.extend.types.FileFromId;
import ai.extend.types.FormDetectionRun;
import ai.extend.types.FormDetectionRunStatus;

import com.fasterxml.jackson.databind.JsonNode;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class FormDetectionRunsTest extends ApiTestBase {
    /**
     * RUN is an unterminated prefix ending in a comma after config. Each use appends the status,
     * any extra fields and the closing brace, e.g. RUN + "\"status\":\"PROCESSING\"}".
     */
    private static final String RUN = "{\"id\":\"fdr_1\",\"file\":{\"id\":\"file_1\",\"name\":\"form.pdf\",\"metadata\":{},"
            + "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"},\"config\":{},";

    @Test
    void createAndRetrieve() throws Exception {
        respond(RUN + "\"status\":\"PROCESSING\"}");
        // The file goes in by id through the union factory and the config carries free-text
        // instructions; get() waits for the async result.
        FormDetectionRun created = asyncClient.formDetectionRuns().create(FormDetectionRunsCreateRequest.builder()
                .file(FormDetectionRunsCreateRequestFile.of(FileFromId.builder().id("file_1").build()))
                .config(EditSchemaGenerationConfig.builder().instructions("find fields").build())
                .build()).get();
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/form_detection_runs", request.getPath());
        JsonNode body = json(request);
        assertEquals("file_1", body.get("file").get("id").asText());
        assertEquals("find fields", body.get("config").get("instructions").asText());
        assertEquals(FormDetectionRunStatus.PROCESSING, created.getStatus());

        // Only the PROCESSED reply carries output; its schema decodes into a typed object whose
        // type reads back as "object".
        respond(RUN + "\"status\":\"PROCESSED\",\"output\":{\"schema\":{\"type\":\"object\",\"properties\":{}}}}");
        ExtendClientBaseHttpResponse<FormDetectionRun> retrieved = client.formDetectionRuns().withRawResponse()
                .retrieve("fdr_1", FormDetectionRunsRetrieveRequest.builder().extendWorkspaceId("ws_1").build());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/form_detection_runs/fdr_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        assertEquals(200, retrieved.statusCode());
        assertEquals("application/json", retrieved.headers().get("content-type").get(0));
        assertEquals(FormDetectionRunStatus.PROCESSED, retrieved.body().getStatus());
        assertEquals("object", retrieved.body().getOutput().get().getSchema().getType());

        respond(RUN + "\"status\":\"FAILED\",\"failureMessage\":\"no fields\"}");
        // The one-argument retrieve overload; failureMessage is an Optional filled only by the
        // FAILED reply.
        assertEquals("no fields", client.formDetectionRuns().retrieve("fdr_1").getFailureMessage().get());
        assertEquals("/form_detection_runs/fdr_1", taken().getPath());
    }
}
