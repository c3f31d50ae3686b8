/*
 * Checks how failed calls become exceptions. Each mapped HTTP status gives its own error class,
 * and an unmapped status or an unreadable body gives the base API exception. A server that does
 * not answer gives the plain client exception. The tests cover sync, async and raw-response calls,
 * and build clients with retries off so each call uses exactly one queued reply.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ai.extend.core.ExtendClientApiException;
import ai.extend.core.ExtendClientException;
import ai.extend.errors.BadRequestError;
import ai.extend.errors.ForbiddenError;
import ai.extend.errors.InternalServerError;
import ai.extend.errors.NotFoundError;
import ai.extend.errors.PaymentRequiredError;
import ai.extend.errors.TooManyRequestsError;
import ai.extend.errors.UnauthorizedError;
import ai.extend.errors.UnprocessableEntityError;
import ai.extend.requests.SplitRequest;
import ai.extend.types.ApiError;
import ai.extend.types.SplitRequestFile;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import okhttp3.mockwebserver.MockResponse;

import org.junit.jupiter.api.Test;

class ErrorMappingTest extends ApiTestBase {
    /**
     * Error body whose code E1 is read back from each exception to show that the body was parsed.
     */
    private static final String API_ERROR = "{\"code\":\"E1\",\"message\":\"no\",\"retryable\":false}";

    /**
     * Retries are turned off so each failing call makes one request and consumes one queued reply;
     * otherwise a retried call could take the replies meant for later iterations.
     */
    private ExtendClient noRetries() {
        return ExtendClient.builder().token("t").url(server.url("/").toString()).maxRetries(0).build();
    }

    @Test
    void eachStatusHasItsError() {
        // LinkedHashMap keeps insertion order, and each iteration queues one reply and then makes
        // one call, so the order matches on both sides.
        Map<Integer, Class<?>> errors = new LinkedHashMap<>();
        errors.put(400, BadRequestError.class);
        errors.put(401, UnauthorizedError.class);
        errors.put(402, PaymentRequiredError.class);
        errors.put(403, ForbiddenError.class);
        errors.put(404, NotFoundError.class);
        errors.put(422, UnprocessableEntityError.class);
        errors.put(429, TooManyRequestsError.class);
        errors.put(500, InternalServerError.class);
        // 418 has no class of its own, so it must come out as the base exception itself, which is
        // checked by exact class below.
        errors.put(418, ExtendClientApiException.class);
        // Only these statuses parse the body into ApiError; for the others the body comes back as
        // a plain map, as the two branches check.
        List<Integer> typed = Arrays.asList(402, 403, 422);
        ExtendClient client = noRetries();
        for (Map.Entry<Integer, Class<?>> error : errors.entrySet()) {
            respond(error.getKey(), API_ERROR);
            ExtendClientApiException e = assertThrows(ExtendClientApiException.class, client::extract);
            assertEquals(error.getValue(), e.getClass());
            assertEquals(error.getKey().intValue(), e.statusCode());
            if (typed.contains(error.getKey())) {
                assertEquals("E1", ((ApiError) e.body()).getCode());
            } else {
                assertEquals("E1", ((Map<?, ?>) e.body()).get("code"));
            }
        }
    }

    @Test
    void unparseableBodyFallsBackToApiException() {
        // A body that is not JSON, on a status that otherwise gives PaymentRequiredError, falls
        // back to the base exception and keeps the raw text as the body.
        respond(402, "<html>busy</html>");
        ExtendClientApiException e = assertThrows(ExtendClientApiException.class, noRetries()::extract);
        assertEquals(ExtendClientApiException.class, e.getClass());
        assertEquals(402, e.statusCode());
        assertEquals("<html>busy</html>", e.body());
    }

    @Test
    void asyncAndRawCallsMapErrors() {
        respond(404, "{}");
        // The async client delivers the mapped error as the cause of the ExecutionException that
        // get() throws.
        ExecutionException failed = assertThrows(ExecutionException.class, () -> asyncClient.extract().get());
        assertEquals(NotFoundError.class, failed.getCause().getClass());
        server.enqueue(new MockResponse().setResponseCode(422).setHeader("x-request-id", "req_1").setBody(API_ERROR));
        UnprocessableEntityError e = assertThrows(UnprocessableEntityError.class, () -> client.withRawResponse()
                .split(SplitRequest.builder().file(SplitRequestFile.of(DirectJobsTest.FILE_ID)).build()));
        assertEquals("no", e.body().getMessage());
        assertEquals("req_1", e.headers().get("x-request-id").get(0));
    }

    @Test
    void noAnswerIsClientException() throws Exception {
        ExtendClient client = noRetries();
        // With the server shut down the connection fails, so there is no HTTP status, and the
        // exception must not be the API subclass.
        server.shutdown();
        ExtendClientException e = assertThrows(ExtendClientException.class, client::extract);
        assertFalse(e instanceof ExtendClientApiException);
        ExecutionException failed = assertThrows(ExecutionException.class, () -> asyncClient.extract().get());
        assertEquals(ExtendClientException.class, failed.getCause().getClass());
    }
}
