package ai.extend;

import ai.extend.core.ClientOptions;
import ai.extend.core.Suppliers;
import ai.extend.wrapper.resources.ClassifyRunsClient;
import ai.extend.wrapper.resources.EditRunsClient;
import ai.extend.wrapper.resources.ExtractRunsClient;
import ai.extend.wrapper.resources.ParseRunsClient;
import ai.extend.wrapper.resources.SplitRunsClient;
import ai.extend.wrapper.resources.WorkflowRunsClient;
import ai.extend.wrapper.webhooks.Webhooks;

import java.util.function.Supplier;

/**
 * Wrapper client that swaps in wrapper run clients and adds webhook helpers.
 */
public class ExtendClient extends ExtendClientBase {
    /**
     * Created eagerly because it needs no ClientOptions.
     */
    private final Webhooks webhooks;

    /**
     * The wrapper run clients are memoized and built from the same ClientOptions as the base. Each
     * one is created on the first call of its accessor and reused after that.
     */
    private final Supplier<ExtractRunsClient> extractRunsClient;

    private final Supplier<ClassifyRunsClient> classifyRunsClient;

    private final Supplier<SplitRunsClient> splitRunsClient;

    private final Supplier<ParseRunsClient> parseRunsClient;

    private final Supplier<EditRunsClient> editRunsClient;

    private final Supplier<WorkflowRunsClient> workflowRunsClient;

    /**
     * Built on the first withRawResponse call and then reused.
     */
    private final Supplier<RawExtendClient> rawClient;

    public ExtendClient(ClientOptions clientOptions) {
        super(clientOptions);
        this.webhooks = new Webhooks();
        this.extractRunsClient = Suppliers.memoize(() -> new ExtractRunsClient(clientOptions));
        this.classifyRunsClient = Suppliers.memoize(() -> new ClassifyRunsClient(clientOptions));
        this.splitRunsClient = Suppliers.memoize(() -> new SplitRunsClient(clientOptions));
        this.parseRunsClient = Suppliers.memoize(() -> new ParseRunsClient(clientOptions));
        this.editRunsClient = Suppliers.memoize(() -> new EditRunsClient(clientOptions));
        this.workflowRunsClient = Suppliers.memoize(() -> new WorkflowRunsClient(clientOptions));
        this.rawClient = Suppliers.memoize(() -> new RawExtendClient(clientOptions));
    }

    public Webhooks webhooks() {
        return this.webhooks;
    }

    /**
     * Returns the wrapper extract runs client.
     */
    @Override
    public ExtractRunsClient extractRuns() {
        // Covariant return type, so callers holding an ExtendClient get the wrapper client without
        // a cast. The other run accessors below follow the same pattern.
        return this.extractRunsClient.get();
    }

    /**
     * Returns the wrapper classify runs client.
     */
    @Override
    public ClassifyRunsClient classifyRuns() {
        return this.classifyRunsClient.get();
    }

    /**
     * Returns the wrapper split runs client.
     */
    @Override
    public SplitRunsClient splitRuns() {
        return this.splitRunsClient.get();
    }

    /**
     * Returns the wrapper parse runs client.
     */
    @Override
    public ParseRunsClient parseRuns() {
        return this.parseRunsClient.get();
    }

    /**
     * Returns the wrapper edit runs client.
     */
    @Override
    public EditRunsClient editRuns() {
        return this.editRunsClient.get();
    }

    /**
     * Returns the wrapper workflow runs client.
     */
    @Override
    public WorkflowRunsClient workflowRuns() {
        return this.workflowRunsClient.get();
    }

    /**
     * Returns a client which returns responses with metadata.
     */
    @Override
    public RawExtendClient withRawResponse() {
        return this.rawClient.get();
    }

    /**
     * Returns a new builder for the ExtendClient.
     */
    public static ExtendClientBuilder builder() {
        return new ExtendClientBuilder();
    }
}
