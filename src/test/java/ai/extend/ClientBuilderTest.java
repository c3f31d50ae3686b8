/*
 * Checks how the builder settings of the sync and async clients reach the outgoing request: token,
 * API version, extra headers, base address, timeout and a caller-supplied OkHttp client. Each test
 * builds its own client rather than using the shared ones. Most point that client at the mock
 * server; the last one uses an interceptor that answers without any network. Each test then
 * inspects what was sent.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ai.extend.core.Environment;
import ai.extend.core.ExtendClientException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class ClientBuilderTest extends ApiTestBase {
    @Test
    void tokenFromEnvironmentAndDefaultVersion() throws Exception {
        // No token is set on this builder, yet the request carries a bearer value, so the client
        // falls back to a default source for it. The version header likewise comes from the
        // builder's default.
        respond(DirectJobsTest.processorRun("ex_1"));
        ExtendClient.builder().url(server.url("/").toString()).build().extract();
        RecordedRequest request = taken();
        assertEquals("Bearer env-test-key", request.getHeader("Authorization"));
        assertEquals("2026-02-09", request.getHeader("x-extend-api-version"));
    }

    @Test
    void settingsReachEveryRequest() throws Exception {
        respond(DirectJobsTest.processorRun("ex_1"));
        respond(DirectJobsTest.processorRun("ex_2"));
        // Both the environment and the base URL are set, and the request still reaches the mock
        // server, so here the base URL given last is the one used.
        ExtendClient.builder()
                .apiKey("key-1")
                .extendApiVersion("2025-01-01")
                .addHeader("X-Custom", "c1")
                .environment(Environment.custom("http://unused.invalid/"))
                .baseUrl(server.url("/").toString())
                .build()
                .extract();
        RecordedRequest request = taken();
        assertEquals("Bearer key-1", request.getHeader("Authorization"));
        assertEquals("2025-01-01", request.getHeader("x-extend-api-version"));
        assertEquals("c1", request.getHeader("X-Custom"));
        // The async builder sets url first and environment second, and again the later setting is
        // the one used. With no extendApiVersion call, the default version header is sent.
        AsyncExtendClient.builder()
                .token("key-2")
                .addHeader("X-Custom", "c2")
                .url("http://unused.invalid/")
                .environment(Environment.custom(server.url("/").toString()))
                .build()
                .extract()
                .get();
        request = taken();
        assertEquals("Bearer key-2", request.getHeader("Authorization"));
        assertEquals("2026-02-09", request.getHeader("x-extend-api-version"));
        assertEquals("c2", request.getHeader("X-Custom"));
    }

    @Test
    void missingTokenIsRefused() {
        // A null token fails at build time, before any request is made, for both builders.
        assertThrows(RuntimeException.class, () -> ExtendClient.builder().token(null).build());
        assertThrows(RuntimeException.class, () -> AsyncExtendClient.builder().token(null).build());
    }

    @Test
    void timeoutApplies() {
        // The reply's headers are held back two seconds. The test relies on the timeout given
        // below being shorter than that, and maxRetries(0) makes the first timeout final.
        server.enqueue(new MockResponse()
                .setHeadersDelay(2, TimeUnit.SECONDS)
                .setBody(DirectJobsTest.processorRun("ex_1")));
        ExtendClient slow = ExtendClient.builder().url(server.url("/").toString()).timeout(1).maxRetries(0).build();
        assertThrows(ExtendClientException.class, slow::extract);
    }

    @Test
    void ownHttpClientCarriesTheCallsToProduction() {
        List<Request> seen = new ArrayList<>();
        OkHttpClient own = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The interceptor records each request and answers it directly, so nothing
                    // goes over the network and the call still parses a normal run reply.
                    seen.add(chain.request());
                    return new Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .message("OK")
                            .body(ResponseBody.create(
                                    DirectJobsTest.processorRun("ex_1"), MediaType.get("application/json")))
                            .build();
                })
                .build();
        assertEquals("ex_1", ExtendClient.builder().httpClient(own).build().extract().getId());
        // With no url set, the request targets the builder's built-in base address joined with the
        // extract path.
        assertEquals("https://api.extend.ai/extract", seen.get(0).url().toString());
        assertEquals("Bearer env-test-key", seen.get(0).header("Authorization"));
    }
}
