/*
 * Exercises the splitter and splitter-version endpoints against a mock HTTP server, switching
 * between the blocking client and the async client, whose calls return futures that are resolved
 * with get(). Each test queues all of its canned JSON responses first and then makes its calls in
 * the same order. After each call it takes the next recorded request and checks the method, path,
 * query string, workspace header and JSON body. The string templates below build the response
 * bodies, and their %s slots are filled per call.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.splitters.requests.SplittersCreateRequest;
import ai.extend.resources.splitters.requests.SplittersListRequest;
import ai.extend.resources.splitters.requests.SplittersRetrieveRequest;
import ai.extend.resources.splitters.requests.SplittersUpdateRequest;
import ai.extend.resources.splitters.types.SplittersListResponse;
import ai.extend.resources.splitterversions.requests.SplitterVersionsCreateRequest;
import ai.extend.resources.splitterversions.requests.SplitterVersionsListRequest;
import ai.extend.resources.splitterversions.types.SplitterVersionsListResponse;
import ai.extend.types.ReleaseType;
import ai.extend.types.SortDir;
import ai.extend.types.SplitConfig;
import ai.extend.types.Splitter;
import ai.extend.types.SplitterVersion;

import com.fasterxml.jackson.databind.JsonNode;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class SplittersTest extends ApiTestBase {
    /**
     * A bare field fragment with no braces, so both templates can splice it into their objects.
     */
    private static final String CREATED = "\"createdAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * The single %s is the version string. The config's splitRules value is what the create test
     * later reads back through getDraftVersion().
     */
    private static final String VERSION = "{\"id\":\"spv_1\",\"version\":\"%s\",\"config\":{\"splitRules\":\"by page\"},"
            + "\"splitterId\":\"sp_1\"," + CREATED + "}";

    /**
     * VERSION is formatted with "draft" here, when the class loads, so SPLITTER is left with
     * exactly one %s, the name. Embedding VERSION unformatted would leave two placeholders for the
     * later String.format call.
     */
    private static final String SPLITTER = "{\"id\":\"sp_1\",\"name\":\"%s\"," + CREATED
            + ",\"updatedAt\":\"2024-01-02T00:00:00Z\",\"draftVersion\":" + String.format(VERSION, "draft") + "}";

    @Test
    public void splitters() throws Exception {
        // The four bodies are served first-in first-out, matching the create, list, retrieve and
        // update calls below. The list entry has no draftVersion, which shows that a splitter
        // parses without one.
        respond(String.format(SPLITTER, "Packets"));
        respond("{\"success\":true,\"splitters\":[{\"id\":\"sp_1\",\"name\":\"Packets\"," + CREATED
                + ",\"updatedAt\":\"2024-01-02T00:00:00Z\"}],\"nextPageToken\":\"n2\"}");
        respond(String.format(SPLITTER, "Packets"));
        respond(String.format(SPLITTER, "Bundles"));

        Splitter created = asyncClient.splitters()
                .create(SplittersCreateRequest.builder()
                        .name("Packets")
                        .cloneSplitterId("sp_0")
                        .config(SplitConfig.builder().splitRules("by page").build())
                        .build())
                .get();
        assertEquals("sp_1", created.getId());
        // splitRules is optional on the model, so the value is unwrapped with get().
        assertEquals("by page", created.getDraftVersion().getConfig().getSplitRules().get());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/splitters", request.getPath());
        JsonNode body = json(request);
        assertEquals("Packets", body.get("name").asText());
        // cloneSplitterId is only sent in the request. The response still carries sp_1 as the new
        // splitter's id.
        assertEquals("sp_0", body.get("cloneSplitterId").asText());
        assertEquals("by page", body.get("config").get("splitRules").asText());

        SplittersListResponse list = client.splitters()
                .list(SplittersListRequest.builder().maxPageSize(20).sortDir(SortDir.DESC).build());
        assertEquals("Packets", list.getSplitters().get(0).getName());
        assertEquals("n2", list.getNextPageToken().get());
        request = taken();
        assertEquals("GET", request.getMethod());
        // The exact path string pins both the lowercase form of SortDir.DESC and the order
        // maxPageSize then sortDir.
        assertEquals("/splitters?maxPageSize=20&sortDir=desc", request.getPath());

        // withRawResponse wraps the parsed body together with the status code and headers. The
        // content-type check depends on the header that the queued response carries.
        ExtendClientBaseHttpResponse<Splitter> retrieved = asyncClient.splitters()
                .withRawResponse()
                .retrieve("sp_1", SplittersRetrieveRequest.builder().extendWorkspaceId("ws_1").build())
                .get();
        assertEquals(200, retrieved.statusCode());
        assertEquals("application/json", retrieved.headers().get("content-type").get(0));
        assertEquals("Packets", retrieved.body().getName());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/splitters/sp_1", request.getPath());
        // extendWorkspaceId appears in neither the path nor the body. It is sent only as the
        // x-extend-workspace-id header.
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        Splitter updated = client.splitters()
                .update("sp_1", SplittersUpdateRequest.builder()
                        .name("Bundles")
                        .extendWorkspaceId("ws_1")
                        .build());
        assertEquals("Bundles", updated.getName());
        request = taken();
        // Update is a POST to the same path that retrieve reads with GET.
        assertEquals("POST", request.getMethod());
        assertEquals("/splitters/sp_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        assertEquals("Bundles", json(request).get("name").asText());
    }

    @Test
    public void splitterVersions() throws Exception {
        // The queued responses serve create (version 2.0), list, and retrieve (version 1.0), in
        // that order.
        respond(String.format(VERSION, "2.0"));
        // This list entry has no config, so version entries must parse without one.
        respond("{\"success\":true,\"splitterVersions\":[{\"id\":\"spv_1\",\"version\":\"1.0\","
                + "\"splitterId\":\"sp_1\"," + CREATED + "}]}");
        respond(String.format(VERSION, "1.0"));

        SplitterVersion created = client.splitterVersions().create("sp_1", SplitterVersionsCreateRequest.builder()
                .releaseType(ReleaseType.MAJOR)
                .config(SplitConfig.builder().splitRules("by page").build())
                .build());
        assertEquals("2.0", created.getVersion());
        assertEquals("sp_1", created.getSplitterId());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/splitters/sp_1/versions", request.getPath());
        JsonNode body = json(request);
        // ReleaseType.MAJOR is serialized as the lowercase string major.
        assertEquals("major", body.get("releaseType").asText());
        assertEquals("by page", body.get("config").get("splitRules").asText());

        SplitterVersionsListResponse list = asyncClient.splitterVersions()
                .list("sp_1", SplitterVersionsListRequest.builder().maxPageSize(3).build())
                .get();
        assertEquals("1.0", list.getSplitterVersions().get(0).getVersion());
        request = taken();
        assertEquals("GET", request.getMethod());
        // Only maxPageSize was set, so it is the only query parameter.
        assertEquals("/splitters/sp_1/versions?maxPageSize=3", request.getPath());

        // Retrieve takes the splitter id and the version id with no request object, and both end
        // up in the path.
        assertEquals("spv_1", client.splitterVersions().retrieve("sp_1", "spv_1").getId());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/splitters/sp_1/versions/spv_1", request.getPath());
    }
}
