/*
 * Tests file upload, listing, retrieval and deletion against a mock server. The upload test writes
 * a real file into a JUnit temporary directory and checks that it goes out as multipart form data
 * under the part name "file". The second test chains list, raw retrieve and delete, queueing each
 * reply just before the call that consumes it.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.file.types.FileDeleteResponse;
import ai.extend.resources.file.types.FileListResponse;
import ai.extend.resources.files.requests.FilesDeleteRequest;
import ai.extend.resources.files.requests.FilesListRequest;
import ai.extend.resources.files.requests.FilesRetrieveRequest;
import ai.extend.resources.files.requests.FilesUploadRequest;
import ai.extend.types.File;
import ai.extend.types.SortDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A single file reply, reused for upload and inside the list reply; its pageCount of 2 is read
 * back as a number.
 */
class FilesTest extends ApiTestBase {
    private static final String FILE = "{\"id\":\"file_1\",\"name\":\"a.txt\",\"metadata\":{\"pageCount\":2},"
            + "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-02T00:00:00Z\"}";

    @Test
    void uploadSendsTheFileAsMultipartPartFile(@TempDir Path dir) throws Exception {
        // @TempDir supplies a fresh directory that JUnit deletes afterwards, so the upload reads
        // actual bytes from disk.
        Path path = dir.resolve("a.txt");
        Files.write(path, "hello extend".getBytes(StandardCharsets.UTF_8));
        respond(FILE);

        // upload takes a java.io.File, hence toFile(). The workspace id is sent as a header even
        // on a multipart request.
        File file = client.files().upload(path.toFile(),
                FilesUploadRequest.builder().extendWorkspaceId("ws_1").build());

        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/files/upload", request.getPath());
        assertEquals("Bearer test-token", request.getHeader("Authorization"));
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        // The raw body is read as UTF-8 and searched with contains, so the random multipart
        // boundary does not affect the assertions.
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("name=\"file\"; filename=\"a.txt\""));
        assertTrue(body.contains("hello extend"));
        assertEquals("file_1", file.getId());
        // The JSON integer 2 must compare equal to 2.0, so pageCount decodes as a Double inside an
        // Optional.
        assertEquals(2.0, file.getMetadata().getPageCount().get());
    }

    @Test
    void listRetrieveAndDelete() throws Exception {
        respond("{\"success\":true,\"files\":[" + FILE + "],\"nextPageToken\":\"next\"}");
        FileListResponse list = asyncClient.files().list(FilesListRequest.builder()
                .nameContains("a")
                .sortDir(SortDir.DESC)
                .maxPageSize(5)
                .build()).get();
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        // The exact path pins the query order as nameContains, sortDir, maxPageSize, with sortDir
        // in lower case.
        assertEquals("/files?nameContains=a&sortDir=desc&maxPageSize=5", request.getPath());
        assertEquals("a.txt", list.getFiles().get(0).getName());
        assertEquals("next", list.getNextPageToken().get());

        // Enqueued directly so the reply can carry X-Request-Id, written here in mixed case.
        server.enqueue(new MockResponse().setHeader("X-Request-Id", "req_1")
                .setBody("{\"id\":\"file_1\",\"name\":\"a.txt\",\"metadata\":{},\"createdAt\":\"2024-01-01T00:00:00Z\","
                        + "\"updatedAt\":\"2024-01-01T00:00:00Z\",\"contents\":{\"rawText\":\"hi\"}}"));
        ExtendClientBaseHttpResponse<File> retrieved = client.files().withRawResponse()
                .retrieve("file_1", FilesRetrieveRequest.builder().rawText(true).build());
        request = taken();
        assertEquals("GET", request.getMethod());
        // rawText=true appears as a query parameter because it was set on the retrieve request.
        assertEquals("/files/file_1?rawText=true", request.getPath());
        assertEquals(200, retrieved.statusCode());
        // The header was sent as X-Request-Id but is looked up as x-request-id, so this assertion
        // relies on the raw view's header map ignoring the case of names.
        assertEquals("req_1", retrieved.headers().get("x-request-id").get(0));
        assertEquals("hi", retrieved.body().getContents().get().getRawText().get());

        // This reply is queued only after the earlier requests were taken, so the delete call is
        // the only one that can consume it.
        respond("{\"success\":true,\"fileId\":\"file_1\",\"message\":\"deleted\"}");
        FileDeleteResponse deleted = client.files().delete("file_1",
                FilesDeleteRequest.builder().extendWorkspaceId("ws_1").build());
        request = taken();
        assertEquals("DELETE", request.getMethod());
        assertEquals("/files/file_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        assertEquals("file_1", deleted.getFileId());
    }
}
