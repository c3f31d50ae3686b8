/*
 * Covers the legacy processor and processor-version endpoints with the blocking and async clients.
 * Replies are queued before the calls, in call order, and taken() then checks each matching
 * request. The processor test runs create, list and a raw-response update. The version test runs
 * create, get and list for processor dp_1. The JSON fixtures are format strings, and each
 * processor reply nests a draft version built from the version fixture.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.processor.requests.ProcessorCreateRequest;
import ai.extend.resources.processor.requests.ProcessorListRequest;
import ai.extend.resources.processor.requests.ProcessorUpdateRequest;
import ai.extend.resources.processor.types.ProcessorCreateRequestConfig;
import ai.extend.resources.processor.types.ProcessorCreateResponse;
import ai.extend.resources.processor.types.ProcessorListRequestSortBy;
import ai.extend.resources.processor.types.ProcessorListRequestSortDir;
import ai.extend.resources.processor.types.ProcessorUpdateResponse;
import ai.extend.resources.processorversion.requests.ProcessorVersionCreateRequest;
import ai.extend.resources.processorversion.requests.ProcessorVersionGetRequest;
import ai.extend.resources.processorversion.types.ProcessorVersionCreateResponse;
import ai.extend.resources.processorversion.types.ProcessorVersionCreateRequestReleaseType;
import ai.extend.resources.processorversion.types.ProcessorVersionGetResponse;
import ai.extend.resources.processorversion.types.ProcessorVersionListResponse;
import ai.extend.types.Classification;
import ai.extend.types.LegacyClassificationConfig;
import ai.extend.types.LegacyListProcessorsResponse;
import ai.extend.types.LegacyProcessorType;

import com.fasterxml.jackson.databind.JsonNode;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class ProcessorsTest extends ApiTestBase {
    private static final String TIMES = "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * The first %s is the suffix after dpv_ in the id and the second is the version string.
     */
    private static final String VERSION = "{\"object\":\"document_processor_version\",\"id\":\"dpv_%s\","
            + "\"processorId\":\"dp_1\",\"version\":\"%s\",\"config\":{},\"createdAt\":\"2024-01-01T00:00:00Z\"}";

    /**
     * The %s is the processor name; the nested draft version is formatted with d and draft, giving
     * id dpv_d and version draft.
     */
    private static final String PROCESSOR = "{\"object\":\"document_processor\",\"id\":\"dp_1\",\"name\":\"%s\","
            + "\"type\":\"CLASSIFY\"," + TIMES + ",\"draftVersion\":" + String.format(VERSION, "d", "draft") + "}";

    @Test
    public void processorsCreateListUpdate() throws Exception {
        // Three replies, used in order by create, the async list and the update.
        respond("{\"success\":true,\"processor\":" + String.format(PROCESSOR, "Sorter") + "}");
        respond("{\"success\":true,\"processors\":[{\"object\":\"document_processor\",\"id\":\"dp_1\","
                + "\"name\":\"Sorter\",\"type\":\"CLASSIFY\"," + TIMES + "}],\"nextPageToken\":\"n2\"}");
        // Enqueued directly so the update reply carries an x-request-id header for the
        // raw-response check.
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_1")
                .setBody("{\"success\":true,\"processor\":" + String.format(PROCESSOR, "Renamed") + "}"));

        // The config wraps a classification config; its single classification must show up as the
        // first item of config.classifications in the sent body.
        ProcessorCreateResponse created = client.processor().create(ProcessorCreateRequest.builder()
                .name("Sorter")
                .type(LegacyProcessorType.CLASSIFY)
                .config(ProcessorCreateRequestConfig.of(LegacyClassificationConfig.builder()
                        .addClassifications(Classification.builder()
                                .id("c1")
                                .type("invoice")
                                .description("An invoice")
                                .build())
                        .build()))
                .build());
        assertEquals("dp_1", created.getProcessor().getId());
        assertEquals(LegacyProcessorType.CLASSIFY, created.getProcessor().getType());
        assertEquals("draft", created.getProcessor().getDraftVersion().getVersion());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/processors", request.getPath());
        JsonNode body = json(request);
        assertEquals("Sorter", body.get("name").asText());
        assertEquals("CLASSIFY", body.get("type").asText());
        assertEquals("invoice", body.get("config").get("classifications").get(0).get("type").asText());
        // An optional field left unset, here cloneProcessorId, is omitted from the body rather
        // than sent as null.
        assertFalse(body.has("cloneProcessorId"));

        // The request sends page token n1 and the reply returns n2, so both directions of paging
        // are checked.
        LegacyListProcessorsResponse list = asyncClient.processor()
                .list(ProcessorListRequest.builder()
                        .extendWorkspaceId("ws_1")
                        .type(LegacyProcessorType.CLASSIFY)
                        .sortBy(ProcessorListRequestSortBy.CREATED_AT)
                        .sortDir(ProcessorListRequestSortDir.ASC)
                        .maxPageSize(20)
                        .nextPageToken("n1")
                        .build())
                .get();
        assertEquals("Sorter", list.getProcessors().get(0).getName());
        assertEquals("n2", list.getNextPageToken().get());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/processors", request.getRequestUrl().encodedPath());
        assertEquals("CLASSIFY", request.getRequestUrl().queryParameter("type"));
        // CREATED_AT goes out as createdAt and ASC as lowercase asc.
        assertEquals("createdAt", request.getRequestUrl().queryParameter("sortBy"));
        assertEquals("asc", request.getRequestUrl().queryParameter("sortDir"));
        assertEquals("20", request.getRequestUrl().queryParameter("maxPageSize"));
        assertEquals("n1", request.getRequestUrl().queryParameter("nextPageToken"));
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        // Update goes out as a POST on the processor path, as the method check below shows.
        ExtendClientBaseHttpResponse<ProcessorUpdateResponse> updated = client.processor()
                .withRawResponse()
                .update("dp_1", ProcessorUpdateRequest.builder().name("Renamed").build());
        assertEquals(200, updated.statusCode());
        assertEquals("req_1", updated.headers().get("x-request-id").get(0));
        assertEquals("Renamed", updated.body().getProcessor().getName());
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/processors/dp_1", request.getPath());
        body = json(request);
        assertEquals("Renamed", body.get("name").asText());
        // Only the name was set, so config is absent from the update body.
        assertFalse(body.has("config"));
    }

    @Test
    public void versionsCreateGetList() throws Exception {
        // Three replies, used in order by version create, get and list.
        respond("{\"success\":true,\"processorVersion\":" + String.format(VERSION, "2", "2.0") + "}");
        respond("{\"success\":true,\"version\":" + String.format(VERSION, "2", "2.0") + "}");
        respond("{\"success\":true,\"versions\":[" + String.format(VERSION, "1", "1.0") + ","
                + String.format(VERSION, "2", "2.0") + "]}");

        // The workspace id set on the create builder is sent as a header and, as checked below, is
        // kept out of the JSON body.
        ProcessorVersionCreateResponse created = client.processorVersion()
                .create("dp_1", ProcessorVersionCreateRequest.builder()
                        .releaseType(ProcessorVersionCreateRequestReleaseType.MAJOR)
                        .description("second")
                        .extendWorkspaceId("ws_1")
                        .build());
        assertEquals("dpv_2", created.getProcessorVersion().getId());
        assertEquals("2.0", created.getProcessorVersion().getVersion());
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/processors/dp_1/versions", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        JsonNode body = json(request);
        // MAJOR is sent as lowercase major.
        assertEquals("major", body.get("releaseType").asText());
        assertEquals("second", body.get("description").asText());
        assertFalse(body.has("extendWorkspaceId"));

        // Both the processor id and the version id become path segments.
        ProcessorVersionGetResponse got = asyncClient.processorVersion()
                .get("dp_1", "dpv_2", ProcessorVersionGetRequest.builder().extendWorkspaceId("ws_1").build())
                .get();
        assertEquals("dp_1", got.getVersion().getProcessorId());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/processors/dp_1/versions/dpv_2", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        // List takes only the processor id; the two versions come back in reply order, so index 0
        // is 1.0.
        ProcessorVersionListResponse list = client.processorVersion().list("dp_1");
        assertEquals("1.0", list.getVersions().get(0).getVersion());
        assertEquals(2, list.getVersions().size());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/processors/dp_1/versions", request.getPath());
    }
}
