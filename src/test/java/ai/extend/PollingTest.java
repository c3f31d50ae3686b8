/*
 * Tests the createAndPoll helpers and the delay math behind them against a mock HTTP server. Each
 * run test queues one JSON reply per expected call. The first reply answers the create POST and
 * each later one answers a GET on the run, then the test checks the recorded requests in send
 * order. The shared FAST options shrink every delay to a millisecond or two. They also add a
 * header and a query parameter that each create and retrieve call must carry. The last two tests
 * call the static Polling delay functions directly, with zero jitter wherever an exact value is
 * asserted.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ai.extend.core.RequestOptions;
import ai.extend.resources.classifyruns.requests.ClassifyRunsCreateRequest;
import ai.extend.resources.editruns.requests.EditRunsCreateRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsCreateRequest;
import ai.extend.resources.extractruns.types.ExtractRunsCreateRequestFile;
import ai.extend.resources.parseruns.requests.ParseRunsCreateRequest;
import ai.extend.resources.parseruns.types.ParseRunsCreateRequestFile;
import ai.extend.resources.splitruns.requests.SplitRunsCreateRequest;
import ai.extend.resources.splitruns.types.SplitRunsCreateRequestFile;
import ai.extend.resources.workflowruns.requests.WorkflowRunsCreateRequest;
import ai.extend.types.ClassifyRequestFile;
import ai.extend.types.EditRequestFile;
import ai.extend.types.EditRunStatus;
import ai.extend.types.ExtractRun;
import ai.extend.types.FileFromId;
import ai.extend.types.FileFromUrl;
import ai.extend.types.ParseRunStatusEnum;
import ai.extend.types.ProcessorRunStatus;
import ai.extend.types.WorkflowReference;
import ai.extend.types.WorkflowRunStatus;
import ai.extend.wrapper.errors.PollingTimeoutError;
import ai.extend.wrapper.utilities.polling.Polling;
import ai.extend.wrapper.utilities.polling.PollingOptions;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

public class PollingTest extends ApiTestBase {
    private static final String AT = "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"";

    /**
     * Fields that queueRun appends after id and status for extract, classify and split runs;
     * FILE_RUN serves parse and edit runs and WORKFLOW_RUN serves workflow runs.
     */
    private static final String PROCESSOR_RUN =
            "\"reviewed\":false,\"edited\":false,\"config\":{},\"dashboardUrl\":\"https://app/r\"," + AT;

    private static final String FILE_RUN =
            "\"config\":{},\"file\":{\"id\":\"file_1\",\"name\":\"a.pdf\",\"metadata\":{}," + AT + "}";

    private static final String WORKFLOW_RUN = "\"reviewed\":false,\"dashboardUrl\":\"https://app/r\","
            + "\"workflow\":{\"id\":\"wf_1\",\"name\":\"W\"," + AT + "},"
            + "\"workflowVersion\":{\"id\":\"wv_1\",\"version\":\"1\",\"workflowId\":\"wf_1\","
            + "\"createdAt\":\"2024-01-01T00:00:00Z\"}";

    /**
     * Built once for the common case; a test that needs another limit starts from fast() instead,
     * as the timeout test does when it adds maxWaitMs.
     */
    private static final PollingOptions FAST = fast().build();

    /**
     * Jitter 0 keeps delays fixed. The header and query parameter let assertCall prove that
     * polling passes these request options to the create call and to every retrieve call.
     */
    private static PollingOptions.Builder fast() {
        return PollingOptions.builder()
                .fastPollIntervalMs(1)
                .initialDelayMs(1)
                .maxDelayMs(2)
                .jitterFraction(0)
                .requestOptions(RequestOptions.builder()
                        .addHeader("X-Poll", "yes")
                        .addQueryParameter("trace", "1")
                        .build());
    }

    /**
     * Each status becomes one queued reply with the same id run_1, so five statuses answer one
     * POST and four GETs.
     */
    private void queueRun(String fields, String... statuses) {
        for (String status : statuses) {
            respond("{\"id\":\"run_1\",\"status\":\"" + status + "\"," + fields + "}");
        }
    }

    /**
     * Because the options add trace=1, the recorded path must end in that query string; a call
     * that dropped the request options fails here on the path or on the header.
     */
    private RecordedRequest assertCall(String method, String path) throws InterruptedException {
        RecordedRequest request = taken();
        assertEquals(method + " /" + path + "?trace=1", request.getMethod() + " " + request.getPath());
        assertEquals("yes", request.getHeader("X-Poll"));
        return request;
    }

    /**
     * Expects one POST and then retrieves GETs on the run; retrieves is the status count minus
     * one, because the create reply already carries the first status.
     */
    private void assertPolled(String path, int retrieves) throws InterruptedException {
        assertCall("POST", path);
        for (int i = 0; i < retrieves; i++) {
            assertCall("GET", path + "/run_1");
        }
    }

    @Test
    public void extractRunPollsPastEveryNonTerminalStatus() throws Exception {
        // The POST returns PENDING, then the GETs return PENDING, PROCESSING, CANCELLING and
        // PROCESSED; CANCELLING does not stop polling, so it goes on to PROCESSED.
        queueRun(PROCESSOR_RUN, "PENDING", "PENDING", "PROCESSING", "CANCELLING", "PROCESSED");
        ExtractRun run = client.extractRuns().createAndPoll(
                ExtractRunsCreateRequest.builder()
                        .file(ExtractRunsCreateRequestFile.of(FileFromUrl.builder().url("https://f/a.pdf").build()))
                        .build(),
                FAST);

        assertEquals(ProcessorRunStatus.PROCESSED, run.getStatus());
        assertEquals("https://f/a.pdf", json(assertCall("POST", "extract_runs")).get("file").get("url").asText());
        for (int i = 0; i < 4; i++) {
            assertCall("GET", "extract_runs/run_1");
        }
        // One POST plus four GETs gives 5; any extra retrieve after the terminal status would
        // raise the count.
        assertEquals(5, server.getRequestCount());
    }

    @Test
    public void everyRunTypeStopsAtItsTerminalStatus() throws Exception {
        FileFromId file = FileFromId.builder().id("file_1").build();

        // FAILED ends a classify run: POST gives PENDING, GET gives PROCESSING, GET gives FAILED,
        // so two GETs.
        queueRun(PROCESSOR_RUN, "PENDING", "PROCESSING", "FAILED");
        assertEquals(ProcessorRunStatus.FAILED, client.classifyRuns()
                .createAndPoll(ClassifyRunsCreateRequest.builder().file(ClassifyRequestFile.of(file)).build(), FAST)
                .getStatus());
        assertPolled("classify_runs", 2);

        // For split runs CANCELLED is terminal while CANCELLING is not, so again two GETs follow
        // the POST.
        queueRun(PROCESSOR_RUN, "PENDING", "CANCELLING", "CANCELLED");
        assertEquals(ProcessorRunStatus.CANCELLED, client.splitRuns()
                .createAndPoll(SplitRunsCreateRequest.builder().file(SplitRunsCreateRequestFile.of(file)).build(), FAST)
                .getStatus());
        assertPolled("split_runs", 2);

        // Parse runs use their own status enum, but PROCESSED still ends polling after two GETs.
        queueRun(FILE_RUN, "PENDING", "PENDING", "PROCESSED");
        assertEquals(ParseRunStatusEnum.PROCESSED, client.parseRuns()
                .createAndPoll(ParseRunsCreateRequest.builder().file(ParseRunsCreateRequestFile.of(file)).build(), FAST)
                .getStatus());
        assertPolled("parse_runs", 2);

        // An edit run that starts in PROCESSING keeps polling until FAILED.
        queueRun(FILE_RUN, "PROCESSING", "PROCESSING", "FAILED");
        assertEquals(EditRunStatus.FAILED, client.editRuns()
                .createAndPoll(EditRunsCreateRequest.builder().file(EditRequestFile.of(file)).build(), FAST)
                .getStatus());
        assertPolled("edit_runs", 2);

        // NEEDS_REVIEW ends a workflow run while PENDING, PROCESSING and CANCELLING do not, so
        // four statuses give three GETs.
        queueRun(WORKFLOW_RUN, "PENDING", "PROCESSING", "CANCELLING", "NEEDS_REVIEW");
        assertEquals(WorkflowRunStatus.NEEDS_REVIEW, client.workflowRuns()
                .createAndPoll(WorkflowRunsCreateRequest.builder()
                        .workflow(WorkflowReference.builder().id("wf_1").build())
                        .build(), FAST)
                .getStatus());
        assertPolled("workflow_runs", 3);
        // The count covers all five runs on the same server: 3 + 3 + 3 + 3 + 4 = 16.
        assertEquals(16, server.getRequestCount());
    }

    @Test
    public void tooLongAWaitThrowsPollingTimeoutError() {
        // The dispatcher replaces the reply queue and answers every request with PROCESSING, so
        // the run never finishes and only the wait limit can end the loop.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"id\":\"run_1\",\"status\":\"PROCESSING\"," + PROCESSOR_RUN + "}");
            }
        });
        // The request has no file; the mock server answers any body the same way, so only the time
        // limit matters here.
        PollingTimeoutError error = assertThrows(PollingTimeoutError.class, () -> client.extractRuns()
                .createAndPoll(ExtractRunsCreateRequest.builder().build(), fast().maxWaitMs(300).build()));

        // The error reports the configured limit and an elapsed time of at least that limit. More
        // than two requests shows that polling really repeated before it gave up.
        assertEquals(300, error.getMaxWaitMs());
        assertTrue(error.getElapsedMs() >= 300);
        assertTrue(server.getRequestCount() > 2, error.getMessage() + " " + server.getRequestCount());
    }

    @Test
    public void backoffDelayGrowsAndStaysWithinItsCap() {
        // With jitter 0 and multiplier 2, attempt 3 from base 1000 gives 1000 × 2³ = 8000.
        assertEquals(8000, Polling.calculateBackoffDelay(3, 1000, 30000, 0, 2));
        // The four-argument form gives 100 × 2² = 400 for attempt 2.
        assertEquals(400, Polling.calculateBackoffDelay(2, 100, 30000, 0));
        // Attempt 5 would be 1000 × 2⁵ = 32000, which is cut down to the 30000 cap.
        assertEquals(30000, Polling.calculateBackoffDelay(5, 1000, 30000, 0, 2));
        // A huge attempt number still yields exactly the cap, with no overflow or runaway value.
        assertEquals(30000, Polling.calculateBackoffDelay(5000, 1000, 30000, 0, 2));
        // With jitter 0.25, every result for attempts 0 to 39 stays between 750 (75% of the base)
        // and 37500 (125% of the cap).
        for (int i = 0; i < 200; i++) {
            int delay = Polling.calculateBackoffDelay(i % 40, 1000, 30000, 0.25, 1.15);
            assertTrue(delay >= 750 && delay <= 37500, "delay " + delay);
        }
    }

    @Test
    public void hybridDelayPollsFastThenBacksOff() {
        // While elapsed time is under the 1000 ms fast window, the delay is the fast interval of
        // 50.
        assertEquals(50, Polling.calculateHybridDelay(999, 1000, 50, 1000, 30000, 2, 0));
        // At exactly the window boundary, backoff takes over and starts at the initial delay of
        // 1000.
        assertEquals(1000, Polling.calculateHybridDelay(1000, 1000, 50, 1000, 30000, 2, 0));
        // Two seconds past the window, the delay has doubled to 2000.
        assertEquals(2000, Polling.calculateHybridDelay(3000, 1000, 50, 1000, 30000, 2, 0));
        // A very long elapsed time stays at the 30000 cap.
        assertEquals(30000, Polling.calculateHybridDelay(10_000_000, 1000, 50, 1000, 30000, 2, 0));
        // Multiplier 1 keeps the backoff delay at the initial 1000 however long the wait.
        assertEquals(1000, Polling.calculateHybridDelay(50_000, 1000, 50, 1000, 30000, 1, 0));
        // With a 30-second fast window, a 1000 fast interval and jitter 0.25, fast-phase delays
        // stay at or below 1250 (1000 × 1.25). Every delay stays within 750 to 37500.
        for (long elapsed = 0; elapsed < 600_000; elapsed += 5_000) {
            int delay = Polling.calculateHybridDelay(elapsed, 30_000, 1000, 1000, 30000, 1.15, 0.25);
            assertTrue(delay >= 750 && delay <= 37500, "delay " + delay + " at " + elapsed);
            if (elapsed < 30_000) {
                assertTrue(delay <= 1250, "fast delay " + delay);
            }
        }
    }
}
