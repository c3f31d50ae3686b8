package ai.extend.wrapper.resources;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.workflowruns.requests.WorkflowRunsCreateRequest;
import ai.extend.types.WorkflowRun;
import ai.extend.types.WorkflowRunStatus;
import ai.extend.wrapper.utilities.polling.Polling;
import ai.extend.wrapper.utilities.polling.PollingOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper for WorkflowRunsClient that adds polling functionality.
 */
public class WorkflowRunsClient extends ai.extend.resources.workflowruns.WorkflowRunsClient {

    /**
     * Holds WorkflowRunStatus values, a separate type from the run statuses in the other clients,
     * so those sets cannot be shared. Any status not listed here, and null, ends the poll.
     */
    private static final Set<WorkflowRunStatus> NON_TERMINAL_STATUSES = new HashSet<>();

    static {
        // Workflow runs have different status sets than processor runs
        NON_TERMINAL_STATUSES.add(WorkflowRunStatus.PENDING);
        NON_TERMINAL_STATUSES.add(WorkflowRunStatus.PROCESSING);
        // The set only needs to hold the statuses that mean the run is still moving; any status
        // not added here is treated as final.
        NON_TERMINAL_STATUSES.add(WorkflowRunStatus.CANCELLING);
    }

    /**
     * Creates a new WorkflowRunsClient.
     *
     * @param clientOptions Client configuration options
     */
    public WorkflowRunsClient(final ClientOptions clientOptions) {
        super(clientOptions);
    }

    /**
     * Creates a workflow run and polls until it completes.
     *
     * @param request The workflow run creation request
     * @return The completed WorkflowRun
     */
    public WorkflowRun createAndPoll(final WorkflowRunsCreateRequest request) {
        return createAndPoll(request, PollingOptions.defaults());
    }

    /**
     * Creates a workflow run and polls until it completes with custom options.
     *
     * @param request The workflow run creation request
     * @param options Polling configuration options
     * @return The completed WorkflowRun
     */
    public WorkflowRun createAndPoll(final WorkflowRunsCreateRequest request,
            final PollingOptions options) {
        // Extract request options to reuse for retrieve calls
        final RequestOptions requestOptions = options.getRequestOptions();

        // Create the run
        final WorkflowRun createResponse = this.create(request, requestOptions);
        // Only the id is used. The create response's status is not checked, so completion is
        // decided by polling retrieve with create's request options.
        final String runId = createResponse.getId();

        // Poll until complete - retrieve the full response
        return Polling.pollUntilDone(
            () -> this.retrieve(runId, requestOptions),
            response -> this.isTerminalStatus(response.getStatus()),
            options);
    }

    /**
     * Checks if a workflow run status is terminal.
     *
     * @param status The status to check
     * @return True if the status is terminal
     */
    private boolean isTerminalStatus(final WorkflowRunStatus status) {
        // Negated membership: absent from the set, including null, means terminal.
        return !NON_TERMINAL_STATUSES.contains(status);
    }
}
