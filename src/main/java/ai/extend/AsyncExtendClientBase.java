/*
 * Exposes the asynchronous API in two parts: job methods (parse, edit, detectForm, extract,
 * classify, split) and accessors for the per-resource clients. Every job method forwards to one
 * raw client built in the constructor and maps the completed response to its body, so callers
 * receive only the decoded run object. Each resource client is built from the same ClientOptions
 * through Suppliers.memoize, so the constructor does no per-resource setup itself. The static
 * builder fills ClientOptions with authorization and API-version headers and refuses to build when
 * no token is available.
 */
package ai.extend;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.core.Suppliers;
import ai.extend.requests.ClassifyRequest;
import ai.extend.requests.DetectFormRequest;
import ai.extend.requests.EditRequest;
import ai.extend.requests.ExtractRequest;
import ai.extend.requests.ParseRequest;
import ai.extend.requests.SplitRequest;
import ai.extend.resources.batchprocessorrun.AsyncBatchProcessorRunClient;
import ai.extend.resources.batchruns.AsyncBatchRunsClient;
import ai.extend.resources.classifiers.AsyncClassifiersClient;
import ai.extend.resources.classifierversions.AsyncClassifierVersionsClient;
import ai.extend.resources.classifyruns.AsyncClassifyRunsClient;
import ai.extend.resources.editruns.AsyncEditRunsClient;
import ai.extend.resources.editschemas.AsyncEditSchemasClient;
import ai.extend.resources.edittemplates.AsyncEditTemplatesClient;
import ai.extend.resources.evaluationsetitems.AsyncEvaluationSetItemsClient;
import ai.extend.resources.evaluationsetruns.AsyncEvaluationSetRunsClient;
import ai.extend.resources.evaluationsets.AsyncEvaluationSetsClient;
import ai.extend.resources.extractors.AsyncExtractorsClient;
import ai.extend.resources.extractorversions.AsyncExtractorVersionsClient;
import ai.extend.resources.extractruns.AsyncExtractRunsClient;
import ai.extend.resources.files.AsyncFilesClient;
import ai.extend.resources.formdetectionruns.AsyncFormDetectionRunsClient;
import ai.extend.resources.parseruns.AsyncParseRunsClient;
import ai.extend.resources.processor.AsyncProcessorClient;
import ai.extend.resources.processorrun.AsyncProcessorRunClient;
import ai.extend.resources.processorversion.AsyncProcessorVersionClient;
import ai.extend.resources.splitruns.AsyncSplitRunsClient;
import ai.extend.resources.splitters.AsyncSplittersClient;
import ai.extend.resources.splitterversions.AsyncSplitterVersionsClient;
import ai.extend.resources.webhookendpoints.AsyncWebhookEndpointsClient;
import ai.extend.resources.webhooksubscriptions.AsyncWebhookSubscriptionsClient;
import ai.extend.resources.workflowruns.AsyncWorkflowRunsClient;
import ai.extend.resources.workflow.AsyncWorkflowClient;
import ai.extend.resources.workflowversions.AsyncWorkflowVersionsClient;
import ai.extend.types.ClassifyRun;
import ai.extend.types.EditRun;
import ai.extend.types.ExtractRun;
import ai.extend.types.FormDetectionRun;
import ai.extend.types.ParseRun;
import ai.extend.types.SplitRun;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/**
 * Subclasses such as AsyncExtendClient reuse this constructor and may override withRawResponse.
 * The job methods here are unaffected by such an override because they read the private rawClient
 * field directly rather than calling withRawResponse().
 */
public class AsyncExtendClientBase {
    /**
     * Kept so subclasses can build further clients from the same options. Every supplier below
     * captures this same object, so environment, headers, timeout and retries are shared by all
     * resource clients.
     */
    protected final ClientOptions clientOptions;

    /**
     * Created eagerly, unlike the resource clients, because every job method needs it. Being
     * private and final, it is the one raw client those methods use for this object's lifetime.
     */
    private final AsyncRawExtendClientBase rawClient;

    /**
     * Each Supplier field is protected so subclasses can read it. The matching accessor returns
     * the result of its get().
     */
    protected final Supplier<AsyncFilesClient> filesClient;

    protected final Supplier<AsyncParseRunsClient> parseRunsClient;

    protected final Supplier<AsyncEditRunsClient> editRunsClient;

    protected final Supplier<AsyncEditTemplatesClient> editTemplatesClient;

    protected final Supplier<AsyncEditSchemasClient> editSchemasClient;

    protected final Supplier<AsyncFormDetectionRunsClient> formDetectionRunsClient;

    protected final Supplier<AsyncExtractRunsClient> extractRunsClient;

    protected final Supplier<AsyncExtractorsClient> extractorsClient;

    protected final Supplier<AsyncExtractorVersionsClient> extractorVersionsClient;

    protected final Supplier<AsyncClassifyRunsClient> classifyRunsClient;

    protected final Supplier<AsyncClassifiersClient> classifiersClient;

    protected final Supplier<AsyncClassifierVersionsClient> classifierVersionsClient;

    protected final Supplier<AsyncSplitRunsClient> splitRunsClient;

    protected final Supplier<AsyncSplittersClient> splittersClient;

    protected final Supplier<AsyncSplitterVersionsClient> splitterVersionsClient;

    protected final Supplier<AsyncWorkflowClient> workflowsClient;

    protected final Supplier<AsyncWorkflowVersionsClient> workflowVersionsClient;

    protected final Supplier<AsyncWorkflowRunsClient> workflowRunsClient;

    protected final Supplier<AsyncProcessorRunClient> processorRunClient;

    protected final Supplier<AsyncProcessorClient> processorClient;

    protected final Supplier<AsyncProcessorVersionClient> processorVersionClient;

    protected final Supplier<AsyncBatchProcessorRunClient> batchProcessorRunClient;

    protected final Supplier<AsyncBatchRunsClient> batchRunsClient;

    protected final Supplier<AsyncEvaluationSetsClient> evaluationSetsClient;

    protected final Supplier<AsyncEvaluationSetItemsClient> evaluationSetItemsClient;

    protected final Supplier<AsyncEvaluationSetRunsClient> evaluationSetRunsClient;

    protected final Supplier<AsyncWebhookEndpointsClient> webhookEndpointsClient;

    protected final Supplier<AsyncWebhookSubscriptionsClient> webhookSubscriptionsClient;

    /**
     * clientOptions is stored and captured as given, with no null check here, so a null value
     * would reach AsyncRawExtendClientBase and every lambda unchanged.
     */
    public AsyncExtendClientBase(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawExtendClientBase(clientOptions);
        // None of these lambdas is invoked by the constructor itself. A resource client comes into
        // being through the memoized supplier, which the accessors reach by calling get().
        this.filesClient = Suppliers.memoize(() -> new AsyncFilesClient(clientOptions));
        this.parseRunsClient = Suppliers.memoize(() -> new AsyncParseRunsClient(clientOptions));
        this.editRunsClient = Suppliers.memoize(() -> new AsyncEditRunsClient(clientOptions));
        this.editTemplatesClient = Suppliers.memoize(() -> new AsyncEditTemplatesClient(clientOptions));
        this.editSchemasClient = Suppliers.memoize(() -> new AsyncEditSchemasClient(clientOptions));
        this.formDetectionRunsClient =
                Suppliers.memoize(() -> new AsyncFormDetectionRunsClient(clientOptions));
        this.extractRunsClient = Suppliers.memoize(() -> new AsyncExtractRunsClient(clientOptions));
        this.extractorsClient = Suppliers.memoize(() -> new AsyncExtractorsClient(clientOptions));
        this.extractorVersionsClient =
                Suppliers.memoize(() -> new AsyncExtractorVersionsClient(clientOptions));
        this.classifyRunsClient = Suppliers.memoize(() -> new AsyncClassifyRunsClient(clientOptions));
        this.classifiersClient = Suppliers.memoize(() -> new AsyncClassifiersClient(clientOptions));
        this.classifierVersionsClient =
                Suppliers.memoize(() -> new AsyncClassifierVersionsClient(clientOptions));
        this.splitRunsClient = Suppliers.memoize(() -> new AsyncSplitRunsClient(clientOptions));
        this.splittersClient = Suppliers.memoize(() -> new AsyncSplittersClient(clientOptions));
        this.splitterVersionsClient =
                Suppliers.memoize(() -> new AsyncSplitterVersionsClient(clientOptions));
        this.workflowsClient = Suppliers.memoize(() -> new AsyncWorkflowClient(clientOptions));
        this.workflowVersionsClient = Suppliers.memoize(() -> new AsyncWorkflowVersionsClient(clientOptions));
        this.workflowRunsClient = Suppliers.memoize(() -> new AsyncWorkflowRunsClient(clientOptions));
        this.processorRunClient = Suppliers.memoize(() -> new AsyncProcessorRunClient(clientOptions));
        this.processorClient = Suppliers.memoize(() -> new AsyncProcessorClient(clientOptions));
        this.processorVersionClient = Suppliers.memoize(() -> new AsyncProcessorVersionClient(clientOptions));
        this.batchProcessorRunClient =
                Suppliers.memoize(() -> new AsyncBatchProcessorRunClient(clientOptions));
        this.batchRunsClient = Suppliers.memoize(() -> new AsyncBatchRunsClient(clientOptions));
        this.evaluationSetsClient = Suppliers.memoize(() -> new AsyncEvaluationSetsClient(clientOptions));
        this.evaluationSetItemsClient =
                Suppliers.memoize(() -> new AsyncEvaluationSetItemsClient(clientOptions));
        this.evaluationSetRunsClient =
                Suppliers.memoize(() -> new AsyncEvaluationSetRunsClient(clientOptions));
        this.webhookEndpointsClient =
                Suppliers.memoize(() -> new AsyncWebhookEndpointsClient(clientOptions));
        this.webhookSubscriptionsClient =
                Suppliers.memoize(() -> new AsyncWebhookSubscriptionsClient(clientOptions));
    }

    /**
     * Returns a client which returns responses with metadata such as headers
     */
    public AsyncRawExtendClientBase withRawResponse() {
        // Returns the same instance the job methods use, so calls made through it share its
        // configuration. Its results keep response metadata such as headers, which parse and the
        // other job methods discard.
        return this.rawClient;
    }

    /**
     * Runs a parsing job on a file.
     */
    public CompletableFuture<ParseRun> parse(ParseRequest request) {
        // thenApply runs only on normal completion. If the raw future completes exceptionally, for
        // example on an HTTP or network failure, the returned future also completes exceptionally
        // with that cause and body() is never called.
        return rawClient.parse(request).thenApply(response -> response.body());
    }

    /**
     * Runs a parsing job on a file.
     */
    public CompletableFuture<ParseRun> parse(ParseRequest request, RequestOptions requestOptions) {
        // requestOptions is passed through untouched, so per-call settings are applied by the raw
        // client. The body mapping is the same as in the one-argument overload.
        return rawClient.parse(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Runs an edit job on a file.
     */
    public CompletableFuture<EditRun> edit(EditRequest request) {
        return rawClient.edit(request).thenApply(response -> response.body());
    }

    /**
     * Runs an edit job on a file.
     */
    public CompletableFuture<EditRun> edit(EditRequest request, RequestOptions requestOptions) {
        return rawClient.edit(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Runs a form detection job on a file.
     */
    public CompletableFuture<FormDetectionRun> detectForm(DetectFormRequest request) {
        return rawClient.detectForm(request).thenApply(response -> response.body());
    }

    /**
     * Runs a form detection job on a file.
     */
    public CompletableFuture<FormDetectionRun> detectForm(
            DetectFormRequest request, RequestOptions requestOptions) {
        return rawClient.detectForm(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Extract data from a file.
     */
    public CompletableFuture<ExtractRun> extract() {
        // Only extract has overloads that take no request. They call the raw client's no-request
        // variant rather than passing a null request, so that variant decides what is sent.
        return rawClient.extract().thenApply(response -> response.body());
    }

    /**
     * Extract data from a file.
     */
    public CompletableFuture<ExtractRun> extract(RequestOptions requestOptions) {
        return rawClient.extract(requestOptions).thenApply(response -> response.body());
    }

    /**
     * Extract data from a file.
     */
    public CompletableFuture<ExtractRun> extract(ExtractRequest request) {
        return rawClient.extract(request).thenApply(response -> response.body());
    }

    /**
     * Extract data from a file.
     */
    public CompletableFuture<ExtractRun> extract(ExtractRequest request, RequestOptions requestOptions) {
        return rawClient.extract(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Classify a file.
     */
    public CompletableFuture<ClassifyRun> classify(ClassifyRequest request) {
        return rawClient.classify(request).thenApply(response -> response.body());
    }

    /**
     * Classify a file.
     */
    public CompletableFuture<ClassifyRun> classify(
            ClassifyRequest request, RequestOptions requestOptions) {
        return rawClient.classify(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Split a file.
     */
    public CompletableFuture<SplitRun> split(SplitRequest request) {
        return rawClient.split(request).thenApply(response -> response.body());
    }

    /**
     * Split a file.
     */
    public CompletableFuture<SplitRun> split(SplitRequest request, RequestOptions requestOptions) {
        // split follows the same pattern: any status or header data on the raw response is dropped
        // and only the SplitRun body reaches the caller. Use withRawResponse() when that metadata
        // is needed.
        return rawClient.split(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Nothing in the constructor calls get(), so work done by the AsyncFilesClient constructor is
     * not part of creating this client. It happens through this accessor.
     */
    public AsyncFilesClient files() {
        return this.filesClient.get();
    }

    public AsyncParseRunsClient parseRuns() {
        return this.parseRunsClient.get();
    }

    public AsyncEditRunsClient editRuns() {
        return this.editRunsClient.get();
    }

    public AsyncEditTemplatesClient editTemplates() {
        return this.editTemplatesClient.get();
    }

    public AsyncEditSchemasClient editSchemas() {
        return this.editSchemasClient.get();
    }

    public AsyncFormDetectionRunsClient formDetectionRuns() {
        return this.formDetectionRunsClient.get();
    }

    public AsyncExtractRunsClient extractRuns() {
        return this.extractRunsClient.get();
    }

    public AsyncExtractorsClient extractors() {
        return this.extractorsClient.get();
    }

    public AsyncExtractorVersionsClient extractorVersions() {
        return this.extractorVersionsClient.get();
    }

    public AsyncClassifyRunsClient classifyRuns() {
        return this.classifyRunsClient.get();
    }

    public AsyncClassifiersClient classifiers() {
        return this.classifiersClient.get();
    }

    public AsyncClassifierVersionsClient classifierVersions() {
        return this.classifierVersionsClient.get();
    }

    public AsyncSplitRunsClient splitRuns() {
        return this.splitRunsClient.get();
    }

    public AsyncSplittersClient splitters() {
        return this.splittersClient.get();
    }

    public AsyncSplitterVersionsClient splitterVersions() {
        return this.splitterVersionsClient.get();
    }

    public AsyncWorkflowClient workflows() {
        return this.workflowsClient.get();
    }

    public AsyncWorkflowVersionsClient workflowVersions() {
        return this.workflowVersionsClient.get();
    }

    public AsyncWorkflowRunsClient workflowRuns() {
        return this.workflowRunsClient.get();
    }

    public AsyncProcessorRunClient processorRun() {
        return this.processorRunClient.get();
    }

    public AsyncProcessorClient processor() {
        return this.processorClient.get();
    }

    public AsyncProcessorVersionClient processorVersion() {
        return this.processorVersionClient.get();
    }

    public AsyncBatchProcessorRunClient batchProcessorRun() {
        return this.batchProcessorRunClient.get();
    }

    /**
     * batchRuns and batchProcessorRun are backed by separate supplier fields, so they never hand
     * back a shared instance.
     */
    public AsyncBatchRunsClient batchRuns() {
        return this.batchRunsClient.get();
    }

    public AsyncEvaluationSetsClient evaluationSets() {
        return this.evaluationSetsClient.get();
    }

    public AsyncEvaluationSetItemsClient evaluationSetItems() {
        return this.evaluationSetItemsClient.get();
    }

    public AsyncEvaluationSetRunsClient evaluationSetRuns() {
        return this.evaluationSetRunsClient.get();
    }

    public AsyncWebhookEndpointsClient webhookEndpoints() {
        return this.webhookEndpointsClient.get();
    }

    public AsyncWebhookSubscriptionsClient webhookSubscriptions() {
        return this.webhookSubscriptionsClient.get();
    }

    /**
     * Returns a builder for this base type. Its build() throws a RuntimeException when no token
     * was set and EXTEND_API_KEY is unset. Otherwise it adds the Authorization and
     * x-extend-api-version headers and then constructs the client.
     */
    public static AsyncExtendClientBaseBuilder builder() {
        return new AsyncExtendClientBaseBuilder();
    }
}
