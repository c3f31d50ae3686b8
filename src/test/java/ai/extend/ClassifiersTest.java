package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.classifiers.requests.ClassifiersCreateRequest;
import ai.extend.resources.classifiers.requests.ClassifiersListRequest;
import ai.extend.resources.classifiers.requests.ClassifiersUpdateRequest;
import ai.extend.resources.classifiers.types.ClassifiersListResponse;
import ai.extend.resources.classifierversions.requests.ClassifierVersionsCreateRequest;
import ai.extend.resources.classifierversions.requests.ClassifierVersionsRetrieveRequest;
import ai.extend.resources.classifierversions.types.ClassifierVersionsListResponse;
import ai.extend.types.Classification;
import ai.extend.types.Classifier;
import ai.extend.types.ClassifierVersion;
import ai.extend.types.ClassifyConfig;
import ai.extend.types.ReleaseType;
import ai.extend.types.SortBy;

import com.fasterxml.jackson.databind.JsonNode;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

/**
 * Exercises the classifier and classifier-version calls against canned replies. For each call, it
 * checks the parsed result and then the method, path, query, workspace header and JSON body of the
 * matching recorded request. Replies are queued up front in call order, because the mock server
 * hands them out first in, first out. VERSION takes a version string, and CLASSIFIER takes a name
 * and embeds VERSION filled with "draft" as its draftVersion.
 */
public class ClassifiersTest extends ApiTestBase {
    private static final String CREATED = "\"createdAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * VERSION holds a single classification, c1 of type invoice, which the create test reads back
     * through the draft version.
     */
    private static final String VERSION = "{\"id\":\"clv_1\",\"version\":\"%s\",\"config\":{\"classifications\":"
            + "[{\"id\":\"c1\",\"type\":\"invoice\",\"description\":\"An invoice\"}]},\"classifierId\":\"cl_1\"," + CREATED + "}";

    /**
     * The inner String.format runs when the class loads, so the name is the only placeholder left
     * in CLASSIFIER.
     */
    private static final String CLASSIFIER = "{\"id\":\"cl_1\",\"name\":\"%s\"," + CREATED
            + ",\"updatedAt\":\"2024-01-02T00:00:00Z\",\"draftVersion\":" + String.format(VERSION, "draft") + "}";

    @Test
    public void classifiers() throws Exception {
        respond(String.format(CLASSIFIER, "Docs"));
        // The list items leave out draftVersion, and the list still parses.
        respond("{\"success\":true,\"classifiers\":[{\"id\":\"cl_1\",\"name\":\"Docs\"," + CREATED
                + ",\"updatedAt\":\"2024-01-02T00:00:00Z\"}]}");
        // These two replies serve retrieve and update, in that order.
        respond(String.format(CLASSIFIER, "Docs"));
        respond(String.format(CLASSIFIER, "Forms"));

        Classifier created = client.classifiers().create(ClassifiersCreateRequest.builder()
                .name("Docs")
                .config(ClassifyConfig.builder()
                        .addClassifications(Classification.builder()
                                .id("c1")
                                .type("invoice")
                                .description("An invoice")
                                .build())
                        .build())
                .build());
        assertEquals("cl_1", created.getId());
        assertEquals("invoice", created.getDraftVersion().getConfig().getClassifications().get(0).getType());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/classifiers", request.getPath());
        JsonNode body = json(request);
        assertEquals("Docs", body.get("name").asText());
        assertEquals("invoice", body.get("config").get("classifications").get(0).get("type").asText());

        ClassifiersListResponse list = client.classifiers()
                .list(ClassifiersListRequest.builder()
                        .extendWorkspaceId("ws_1")
                        .sortBy(SortBy.CREATED_AT)
                        .nextPageToken("n1")
                        .build());
        assertEquals("Docs", list.getClassifiers().get(0).getName());
        request = taken();
        assertEquals("GET", request.getMethod());
        // The expected path fixes the query as nextPageToken then sortBy, with SortBy.CREATED_AT
        // sent as createdAt. extendWorkspaceId does not appear in the query; it goes out as a
        // header.
        assertEquals("/classifiers?nextPageToken=n1&sortBy=createdAt", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        assertEquals("Docs", asyncClient.classifiers().retrieve("cl_1").get().getName());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/classifiers/cl_1", request.getPath());

        // withRawResponse() returns the status code and headers along with the parsed body. The
        // update is sent as a POST to the classifier's own path.
        ExtendClientBaseHttpResponse<Classifier> updated = client.classifiers()
                .withRawResponse()
                .update("cl_1", ClassifiersUpdateRequest.builder().name("Forms").build());
        assertEquals(200, updated.statusCode());
        // The header is looked up by its lowercase name and yields the Content-Type value that
        // respond() set.
        assertEquals("application/json", updated.headers().get("content-type").get(0));
        assertEquals("Forms", updated.body().getName());
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/classifiers/cl_1", request.getPath());
        assertEquals("Forms", json(request).get("name").asText());
    }

    @Test
    public void classifierVersions() throws Exception {
        // The three replies serve create, list and retrieve, in that order.
        respond(String.format(VERSION, "1.1"));
        respond("{\"success\":true,\"classifierVersions\":[{\"id\":\"clv_1\",\"version\":\"1.0\","
                + "\"classifierId\":\"cl_1\"," + CREATED + "}],\"nextPageToken\":\"n2\"}");
        respond(String.format(VERSION, "1.0"));

        ClassifierVersion created = asyncClient.classifierVersions()
                .create("cl_1", ClassifierVersionsCreateRequest.builder()
                        .releaseType(ReleaseType.MINOR)
                        .description("tweak")
                        .build())
                .get();
        assertEquals("1.1", created.getVersion());
        assertEquals("cl_1", created.getClassifierId());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/classifiers/cl_1/versions", request.getPath());
        JsonNode body = json(request);
        // ReleaseType.MINOR is written into the body as the lowercase string minor.
        assertEquals("minor", body.get("releaseType").asText());
        assertEquals("tweak", body.get("description").asText());

        ClassifierVersionsListResponse list = client.classifierVersions().list("cl_1");
        assertEquals("1.0", list.getClassifierVersions().get(0).getVersion());
        // nextPageToken is an Optional in the list response, so get() unwraps the n2 that the
        // reply supplied.
        assertEquals("n2", list.getNextPageToken().get());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/classifiers/cl_1/versions", request.getPath());

        ClassifierVersion retrieved = client.classifierVersions()
                .retrieve("cl_1", "clv_1", ClassifierVersionsRetrieveRequest.builder().extendWorkspaceId("ws_1").build());
        assertEquals("clv_1", retrieved.getId());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/classifiers/cl_1/versions/clv_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
    }
}
