/*
 * Checks per-call RequestOptions and client retry settings, using reply fixtures from
 * DirectJobsTest. Extra headers and query parameters from the options must reach the request next
 * to the client's own Authorization header. A per-call timeout must fail a slow reply. The retry
 * test counts server requests to show that 503 and 429 are retried up to maxRetries and 400 is
 * not.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ai.extend.core.ExtendClientApiException;
import ai.extend.core.ExtendClientException;
import ai.extend.core.RequestOptions;
import ai.extend.errors.BadRequestError;
import ai.extend.requests.ClassifyRequest;
import ai.extend.types.ClassifyRequestFile;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class RequestOptionsTest extends ApiTestBase {
    @Test
    void headersAndQueryParameters() throws Exception {
        respond(DirectJobsTest.processorRun("cl_1"));
        // Options add one plain header, a version header and one query parameter to this call
        // only.
        RequestOptions options = RequestOptions.builder()
                .addHeader("X-Trace", "t1")
                .addHeader("x-extend-api-version", "2025-01-01")
                .addQueryParameter("dryRun", "true")
                .build();
        asyncClient
                .classify(ClassifyRequest.builder().file(ClassifyRequestFile.of(DirectJobsTest.FILE_ID)).build(), options)
                .get();
        RecordedRequest request = taken();
        assertEquals("/classify?dryRun=true", request.getPath());
        assertEquals("t1", request.getHeader("X-Trace"));
        assertEquals("2025-01-01", request.getHeader("x-extend-api-version"));
        // The bearer token from the shared test client is still sent next to the headers the
        // options add.
        assertEquals("Bearer test-token", request.getHeader("Authorization"));
    }

    @Test
    void timeoutOfOneCall() {
        // The reply's headers arrive two seconds late, longer than this call's timeout, so the
        // call must fail with the client's base exception.
        server.enqueue(new MockResponse()
                .setHeadersDelay(2, TimeUnit.SECONDS)
                .setBody(DirectJobsTest.processorRun("ex_1")));
        RequestOptions options = RequestOptions.builder().timeout(1).build();
        assertThrows(ExtendClientException.class, () -> client.extract(options));
    }

    @Test
    void retriesUpToMaxRetriesAndNotOnBadRequest() {
        // A separate client with maxRetries 1 makes at most two requests per call. setFailFast
        // makes the queue answer at once when empty instead of blocking, so an unexpected extra
        // request cannot hang the test.
        ExtendClient client = ExtendClient.builder().token("t").url(server.url("/").toString()).maxRetries(1).build();
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        // A 503 followed by a success: one retry, two requests in total.
        respond(503, "{}");
        respond(DirectJobsTest.processorRun("ex_1"));
        assertEquals("ex_1", client.extract().getId());
        assertEquals(2, server.getRequestCount());
        // A 429 then a 503 use up the single retry, so the last status, 503, surfaces and the
        // total rises to 4.
        respond(429, "{}");
        respond(503, "{}");
        assertEquals(503, assertThrows(ExtendClientApiException.class, client::extract).statusCode());
        assertEquals(4, server.getRequestCount());
        // A 400 is not retried: it raises BadRequestError and adds exactly one request, making 5.
        respond(400, "{}");
        assertThrows(BadRequestError.class, client::extract);
        assertEquals(5, server.getRequestCount());
    }
}
