/*
 * Tests extractor and extractor-version calls through the blocking and asynchronous clients
 * against a mock server. Each test queues its replies first, then makes calls in the same order
 * and inspects each recorded request right after its call. The VERSION template supplies a version
 * object; EXTRACTOR embeds one as the draft version and leaves only the name open. Query strings
 * are compared as whole paths, so the order in which parameters are sent is part of what is
 * checked.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.extractors.requests.ExtractorsCreateRequest;
import ai.extend.resources.extractors.requests.ExtractorsListRequest;
import ai.extend.resources.extractors.requests.ExtractorsRetrieveRequest;
import ai.extend.resources.extractors.requests.ExtractorsUpdateRequest;
import ai.extend.resources.extractors.types.ExtractorsListResponse;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsCreateRequest;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsListRequest;
import ai.extend.resources.extractorversions.types.ExtractorVersionsListResponse;
import ai.extend.types.ExtractConfigJson;
import ai.extend.types.Extractor;
import ai.extend.types.ExtractorVersion;
import ai.extend.types.ReleaseType;
import ai.extend.types.SortBy;
import ai.extend.types.SortDir;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class ExtractorsTest extends ApiTestBase {
    private static final String CREATED = "\"createdAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * One %s slot for the version string. The config carries extractionRules "r" so it can be read
     * back through the JSON config type.
     */
    private static final String VERSION = "{\"id\":\"exv_1\",\"version\":\"%s\",\"config\":{\"extractionRules\":\"r\"},"
            + "\"extractorId\":\"ex_1\"," + CREATED + "}";

    /**
     * VERSION is formatted with "draft" while the class loads, so the only %s left is the name.
     * Any literal % inside the embedded version JSON would be taken as a format specifier by the
     * later String.format(EXTRACTOR, ...) call.
     */
    private static final String EXTRACTOR = "{\"id\":\"ex_1\",\"name\":\"%s\"," + CREATED
            + ",\"updatedAt\":\"2024-01-02T00:00:00Z\",\"draftVersion\":" + String.format(VERSION, "draft") + "}";

    @Test
    public void extractors() throws Exception {
        // Replies for create, list, raw retrieve and update, in call order; the last one carries
        // the renamed extractor.
        respond(String.format(EXTRACTOR, "Invoices"));
        // The list entry has no draftVersion, so list items must decode without one.
        respond("{\"success\":true,\"extractors\":[{\"id\":\"ex_1\",\"name\":\"Invoices\"," + CREATED
                + ",\"updatedAt\":\"2024-01-02T00:00:00Z\"}],\"nextPageToken\":\"n2\"}");
        respond(String.format(EXTRACTOR, "Invoices"));
        respond(String.format(EXTRACTOR, "Receipts"));

        Extractor created = client.extractors().create(ExtractorsCreateRequest.builder()
                .name("Invoices")
                .config(ExtractConfigJson.builder()
                        .schema(Collections.singletonMap("type", "object"))
                        .build())
                .build());
        assertEquals("ex_1", created.getId());
        assertEquals("draft", created.getDraftVersion().getVersion());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/extractors", request.getPath());
        JsonNode body = json(request);
        assertEquals("Invoices", body.get("name").asText());
        // The singleton map {type: object} is serialized as a nested object under config.schema.
        assertEquals("object", body.get("config").get("schema").get("type").asText());

        ExtractorsListResponse list = asyncClient.extractors().list(ExtractorsListRequest.builder()
                        .maxPageSize(5)
                        .sortBy(SortBy.UPDATED_AT)
                        .sortDir(SortDir.ASC)
                        .build())
                .get();
        assertEquals("Invoices", list.getExtractors().get(0).getName());
        assertEquals("n2", list.getNextPageToken().get());
        request = taken();
        assertEquals("GET", request.getMethod());
        // The whole path is compared, so the query must come out as maxPageSize, sortBy, sortDir
        // in that order. The enums are rendered as "updatedAt" and lower-case "asc".
        assertEquals("/extractors?maxPageSize=5&sortBy=updatedAt&sortDir=asc", request.getPath());

        ExtendClientBaseHttpResponse<Extractor> retrieved = client.extractors()
                .withRawResponse()
                .retrieve("ex_1", ExtractorsRetrieveRequest.builder().extendWorkspaceId("ws_1").build());
        // The raw view is reached through the blocking client and also takes the workspace-id
        // request object; that id is checked as a header below.
        assertEquals(200, retrieved.statusCode());
        assertEquals("application/json", retrieved.headers().get("content-type").get(0));
        assertEquals("Invoices", retrieved.body().getName());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/extractors/ex_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        Extractor updated = client.extractors()
                .update("ex_1", ExtractorsUpdateRequest.builder().name("Receipts").build());
        assertEquals("Receipts", updated.getName());
        request = taken();
        // Update is sent as a POST to the extractor's own path.
        assertEquals("POST", request.getMethod());
        assertEquals("/extractors/ex_1", request.getPath());
        assertEquals("Receipts", json(request).get("name").asText());
    }

    @Test
    public void extractorVersions() throws Exception {
        // Replies for version create, list and retrieve, in that order.
        respond(String.format(VERSION, "2.0"));
        respond("{\"success\":true,\"extractorVersions\":[{\"id\":\"exv_1\",\"version\":\"1.0\","
                + "\"extractorId\":\"ex_1\"," + CREATED + "}]}");
        respond(String.format(VERSION, "1.0"));

        ExtractorVersion created = client.extractorVersions().create("ex_1", ExtractorVersionsCreateRequest.builder()
                .releaseType(ReleaseType.MAJOR)
                .description("first")
                .extendWorkspaceId("ws_1")
                .build());
        assertEquals("2.0", created.getVersion());
        assertEquals("ex_1", created.getExtractorId());
        // The config decodes to the JSON config variant, so the cast holds; extractionRules is an
        // Optional and yields the "r" from VERSION.
        assertEquals("r", ((ExtractConfigJson) created.getConfig().get()).getExtractionRules().get());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/extractors/ex_1/versions", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        JsonNode body = json(request);
        // ReleaseType.MAJOR is serialized as lower-case "major".
        assertEquals("major", body.get("releaseType").asText());
        assertEquals("first", body.get("description").asText());

        ExtractorVersionsListResponse list = client.extractorVersions()
                .list("ex_1", ExtractorVersionsListRequest.builder().sortDir(SortDir.DESC).build());
        assertEquals("1.0", list.getExtractorVersions().get(0).getVersion());
        // Only sortDir was set, so the query consists of that single parameter in lower case.
        assertEquals("/extractors/ex_1/versions?sortDir=desc", taken().getPath());

        // The async retrieve takes both ids and nests the version id under the extractor path.
        ExtractorVersion retrieved = asyncClient.extractorVersions().retrieve("ex_1", "exv_1").get();
        assertEquals("exv_1", retrieved.getId());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/extractors/ex_1/versions/exv_1", request.getPath());
    }
}
