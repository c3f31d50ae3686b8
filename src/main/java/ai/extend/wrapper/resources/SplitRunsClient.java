package ai.extend.wrapper.resources;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.splitruns.requests.SplitRunsCreateRequest;
import ai.extend.types.ProcessorRunStatus;
import ai.extend.types.SplitRun;
import ai.extend.wrapper.utilities.polling.Polling;
import ai.extend.wrapper.utilities.polling.PollingOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper for SplitRunsClient that adds polling functionality.
 */
public class SplitRunsClient extends ai.extend.resources.splitruns.SplitRunsClient {

    /**
     * Statuses that keep polling going. Every other status, and null, ends the poll and becomes
     * the returned result.
     */
    private static final Set<ProcessorRunStatus> NON_TERMINAL_STATUSES = new HashSet<>();

    static {
        NON_TERMINAL_STATUSES.add(ProcessorRunStatus.PROCESSING);
        // HashSet lookup uses the status type's equals and hashCode, so retrieved statuses must
        // compare equal to these entries.
        NON_TERMINAL_STATUSES.add(ProcessorRunStatus.valueOf("PENDING"));
        NON_TERMINAL_STATUSES.add(ProcessorRunStatus.valueOf("CANCELLING"));
    }

    /**
     * Creates a new SplitRunsClient.
     *
     * @param clientOptions Client configuration options
     */
    public SplitRunsClient(final ClientOptions clientOptions) {
        super(clientOptions);
    }

    /**
     * Creates a split run and polls until it completes.
     *
     * @param request The split run creation request
     * @return The completed SplitRun
     */
    public SplitRun createAndPoll(final SplitRunsCreateRequest request) {
        return createAndPoll(request, PollingOptions.defaults());
    }

    /**
     * Creates a split run and polls until it completes with custom options.
     *
     * @param request The split run creation request
     * @param options Polling configuration options
     * @return The completed SplitRun
     */
    public SplitRun createAndPoll(final SplitRunsCreateRequest request,
            final PollingOptions options) {
        // Extract request options to reuse for retrieve calls
        final RequestOptions requestOptions = options.getRequestOptions();

        // Create the run
        final SplitRun createResponse = this.create(request, requestOptions);
        // Only the id is taken. The create response's status is not inspected, so completion comes
        // from retrieve calls, which reuse the request options given to create.
        final String runId = createResponse.getId();

        // Poll until complete - retrieve the full response
        return Polling.pollUntilDone(
            () -> this.retrieve(runId, requestOptions),
            response -> this.isTerminalStatus(response.getStatus()),
            options);
    }

    /**
     * Checks if a status is terminal.
     *
     * @param status The status to check
     * @return True if the status is terminal
     */
    private boolean isTerminalStatus(final ProcessorRunStatus status) {
        // Negated membership: every status not in the set, including null, is terminal.
        return !NON_TERMINAL_STATUSES.contains(status);
    }
}
