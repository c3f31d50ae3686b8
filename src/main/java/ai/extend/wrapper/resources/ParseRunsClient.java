package ai.extend.wrapper.resources;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.parseruns.requests.ParseRunsCreateRequest;
import ai.extend.types.ParseRun;
import ai.extend.types.ParseRunStatusEnum;
import ai.extend.wrapper.utilities.polling.Polling;
import ai.extend.wrapper.utilities.polling.PollingOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper for ParseRunsClient that adds polling functionality.
 */
public class ParseRunsClient extends ai.extend.resources.parseruns.ParseRunsClient {

    /**
     * Statuses that keep polling going. Any other value, including null, ends the poll and is
     * returned.
     */
    private static final Set<ParseRunStatusEnum> NON_TERMINAL_STATUSES = new HashSet<>();

    static {
        NON_TERMINAL_STATUSES.add(ParseRunStatusEnum.PROCESSING);
        // HashSet membership depends on the status type's equals and hashCode matching the values
        // that retrieve returns.
        NON_TERMINAL_STATUSES.add(ParseRunStatusEnum.valueOf("PENDING"));
        NON_TERMINAL_STATUSES.add(ParseRunStatusEnum.valueOf("CANCELLING"));
    }

    /**
     * Creates a new ParseRunsClient.
     *
     * @param clientOptions Client configuration options
     */
    public ParseRunsClient(final ClientOptions clientOptions) {
        super(clientOptions);
    }

    /**
     * Creates a parse run and polls until it completes.
     *
     * @param request The parse run creation request
     * @return The completed ParseRun
     */
    public ParseRun createAndPoll(final ParseRunsCreateRequest request) {
        return createAndPoll(request, PollingOptions.defaults());
    }

    /**
     * Creates a parse run and polls until it completes with custom options.
     *
     * @param request The parse run creation request
     * @param options Polling configuration options
     * @return The completed ParseRun
     */
    public ParseRun createAndPoll(final ParseRunsCreateRequest request,
            final PollingOptions options) {
        // Extract request options to reuse for retrieve calls
        final RequestOptions requestOptions = options.getRequestOptions();

        // Create the run
        final ParseRun createResponse = this.create(request, requestOptions);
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
    private boolean isTerminalStatus(final ParseRunStatusEnum status) {
        // Negated membership: every status outside the set, and null, is terminal.
        return !NON_TERMINAL_STATUSES.contains(status);
    }
}
