/*
 * Drives the webhook endpoint and webhook subscription endpoints through a mock HTTP server. Each
 * test queues all of its responses up front, then makes its calls in exactly that order, taking
 * the next recorded request after each call to check method, path, query and body. Blocking and
 * async clients are mixed. Raw-response calls read their status and headers from responses queued
 * directly on the server with an extra x-request-id header. List checks read single query
 * parameters instead of the full path, so they do not depend on parameter order.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsCreateRequest;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsListRequest;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsUpdateRequest;
import ai.extend.resources.webhookendpoints.types.WebhookEndpointsDeleteResponse;
import ai.extend.resources.webhookendpoints.types.WebhookEndpointsListResponse;
import ai.extend.resources.webhooksubscriptions.requests.WebhookSubscriptionsListRequest;
import ai.extend.resources.webhooksubscriptions.requests.WebhookSubscriptionsUpdateRequest;
import ai.extend.resources.webhooksubscriptions.types.WebhookSubscriptionsListResponse;
import ai.extend.types.WebhookEndpoint;
import ai.extend.types.WebhookEndpointCreate;
import ai.extend.types.WebhookEndpointEventType;
import ai.extend.types.WebhookEndpointStatus;
import ai.extend.types.WebhookSubscription;
import ai.extend.types.WebhookSubscriptionEventType;
import ai.extend.types.WebhookSubscriptionResourceType;

import com.fasterxml.jackson.databind.JsonNode;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class WebhookEndpointsTest extends ApiTestBase {
    /**
     * The first %s is the status string. The second is a fragment spliced in before the closing
     * brace: either empty, or a field that begins with a comma. Only the create response fills it.
     */
    private static final String ENDPOINT = "{\"id\":\"wh_1\",\"url\":\"https://h/x\",\"name\":\"Hook\",\"status\":\"%s\","
            + "\"enabledEvents\":[\"extract_run.processed\"],\"apiVersion\":\"2025-04-21\","
            + "\"createdAt\":\"2024-01-01T00:00:00Z\"%s}";

    /**
     * One fixed subscription body, reused for the list entry, the raw retrieve and the update
     * response.
     */
    private static final String SUBSCRIPTION = "{\"id\":\"whs_1\",\"webhookEndpointId\":\"wh_1\","
            + "\"resourceType\":\"workflow\",\"resourceId\":\"wf_1\",\"enabledEvents\":[\"workflow_run.failed\"],"
            + "\"createdAt\":\"2024-01-01T00:00:00Z\"}";

    @Test
    public void webhookEndpointsCreateListRetrieveUpdateDelete() throws Exception {
        // Five responses in call order: create, list, retrieve, update and delete. The delete
        // response is queued directly on the server so that it can carry an x-request-id header
        // for the raw-response check.
        respond(String.format(ENDPOINT, "enabled", ",\"signingSecret\":\"whsec_1\""));
        respond("{\"success\":true,\"webhookEndpoints\":[" + String.format(ENDPOINT, "disabled", "") + "]}");
        respond(String.format(ENDPOINT, "enabled", ""));
        respond(String.format(ENDPOINT, "disabled", ""));
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_1")
                .setBody("{\"success\":true,\"webhookEndpointId\":\"wh_1\",\"message\":\"deleted\"}"));

        // Create returns WebhookEndpointCreate rather than WebhookEndpoint. That type exposes the
        // signing secret carried only in the first queued response.
        WebhookEndpointCreate created = client.webhookEndpoints().create(WebhookEndpointsCreateRequest.builder()
                .url("https://h/x")
                .name("Hook")
                .apiVersion("2025-04-21")
                .addEnabledEvents(WebhookEndpointEventType.EXTRACT_RUN_PROCESSED)
                .build());
        assertEquals("whsec_1", created.getSigningSecret());
        assertEquals(WebhookEndpointStatus.ENABLED, created.getStatus());
        assertEquals(WebhookEndpointEventType.EXTRACT_RUN_PROCESSED, created.getEnabledEvents().get(0));
        RecordedRequest request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/webhook_endpoints", request.getPath());
        JsonNode body = json(request);
        assertEquals("https://h/x", body.get("url").asText());
        assertEquals("Hook", body.get("name").asText());
        assertEquals("2025-04-21", body.get("apiVersion").asText());
        assertEquals("extract_run.processed", body.get("enabledEvents").get(0).asText());
        // status was never set on the builder, so the body omits it entirely rather than sending
        // null.
        assertFalse(body.has("status"));

        WebhookEndpointsListResponse list = asyncClient.webhookEndpoints().list(WebhookEndpointsListRequest.builder()
                        .status(WebhookEndpointStatus.DISABLED)
                        .maxPageSize(20)
                        .extendWorkspaceId("ws_1")
                        .build())
                .get();
        assertEquals(WebhookEndpointStatus.DISABLED, list.getWebhookEndpoints().get(0).getStatus());
        request = taken();
        assertEquals("GET", request.getMethod());
        // encodedPath and queryParameter separate the path from the query, so these checks hold
        // whatever order the parameters are written in.
        assertEquals("/webhook_endpoints", request.getRequestUrl().encodedPath());
        assertEquals("disabled", request.getRequestUrl().queryParameter("status"));
        assertEquals("20", request.getRequestUrl().queryParameter("maxPageSize"));
        // The workspace id is sent as a header, not as a query parameter.
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));

        assertEquals("Hook", client.webhookEndpoints().retrieve("wh_1").getName());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/webhook_endpoints/wh_1", request.getPath());

        // A partial update that sets only status.
        WebhookEndpoint updated = client.webhookEndpoints().update("wh_1", WebhookEndpointsUpdateRequest.builder()
                .status(WebhookEndpointStatus.DISABLED)
                .build());
        assertEquals(WebhookEndpointStatus.DISABLED, updated.getStatus());
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/webhook_endpoints/wh_1", request.getPath());
        body = json(request);
        assertEquals("disabled", body.get("status").asText());
        // Unset fields are left out of the body, so the update sends only status and leaves url
        // untouched.
        assertFalse(body.has("url"));

        // The raw delete returns the status code and headers alongside the parsed delete response.
        ExtendClientBaseHttpResponse<WebhookEndpointsDeleteResponse> deleted =
                client.webhookEndpoints().withRawResponse().delete("wh_1");
        assertEquals(200, deleted.statusCode());
        // Read back with the same lowercase name it was set under on the mock response.
        assertEquals("req_1", deleted.headers().get("x-request-id").get(0));
        assertEquals("wh_1", deleted.body().getWebhookEndpointId());
        request = taken();
        assertEquals("DELETE", request.getMethod());
        assertEquals("/webhook_endpoints/wh_1", request.getPath());
    }

    @Test
    public void webhookSubscriptionsListRetrieveUpdate() throws Exception {
        // Three responses: list, raw retrieve and update. The retrieve response is queued directly
        // on the server so that it carries its own x-request-id header.
        respond("{\"success\":true,\"webhookSubscriptions\":[" + SUBSCRIPTION + "],\"nextPageToken\":\"n2\"}");
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_2")
                .setBody(SUBSCRIPTION));
        respond(SUBSCRIPTION);

        // Both filters become query parameters. No workspace id is set, so this call is checked
        // without that header.
        WebhookSubscriptionsListResponse list = client.webhookSubscriptions().list(WebhookSubscriptionsListRequest.builder()
                .webhookEndpointId("wh_1")
                .resourceId("wf_1")
                .build());
        WebhookSubscription listed = list.getWebhookSubscriptions().get(0);
        assertEquals(WebhookSubscriptionResourceType.WORKFLOW, listed.getResourceType());
        assertEquals("n2", list.getNextPageToken().get());
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/webhook_subscriptions", request.getRequestUrl().encodedPath());
        assertEquals("wh_1", request.getRequestUrl().queryParameter("webhookEndpointId"));
        assertEquals("wf_1", request.getRequestUrl().queryParameter("resourceId"));

        ExtendClientBaseHttpResponse<WebhookSubscription> retrieved =
                client.webhookSubscriptions().withRawResponse().retrieve("whs_1");
        assertEquals(200, retrieved.statusCode());
        assertEquals("req_2", retrieved.headers().get("x-request-id").get(0));
        assertEquals("wf_1", retrieved.body().getResourceId());
        request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/webhook_subscriptions/whs_1", request.getPath());

        // An async update. addEnabledEvents appends one event, which is serialized as
        // workflow_run.failed.
        WebhookSubscription updated = asyncClient.webhookSubscriptions()
                .update("whs_1", WebhookSubscriptionsUpdateRequest.builder()
                        .addEnabledEvents(WebhookSubscriptionEventType.WORKFLOW_RUN_FAILED)
                        .extendWorkspaceId("ws_1")
                        .build())
                .get();
        assertEquals(WebhookSubscriptionEventType.WORKFLOW_RUN_FAILED, updated.getEnabledEvents().get(0));
        request = taken();
        assertEquals("POST", request.getMethod());
        assertEquals("/webhook_subscriptions/whs_1", request.getPath());
        assertEquals("ws_1", request.getHeader("x-extend-workspace-id"));
        assertEquals("workflow_run.failed", json(request).get("enabledEvents").get(0).asText());
    }
}
