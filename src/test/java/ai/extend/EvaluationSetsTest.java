/*
 * Checks the evaluation-set, evaluation-set-item and evaluation-set-run calls against the mock
 * server. Each test queues all its replies first, the last sometimes with an x-request-id header
 * for a raw-response call. It then makes its calls in exactly that order, mixing sync and async
 * clients. After each call it checks the recorded method, path, headers, query or JSON body. The
 * SET and ITEM templates supply reply bodies, and OUTPUT is both sent as an expected output and
 * compared with what comes back.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.evaluationset.types.EvaluationSetListResponse;
import ai.extend.resources.evaluationsetitem.types.EvaluationSetItemListResponse;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsCreateRequest;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsListRequest;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsUpdateRequest;
import ai.extend.resources.evaluationsetitems.types.EvaluationSetItemsCreateRequestItemsItem;
import ai.extend.resources.evaluationsetitems.types.EvaluationSetItemsDeleteResponse;
import ai.extend.resources.evaluationsetruns.requests.EvaluationSetRunsCreateRequest;
import ai.extend.resources.evaluationsetruns.types.EvaluationSetRunsCreateRequestEntity;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsCreateRequest;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsListRequest;
import ai.extend.types.EvaluationSet;
import ai.extend.types.EvaluationSetItem;
import ai.extend.types.EvaluationSetRun;
import ai.extend.types.LegacyProvidedClassifierOutput;
import ai.extend.types.LegacyProvidedProcessorOutput;
import ai.extend.types.SortBy;
import ai.extend.types.SortDir;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class EvaluationSetsTest extends ApiTestBase {
    /**
     * Timestamp pair spliced into the set's entity and into the item's file, both of which need
     * them.
     */
    private static final String TIMES = "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * The entity carries object "extractor", which selects the extractor variant that
     * getEntity().get().getExtractor() reads.
     */
    private static final String SET = "{\"id\":\"ev_1\",\"name\":\"Invoices\",\"description\":\"d\","
            + "\"entity\":{\"object\":\"extractor\",\"id\":\"ex_1\",\"name\":\"Ex\"," + TIMES + "}}";

    /**
     * expectedOutput holds the same id and type as OUTPUT, so a parsed item's expected output can
     * be compared to OUTPUT for equality.
     */
    private static final String ITEM = "{\"id\":\"evi_1\",\"evaluationSetId\":\"ev_1\","
            + "\"file\":{\"id\":\"file_1\",\"name\":\"a.pdf\",\"metadata\":{}," + TIMES + "},"
            + "\"expectedOutput\":{\"id\":\"c_1\",\"type\":\"invoice\"}}";

    /**
     * Classifier output wrapped in the processor-output union; it is sent in the create and update
     * bodies and must equal what retrieve parses.
     */
    private static final LegacyProvidedProcessorOutput OUTPUT = LegacyProvidedProcessorOutput.of(
            LegacyProvidedClassifierOutput.builder().id("c_1").type("invoice").build());

    @Test
    public void evaluationSetsCreateListRetrieve() throws Exception {
        // Three replies, for create, list and raw retrieve in that order; the last carries a
        // request id for the raw-response check.
        respond(SET);
        respond("{\"success\":true,\"evaluationSets\":[" + SET + "],\"nextPageToken\":\"n2\"}");
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_1")
                .setBody(SET));

        EvaluationSet created = client.evaluationSets().create(EvaluationSetsCreateRequest.builder()
                .name("Invoices")
                .description("d")
                .entityId("ex_1")
                .extendWorkspaceId("ws_1")
                .build());
        assertEquals("ev_1", created.getId());
        assertEquals("ex_1", created.getEntity().get().getExtractor().get().getId());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/evaluation_sets", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        JsonNode body = json(request);
        assertEquals("Invoices", body.get("name").asText());
        assertEquals("d", body.get("description").asText());
        assertEquals("ex_1", body.get("entityId").asText());
        // The workspace id set on the builder goes out as a header and is kept out of the JSON
        // body.
        assertFalse(body.has("extendWorkspaceId"));

        // Sort settings and page size go out as query parameters, with the enums written as
        // updatedAt and asc.
        EvaluationSetListResponse list = asyncClient.evaluationSets().list(EvaluationSetsListRequest.builder()
                        .entityId("ex_1")
                        .sortBy(SortBy.UPDATED_AT)
                        .sortDir(SortDir.ASC)
                        .maxPageSize(5)
                        .build())
                .get();
        assertEquals("Invoices", list.getEvaluationSets().get(0).getName());
        assertEquals("n2", list.getNextPageToken().get());
        request = taken();
        assertEquals("GET", request.getMethod());
        // encodedPath drops the query string that getPath would include.
        assertEquals("/evaluation_sets", request.getRequestUrl().encodedPath());
        assertEquals("ex_1", request.getRequestUrl().queryParameter("entityId"));
        assertEquals("updatedAt", request.getRequestUrl().queryParameter("sortBy"));
        assertEquals("asc", request.getRequestUrl().queryParameter("sortDir"));
        assertEquals("5", request.getRequestUrl().queryParameter("maxPageSize"));

        // Consumes the third reply; the raw view exposes its status, headers and parsed body
        // together.
        ExtendClientBaseHttpResponse<EvaluationSet> retrieved =
                client.evaluationSets().withRawResponse().retrieve("ev_1");
        assertEquals(200, retrieved.statusCode());
        assertEquals("req_1", retrieved.headers().get("x-request-id").get(0));
        assertEquals("d", retrieved.body().getDescription());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/evaluation_sets/ev_1", request.getPath());
    }

    @Test
    public void evaluationSetItemsCreateListRetrieveUpdateDelete() throws Exception {
        // Five replies, for create, list, retrieve, update and raw delete. The create reply has no
        // success flag while the list reply does, and both parse into a list of items.
        respond("{\"evaluationSetItems\":[" + ITEM + "]}");
        respond("{\"success\":true,\"evaluationSetItems\":[" + ITEM + "]}");
        respond(ITEM);
        respond(ITEM);
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_2")
                .setBody("{\"success\":true,\"evaluationSetItemId\":\"evi_1\",\"message\":\"deleted\"}"));

        // Create sends a list of items and returns a wrapper that holds a list, so the first
        // created item is taken from it.
        EvaluationSetItem createdItem = client.evaluationSetItems()
                .create("ev_1", EvaluationSetItemsCreateRequest.builder()
                        .addItems(EvaluationSetItemsCreateRequestItemsItem.builder()
                                .fileId("file_1")
                                .expectedOutput(OUTPUT)
                                .build())
                        .build())
                .getEvaluationSetItems()
                .get(0);
        assertEquals("evi_1", createdItem.getId());
        assertEquals("file_1", createdItem.getFile().getId());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/evaluation_sets/ev_1/items", request.getPath());
        // Each item travels with fileId and with the expected output written as its classifier
        // fields directly, with no wrapper around the union.
        JsonNode item = json(request).get("items").get(0);
        assertEquals("file_1", item.get("fileId").asText());
        assertEquals("invoice", item.get("expectedOutput").get("type").asText());

        EvaluationSetItemListResponse list = client.evaluationSetItems()
                .list("ev_1", EvaluationSetItemsListRequest.builder()
                        .nextPageToken("n1")
                        .extendWorkspaceId("ws_1")
                        .build());
        assertEquals("ev_1", list.getEvaluationSetItems().get(0).getEvaluationSetId());
        request = taken();
        assertEquals("GET", request.getMethod());
        // The page token goes out as a query parameter and the workspace id as a header.
        assertEquals("/evaluation_sets/ev_1/items", request.getRequestUrl().encodedPath());
        assertEquals("n1", request.getRequestUrl().queryParameter("nextPageToken"));
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        EvaluationSetItem retrieved = asyncClient.evaluationSetItems().retrieve("ev_1", "evi_1").get();
        // Equality holds only if the parsed item's union resolves to the same classifier-output
        // variant with the same fields.
        assertEquals(OUTPUT, retrieved.getExpectedOutput());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/evaluation_sets/ev_1/items/evi_1", request.getPath());

        // Update is sent as a POST to the item's own path, and its result is not checked.
        client.evaluationSetItems().update("ev_1", "evi_1",
                EvaluationSetItemsUpdateRequest.builder().expectedOutput(OUTPUT).build());
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/evaluation_sets/ev_1/items/evi_1", request.getPath());
        assertEquals("c_1", json(request).get("expectedOutput").get("id").asText());

        // The delete reply was queued with a request id so the raw view's headers can be checked.
        ExtendClientBaseHttpResponse<EvaluationSetItemsDeleteResponse> deleted =
                client.evaluationSetItems().withRawResponse().delete("ev_1", "evi_1");
        assertEquals(200, deleted.statusCode());
        assertEquals("req_2", deleted.headers().get("x-request-id").get(0));
        assertEquals("evi_1", deleted.body().getEvaluationSetItemId());
        request = taken();
        assertEquals("DELETE", request.getMethod());
        assertEquals("/evaluation_sets/ev_1/items/evi_1", request.getPath());
    }

    @Test
    public void evaluationSetRunsCreateRetrieve() throws Exception {
        // The create reply has no status; the retrieve reply adds one, which is read from the
        // additional-properties map below.
        respond("{\"id\":\"evr_1\",\"evaluationSetId\":\"ev_1\"}");
        respond("{\"id\":\"evr_1\",\"evaluationSetId\":\"ev_1\",\"status\":\"PROCESSED\"}");

        EvaluationSetRun created = client.evaluationSetRuns().create(EvaluationSetRunsCreateRequest.builder()
                .evaluationSetId("ev_1")
                .entity(EvaluationSetRunsCreateRequestEntity.builder().id("ex_1").version("3").build())
                .evaluationSetItemIds(Arrays.asList("evi_1", "evi_2"))
                .build());
        assertEquals("evr_1", created.getId());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/evaluation_set_runs", request.getPath());
        JsonNode body = json(request);
        assertEquals("ev_1", body.get("evaluationSetId").asText());
        assertEquals("ex_1", body.get("entity").get("id").asText());
        // The entity is sent as an object with id and version, and the version is a string.
        assertEquals("3", body.get("entity").get("version").asText());
        // Item ids keep their order in the body, which reading index 1 checks.
        assertEquals("evi_2", body.get("evaluationSetItemIds").get(1).asText());

        EvaluationSetRun retrieved = asyncClient.evaluationSetRuns().retrieve("evr_1").get();
        assertEquals("ev_1", retrieved.getEvaluationSetId());
        // status is read not through a typed getter but from the map of extra properties, which
        // holds the fields the model keeps beyond its own.
        assertEquals("PROCESSED", retrieved.getAdditionalProperties().get("status"));
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/evaluation_set_runs/evr_1", request.getPath());
    }
}
