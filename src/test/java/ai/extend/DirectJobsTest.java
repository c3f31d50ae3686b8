/*
 * Checks the one-shot processing calls on the client itself, namely parse, extract, classify,
 * split, edit and form detection. It covers the sync and async clients and their raw-response
 * views. Replies are queued before the calls and taken in the same order, and takenPost checks
 * that each call sent a POST to its own path. The static reply builders and FILE_ID are also used
 * by the client-builder and error-mapping tests, so changing their shape affects those tests.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.requests.ClassifyRequest;
import ai.extend.requests.DetectFormRequest;
import ai.extend.requests.EditRequest;
import ai.extend.requests.ExtractRequest;
import ai.extend.requests.ParseRequest;
import ai.extend.requests.SplitRequest;
import ai.extend.types.ClassifyRequestFile;
import ai.extend.types.ClassifyRun;
import ai.extend.types.DetectFormRequestFile;
import ai.extend.types.EditRequestFile;
import ai.extend.types.EditRun;
import ai.extend.types.ExtractRequestFile;
import ai.extend.types.ExtractRun;
import ai.extend.types.FileFromId;
import ai.extend.types.FileFromUrl;
import ai.extend.types.FormDetectionRun;
import ai.extend.types.ParseRequestFile;
import ai.extend.types.ParseRun;
import ai.extend.types.ParseRunStatusEnum;
import ai.extend.types.ProcessorRunStatus;
import ai.extend.types.SplitRequestFile;
import ai.extend.types.SplitRun;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class DirectJobsTest extends ApiTestBase {
    /**
     * File object nested inside the replies that fileRun builds.
     */
    static final String FILE = "{\"id\":\"file_1\",\"name\":\"a.pdf\",\"metadata\":{},"
            + "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"}";

    static final FileFromId FILE_ID = FileFromId.builder().id("file_1").build();

    /**
     * Reply shape for runs that embed the file, used here for parse, edit and form detection; the
     * status is always PROCESSED.
     */
    static String fileRun(String id) {
        return "{\"id\":\"" + id + "\",\"file\":" + FILE + ",\"status\":\"PROCESSED\",\"config\":{}}";
    }

    /**
     * Reply shape for processor runs, carrying review flags, a dashboard address and timestamps.
     * It is used for extract, classify and split here, and by the client and error tests.
     */
    static String processorRun(String id) {
        return "{\"id\":\"" + id + "\",\"status\":\"PROCESSED\",\"reviewed\":false,\"edited\":false,\"config\":{},"
                + "\"dashboardUrl\":\"https://d\",\"createdAt\":\"2024-01-01T00:00:00Z\","
                + "\"updatedAt\":\"2024-01-01T00:00:00Z\"}";
    }

    /**
     * Takes the next recorded request and fails the test unless it is a POST to the given path,
     * then returns it for body or header checks.
     */
    private RecordedRequest takenPost(String path) throws Exception {
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals(path, request.getPath());
        return request;
    }

    @Test
    void parseSendsFileAndWorkspace() throws Exception {
        respond(fileRun("pr_1"));
        ParseRun run = client.parse(ParseRequest.builder()
                .file(ParseRequestFile.of(FileFromUrl.builder().url("https://x/a.pdf").build()))
                .extendWorkspaceId("ws_1")
                .build());
        RecordedRequest request = takenPost("/parse");
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        // path() is used instead of get(), so a missing field yields an empty node and a failed
        // comparison rather than a NullPointerException.
        assertEquals("https://x/a.pdf", json(request).path("file").path("url").asText());
        assertEquals("pr_1", run.getId());
        assertEquals(ParseRunStatusEnum.PROCESSED, run.getStatus());
    }

    @Test
    void extractWithAndWithoutRequest() throws Exception {
        respond(processorRun("ex_1"));
        respond(processorRun("ex_2"));
        assertEquals("ex_1", client.extract().getId());
        // Calling extract with no request still sends a JSON body: an empty object with zero
        // fields.
        assertEquals(0, json(takenPost("/extract")).size());
        ExtractRun run = asyncClient
                .extract(ExtractRequest.builder().file(ExtractRequestFile.of(FILE_ID)).build())
                .get();
        assertEquals("file_1", json(takenPost("/extract")).path("file").path("id").asText());
        assertEquals("ex_2", run.getId());
        assertEquals(ProcessorRunStatus.PROCESSED, run.getStatus());
    }

    @Test
    void classifyAndSplitAsync() throws Exception {
        respond(processorRun("cl_1"));
        respond(processorRun("sp_1"));
        ClassifyRun classified = asyncClient
                .classify(ClassifyRequest.builder().file(ClassifyRequestFile.of(FILE_ID)).build())
                .get();
        assertEquals("file_1", json(takenPost("/classify")).path("file").path("id").asText());
        assertEquals("cl_1", classified.getId());
        SplitRun split = client.split(SplitRequest.builder().file(SplitRequestFile.of(FILE_ID)).build());
        assertEquals("file_1", json(takenPost("/split")).path("file").path("id").asText());
        assertEquals("sp_1", split.getId());
    }

    @Test
    void editAndDetectFormWithRawResponse() throws Exception {
        // A 201 status is set so the raw response is shown to report the real status rather than a
        // fixed 200.
        server.enqueue(
                new MockResponse().setResponseCode(201).setHeader("x-request-id", "req_1").setBody(fileRun("ed_1")));
        // Second reply, for the async detect-form call, which runs after the sync edit call has
        // taken the first.
        server.enqueue(new MockResponse().setHeader("x-request-id", "req_2").setBody(fileRun("fd_1")));
        ExtendClientBaseHttpResponse<EditRun> edited = client.withRawResponse()
                .edit(EditRequest.builder().file(EditRequestFile.of(FILE_ID)).build());
        assertEquals("file_1", json(takenPost("/edit")).path("file").path("id").asText());
        assertEquals(201, edited.statusCode());
        assertEquals("req_1", edited.headers().get("x-request-id").get(0));
        assertEquals("ed_1", edited.body().getId());
        ExtendClientBaseHttpResponse<FormDetectionRun> detected = asyncClient.withRawResponse()
                .detectForm(DetectFormRequest.builder().file(DetectFormRequestFile.of(FILE_ID)).build())
                .get();
        assertEquals("file_1", json(takenPost("/detect_form")).path("file").path("id").asText());
        assertEquals("req_2", detected.headers().get("x-request-id").get(0));
        assertEquals("fd_1", detected.body().getId());
    }
}
