/*
 * Gives each test a fresh MockWebServer, plus a sync and an async client aimed at its root URL
 * with a fixed bearer token, and shuts the server down afterwards. Tests queue replies with
 * respond() before making calls, because the server answers requests in the order the replies were
 * enqueued. They then read recorded requests back in arrival order with taken(), and parse JSON
 * bodies with json().
 */
package ai.extend;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts a MockWebServer for each test and builds the clients against it the way a caller does.
 */
public abstract class ApiTestBase {
    protected MockWebServer server;

    protected ExtendClient client;

    protected AsyncExtendClient asyncClient;

    @BeforeEach
    void startServer() throws IOException {
        server = new MockWebServer();
        server.start();
        // Both clients get the same token, so tests can expect "Bearer test-token" in the
        // Authorization header of either client.
        client = ExtendClient.builder().token("test-token").url(server.url("/").toString()).build();
        asyncClient = AsyncExtendClient.builder().token("test-token").url(server.url("/").toString()).build();
    }

    @AfterEach
    void stopServer() throws IOException {
        server.shutdown();
    }

    protected void respond(String json) {
        respond(200, json);
    }

    protected void respond(int code, String json) {
        server.enqueue(new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(json));
    }

    protected RecordedRequest taken() throws InterruptedException {
        // Waits at most five seconds, then returns null, so a call that never reached the server
        // shows up as a null rather than a hang.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    protected static JsonNode json(RecordedRequest request) throws IOException {
        // readUtf8 drains the body buffer, so this can parse a given recorded request only once.
        return ObjectMappers.JSON_MAPPER.readTree(request.getBody().readUtf8());
    }
}
