package ai.extend.wrapper.resources;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.editruns.requests.EditRunsCreateRequest;
import ai.extend.types.EditRun;
import ai.extend.types.EditRunStatus;
import ai.extend.wrapper.utilities.polling.Polling;
import ai.extend.wrapper.utilities.polling.PollingOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper for EditRunsClient that adds polling functionality.
 */
public class EditRunsClient extends ai.extend.resources.editruns.EditRunsClient {

    /**
     * Statuses that keep polling going. Any other status, and null, ends the poll, and the last
     * retrieved run is returned.
     */
    private static final Set<EditRunStatus> NON_TERMINAL_STATUSES = new HashSet<>();

    static {
        NON_TERMINAL_STATUSES.add(EditRunStatus.PROCESSING);
        // Lookup by name relies on the status type's equals and hashCode matching the values that
        // retrieve returns.
        NON_TERMINAL_STATUSES.add(EditRunStatus.valueOf("PENDING"));
        NON_TERMINAL_STATUSES.add(EditRunStatus.valueOf("CANCELLING"));
    }

    /**
     * Creates a new EditRunsClient.
     *
     * @param clientOptions Client configuration options
     */
    public EditRunsClient(final ClientOptions clientOptions) {
        super(clientOptions);
    }

    /**
     * Creates an edit run and polls until it completes.
     *
     * @param request The edit run creation request
     * @return The completed EditRun
     */
    public EditRun createAndPoll(final EditRunsCreateRequest request) {
        return createAndPoll(request, PollingOptions.defaults());
    }

    /**
     * Creates an edit run and polls until it completes with custom options.
     *
     * @param request The edit run creation request
     * @param options Polling configuration options
     * @return The completed EditRun
     */
    public EditRun createAndPoll(final EditRunsCreateRequest request,
            final PollingOptions options) {
        // Extract request options to reuse for retrieve calls
        final RequestOptions requestOptions = options.getRequestOptions();

        // Create the run
        final EditRun createResponse = this.create(request, requestOptions);
        // The create response's status is ignored, and only its id is used. Completion is decided
        // by polling retrieve with the same request options passed to create.
        final String runId = createResponse.getId();

        // Poll until complete - retrieve the full response
        return Polling.pollUntilDone(
            () -> this.retrieve(runId, requestOptions),
            response -> this.isTerminalStatus(response.getStatus()),
            options);
    }

    /**
     * Checks if an edit run status is terminal.
     *
     * @param status The status to check
     * @return True if the status is terminal
     */
    private boolean isTerminalStatus(final EditRunStatus status) {
        // Terminal means absent from the non-terminal set, so null also counts as terminal.
        return !NON_TERMINAL_STATUSES.contains(status);
    }
}
