package ai.extend.wrapper.resources;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.classifyruns.requests.ClassifyRunsCreateRequest;
import ai.extend.types.ClassifyRun;
import ai.extend.types.ProcessorRunStatus;
import ai.extend.wrapper.utilities.polling.Polling;
import ai.extend.wrapper.utilities.polling.PollingOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper for ClassifyRunsClient that adds polling functionality.
 */
public class ClassifyRunsClient extends ai.extend.resources.classifyruns.ClassifyRunsClient {

    /**
     * Statuses that keep polling going. Any status not listed here ends the poll and is returned
     * as final. A null status is not in the set either, so it also ends the poll.
     */
    private static final Set<ProcessorRunStatus> NON_TERMINAL_STATUSES = new HashSet<>();

    static {
        NON_TERMINAL_STATUSES.add(ProcessorRunStatus.PROCESSING);
        // The HashSet lookup relies on the status type's equals and hashCode, so values returned
        // by retrieve must match these entries.
        NON_TERMINAL_STATUSES.add(ProcessorRunStatus.valueOf("PENDING"));
        NON_TERMINAL_STATUSES.add(ProcessorRunStatus.valueOf("CANCELLING"));
    }

    /**
     * Creates a new ClassifyRunsClient.
     *
     * @param clientOptions Client configuration options
     */
    public ClassifyRunsClient(final ClientOptions clientOptions) {
        super(clientOptions);
    }

    /**
     * Creates a classify run and polls until it completes.
     *
     * @param request The classify run creation request
     * @return The completed ClassifyRun
     */
    public ClassifyRun createAndPoll(final ClassifyRunsCreateRequest request) {
        return createAndPoll(request, PollingOptions.defaults());
    }

    /**
     * Creates a classify run and polls until it completes with custom options.
     *
     * @param request The classify run creation request
     * @param options Polling configuration options
     * @return The completed ClassifyRun
     */
    public ClassifyRun createAndPoll(final ClassifyRunsCreateRequest request,
            final PollingOptions options) {
        // Extract request options to reuse for retrieve calls
        final RequestOptions requestOptions = options.getRequestOptions();

        // Create the run
        final ClassifyRun createResponse = this.create(request, requestOptions);
        // Only the id is taken from the create response. Its status is not checked here; whether
        // the run is done is decided by polling retrieve, which reuses the same request options as
        // create.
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
        // A negative test: every status outside the non-terminal set, including null, counts as
        // terminal.
        return !NON_TERMINAL_STATUSES.contains(status);
    }
}
