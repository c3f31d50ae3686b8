package ai.extend.wrapper.resources;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.extractruns.requests.ExtractRunsCreateRequest;
import ai.extend.types.ExtractRun;
import ai.extend.types.ProcessorRunStatus;
import ai.extend.wrapper.utilities.polling.Polling;
import ai.extend.wrapper.utilities.polling.PollingOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper for ExtractRunsClient that adds polling functionality.
 */
public class ExtractRunsClient extends ai.extend.resources.extractruns.ExtractRunsClient {

    /**
     * Statuses that keep polling going. Anything not listed, including null or a status added
     * later, stops the poll and is returned as the result.
     */
    private static final Set<ProcessorRunStatus> NON_TERMINAL_STATUSES = new HashSet<>();

    static {
        NON_TERMINAL_STATUSES.add(ProcessorRunStatus.PROCESSING);
        // The set membership test uses the status type's equals and hashCode, so retrieved
        // statuses must compare equal to these entries.
        NON_TERMINAL_STATUSES.add(ProcessorRunStatus.valueOf("PENDING"));
        NON_TERMINAL_STATUSES.add(ProcessorRunStatus.valueOf("CANCELLING"));
    }

    /**
     * Creates a new ExtractRunsClient.
     *
     * @param clientOptions Client configuration options
     */
    public ExtractRunsClient(final ClientOptions clientOptions) {
        super(clientOptions);
    }

    /**
     * Creates an extract run and polls until it completes.
     *
     * @param request The extract run creation request
     * @return The completed ExtractRun
     */
    public ExtractRun createAndPoll(final ExtractRunsCreateRequest request) {
        return createAndPoll(request, PollingOptions.defaults());
    }

    /**
     * Creates an extract run and polls until it completes with custom options.
     *
     * @param request The extract run creation request
     * @param options Polling configuration options
     * @return The completed ExtractRun
     */
    public ExtractRun createAndPoll(final ExtractRunsCreateRequest request,
            final PollingOptions options) {
        // Extract request options to reuse for retrieve calls
        final RequestOptions requestOptions = options.getRequestOptions();

        // Create the run
        final ExtractRun createResponse = this.create(request, requestOptions);
        // Only the id is kept. The create response's status is never inspected, so completion is
        // judged solely from retrieve calls, which share create's request options.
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
        // Negated membership: every status outside the set, and null, is terminal.
        return !NON_TERMINAL_STATUSES.contains(status);
    }
}
