package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.errors.NotFoundError;
import ai.extend.types.BatchRun;
import ai.extend.types.BatchRunStatus;

import java.time.OffsetDateTime;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

/**
 * Checks that getting a batch run by id works through the sync client, the async client and the
 * async raw-response view, and that a 404 turns into NotFoundError in both clients. BATCH is a
 * format template filled with an id and a status, with runCount and createdAt fixed.
 */
public class BatchRunsTest extends ApiTestBase {
    private static final String BATCH = "{\"id\":\"%s\",\"status\":\"%s\",\"runCount\":4,"
            + "\"createdAt\":\"2024-01-01T00:00:00Z\"}";

    @Test
    public void getSyncAsyncAndRaw() throws Exception {
        // The three replies are queued first and served in order, so the sync, async and raw calls
        // below receive batch_1, batch_2 and batch_3.
        respond(String.format(BATCH, "batch_1", "PROCESSING"));
        respond(String.format(BATCH, "batch_2", "PROCESSED"));
        // This reply is built by hand to carry an x-request-id header. It sets no code, so
        // MockWebServer's default status of 200 applies.
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setHeader("x-request-id", "req_1")
                .setBody(String.format(BATCH, "batch_3", "FAILED")));

        BatchRun run = client.batchRuns().get("batch_1");
        assertEquals("batch_1", run.getId());
        assertEquals(BatchRunStatus.PROCESSING, run.getStatus());
        assertEquals(4, run.getRunCount());
        assertEquals(OffsetDateTime.parse("2024-01-01T00:00:00Z"), run.getCreatedAt());
        RecordedRequest request = taken();
        assertEquals("GET", request.getMethod());
        assertEquals("/batch_runs/batch_1", request.getPath());
        assertEquals("Bearer test-token", request.getHeader("Authorization"));

        assertEquals(BatchRunStatus.PROCESSED, asyncClient.batchRuns().get("batch_2").get().getStatus());
        assertEquals("/batch_runs/batch_2", taken().getPath());

        ExtendClientBaseHttpResponse<BatchRun> raw =
                asyncClient.batchRuns().withRawResponse().get("batch_3").get();
        assertEquals(200, raw.statusCode());
        // Headers map each name to a list of values, and the first value is the one set on the
        // reply above.
        assertEquals("req_1", raw.headers().get("x-request-id").get(0));
        assertEquals(BatchRunStatus.FAILED, raw.body().getStatus());
        assertEquals("/batch_runs/batch_3", taken().getPath());
    }

    @Test
    public void missingBatchIsNotFound() {
        respond(404, "{\"error\":\"no such batch\"}");
        // Two 404s are queued because the sync call and the async call each consume one.
        respond(404, "{\"error\":\"no such batch\"}");

        NotFoundError sync = assertThrows(NotFoundError.class, () -> client.batchRuns().get("batch_x"));
        // The error body comes back as a parsed Map, so its "error" key yields the message.
        assertEquals("no such batch", ((Map<?, ?>) sync.body()).get("error"));

        // The future wraps the failure, so NotFoundError shows up as the cause of the
        // ExecutionException rather than being thrown directly.
        ExecutionException async = assertThrows(
                ExecutionException.class, () -> asyncClient.batchRuns().get("batch_x").get());
        NotFoundError cause = assertInstanceOf(NotFoundError.class, async.getCause());
        assertEquals(404, cause.statusCode());
    }
}
