/*
 * Serves as the top-level entry point to the Extend API. One ClientOptions object, fixed at
 * construction, is shared by a RawExtendClientBase and by every resource sub-client. The direct
 * operations (parse, edit, detectForm, extract, classify, split) each forward to the same-named
 * method on the raw client and return only its body(); callers who need the full response go
 * through withRawResponse instead. Resource accessors such as files() or workflowRuns() return
 * whatever their Supplier yields, and each supplier wraps, through Suppliers.memoize, a lambda
 * that builds the sub-client from the shared options. Instances are normally obtained through
 * builder().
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
import ai.extend.resources.batchprocessorrun.BatchProcessorRunClient;
import ai.extend.resources.batchruns.BatchRunsClient;
import ai.extend.resources.classifiers.ClassifiersClient;
import ai.extend.resources.classifierversions.ClassifierVersionsClient;
import ai.extend.resources.classifyruns.ClassifyRunsClient;
import ai.extend.resources.editruns.EditRunsClient;
import ai.extend.resources.editschemas.EditSchemasClient;
import ai.extend.resources.edittemplates.EditTemplatesClient;
import ai.extend.resources.evaluationsetitems.EvaluationSetItemsClient;
import ai.extend.resources.evaluationsetruns.EvaluationSetRunsClient;
import ai.extend.resources.evaluationsets.EvaluationSetsClient;
import ai.extend.resources.extractors.ExtractorsClient;
import ai.extend.resources.extractorversions.ExtractorVersionsClient;
import ai.extend.resources.extractruns.ExtractRunsClient;
import ai.extend.resources.files.FilesClient;
import ai.extend.resources.formdetectionruns.FormDetectionRunsClient;
import ai.extend.resources.parseruns.ParseRunsClient;
import ai.extend.resources.processor.ProcessorClient;
import ai.extend.resources.processorrun.ProcessorRunClient;
import ai.extend.resources.processorversion.ProcessorVersionClient;
import ai.extend.resources.splitruns.SplitRunsClient;
import ai.extend.resources.splitters.SplittersClient;
import ai.extend.resources.splitterversions.SplitterVersionsClient;
import ai.extend.resources.webhookendpoints.WebhookEndpointsClient;
import ai.extend.resources.webhooksubscriptions.WebhookSubscriptionsClient;
import ai.extend.resources.workflowruns.WorkflowRunsClient;
import ai.extend.resources.workflow.WorkflowClient;
import ai.extend.resources.workflowversions.WorkflowVersionsClient;
import ai.extend.types.ClassifyRun;
import ai.extend.types.EditRun;
import ai.extend.types.ExtractRun;
import ai.extend.types.FormDetectionRun;
import ai.extend.types.ParseRun;
import ai.extend.types.SplitRun;

import java.util.function.Supplier;

public class ExtendClientBase {
    /**
     * Kept so subclasses can reach the same options the sub-clients were created with; it is the
     * reference passed to the constructor, with no copy made here.
     */
    protected final ClientOptions clientOptions;

    /**
     * Private, so subclasses reach the raw client only through withRawResponse; every direct
     * operation in this class goes through this one instance.
     */
    private final RawExtendClientBase rawClient;

    /**
     * Each Supplier field below holds the factory for one resource sub-client. All are protected
     * final, assigned once in the constructor and read only through the matching accessor method.
     */
    protected final Supplier<FilesClient> filesClient;

    protected final Supplier<ParseRunsClient> parseRunsClient;

    protected final Supplier<EditRunsClient> editRunsClient;

    protected final Supplier<EditTemplatesClient> editTemplatesClient;

    protected final Supplier<EditSchemasClient> editSchemasClient;

    protected final Supplier<FormDetectionRunsClient> formDetectionRunsClient;

    protected final Supplier<ExtractRunsClient> extractRunsClient;

    protected final Supplier<ExtractorsClient> extractorsClient;

    protected final Supplier<ExtractorVersionsClient> extractorVersionsClient;

    protected final Supplier<ClassifyRunsClient> classifyRunsClient;

    protected final Supplier<ClassifiersClient> classifiersClient;

    protected final Supplier<ClassifierVersionsClient> classifierVersionsClient;

    protected final Supplier<SplitRunsClient> splitRunsClient;

    protected final Supplier<SplittersClient> splittersClient;

    protected final Supplier<SplitterVersionsClient> splitterVersionsClient;

    protected final Supplier<WorkflowClient> workflowsClient;

    protected final Supplier<WorkflowVersionsClient> workflowVersionsClient;

    protected final Supplier<WorkflowRunsClient> workflowRunsClient;

    protected final Supplier<ProcessorRunClient> processorRunClient;

    protected final Supplier<ProcessorClient> processorClient;

    protected final Supplier<ProcessorVersionClient> processorVersionClient;

    protected final Supplier<BatchProcessorRunClient> batchProcessorRunClient;

    protected final Supplier<BatchRunsClient> batchRunsClient;

    protected final Supplier<EvaluationSetsClient> evaluationSetsClient;

    protected final Supplier<EvaluationSetItemsClient> evaluationSetItemsClient;

    protected final Supplier<EvaluationSetRunsClient> evaluationSetRunsClient;

    protected final Supplier<WebhookEndpointsClient> webhookEndpointsClient;

    protected final Supplier<WebhookSubscriptionsClient> webhookSubscriptionsClient;

    /**
     * Takes the options as given, with no null check here; a null argument would be handed on to
     * RawExtendClientBase and captured by every supplier lambda.
     */
    public ExtendClientBase(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // The raw client is created eagerly, unlike the sub-clients, whose construction sits
        // inside lambdas handed to Suppliers.memoize.
        this.rawClient = new RawExtendClientBase(clientOptions);
        // Every lambda captures the constructor parameter clientOptions, so all sub-clients share
        // the same options object as the raw client and the clientOptions field.
        this.filesClient = Suppliers.memoize(() -> new FilesClient(clientOptions));
        this.parseRunsClient = Suppliers.memoize(() -> new ParseRunsClient(clientOptions));
        this.editRunsClient = Suppliers.memoize(() -> new EditRunsClient(clientOptions));
        this.editTemplatesClient = Suppliers.memoize(() -> new EditTemplatesClient(clientOptions));
        this.editSchemasClient = Suppliers.memoize(() -> new EditSchemasClient(clientOptions));
        this.formDetectionRunsClient = Suppliers.memoize(() -> new FormDetectionRunsClient(clientOptions));
        this.extractRunsClient = Suppliers.memoize(() -> new ExtractRunsClient(clientOptions));
        this.extractorsClient = Suppliers.memoize(() -> new ExtractorsClient(clientOptions));
        this.extractorVersionsClient = Suppliers.memoize(() -> new ExtractorVersionsClient(clientOptions));
        this.classifyRunsClient = Suppliers.memoize(() -> new ClassifyRunsClient(clientOptions));
        this.classifiersClient = Suppliers.memoize(() -> new ClassifiersClient(clientOptions));
        this.classifierVersionsClient = Suppliers.memoize(() -> new ClassifierVersionsClient(clientOptions));
        this.splitRunsClient = Suppliers.memoize(() -> new SplitRunsClient(clientOptions));
        this.splittersClient = Suppliers.memoize(() -> new SplittersClient(clientOptions));
        this.splitterVersionsClient = Suppliers.memoize(() -> new SplitterVersionsClient(clientOptions));
        this.workflowsClient = Suppliers.memoize(() -> new WorkflowClient(clientOptions));
        this.workflowVersionsClient = Suppliers.memoize(() -> new WorkflowVersionsClient(clientOptions));
        this.workflowRunsClient = Suppliers.memoize(() -> new WorkflowRunsClient(clientOptions));
        this.processorRunClient = Suppliers.memoize(() -> new ProcessorRunClient(clientOptions));
        this.processorClient = Suppliers.memoize(() -> new ProcessorClient(clientOptions));
        this.processorVersionClient = Suppliers.memoize(() -> new ProcessorVersionClient(clientOptions));
        this.batchProcessorRunClient = Suppliers.memoize(() -> new BatchProcessorRunClient(clientOptions));
        this.batchRunsClient = Suppliers.memoize(() -> new BatchRunsClient(clientOptions));
        this.evaluationSetsClient = Suppliers.memoize(() -> new EvaluationSetsClient(clientOptions));
        this.evaluationSetItemsClient = Suppliers.memoize(() -> new EvaluationSetItemsClient(clientOptions));
        this.evaluationSetRunsClient = Suppliers.memoize(() -> new EvaluationSetRunsClient(clientOptions));
        this.webhookEndpointsClient = Suppliers.memoize(() -> new WebhookEndpointsClient(clientOptions));
        // Every final field must be assigned on each constructor path, so a new resource field
        // needs its own assignment line here.
        this.webhookSubscriptionsClient = Suppliers.memoize(() -> new WebhookSubscriptionsClient(clientOptions));
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawExtendClientBase withRawResponse() {
        // Returns the same instance on every call, so raw and body-only calls made through one
        // ExtendClientBase share one RawExtendClientBase.
        return this.rawClient;
    }

    /**
     * Forwards to the raw client and keeps only body(); nothing is caught here, so any exception
     * from the raw call reaches the caller unchanged.
     */
    public ParseRun parse(ParseRequest request) {
        return this.rawClient.parse(request).body();
    }

    /**
     * Same as the one-argument overload, but passes requestOptions on to the raw client unchanged,
     * leaving the shared ClientOptions untouched.
     */
    public ParseRun parse(ParseRequest request, RequestOptions requestOptions) {
        return this.rawClient.parse(request, requestOptions).body();
    }

    public EditRun edit(EditRequest request) {
        return this.rawClient.edit(request).body();
    }

    public EditRun edit(EditRequest request, RequestOptions requestOptions) {
        return this.rawClient.edit(request, requestOptions).body();
    }

    public FormDetectionRun detectForm(DetectFormRequest request) {
        return this.rawClient.detectForm(request).body();
    }

    public FormDetectionRun detectForm(DetectFormRequest request, RequestOptions requestOptions) {
        return this.rawClient.detectForm(request, requestOptions).body();
    }

    /**
     * Unlike the other operations, extract also has overloads with no request object; these call
     * the raw client's no-argument extract variants, so what is sent in that case is decided
     * there.
     */
    public ExtractRun extract() {
        return this.rawClient.extract().body();
    }

    public ExtractRun extract(RequestOptions requestOptions) {
        return this.rawClient.extract(requestOptions).body();
    }

    public ExtractRun extract(ExtractRequest request) {
        return this.rawClient.extract(request).body();
    }

    public ExtractRun extract(ExtractRequest request, RequestOptions requestOptions) {
        return this.rawClient.extract(request, requestOptions).body();
    }

    public ClassifyRun classify(ClassifyRequest request) {
        return this.rawClient.classify(request).body();
    }

    public ClassifyRun classify(ClassifyRequest request, RequestOptions requestOptions) {
        return this.rawClient.classify(request, requestOptions).body();
    }

    /**
     * All six direct operations follow the same pattern, so a new one needs a matching method on
     * RawExtendClientBase, unwrapped here with body().
     */
    public SplitRun split(SplitRequest request) {
        return this.rawClient.split(request).body();
    }

    public SplitRun split(SplitRequest request, RequestOptions requestOptions) {
        return this.rawClient.split(request, requestOptions).body();
    }

    /**
     * Each accessor only calls get() on its supplier; whether repeated calls yield one sub-client
     * instance or several depends on Suppliers.memoize, not on code in this class.
     */
    public FilesClient files() {
        return this.filesClient.get();
    }

    public ParseRunsClient parseRuns() {
        return this.parseRunsClient.get();
    }

    public EditRunsClient editRuns() {
        return this.editRunsClient.get();
    }

    public EditTemplatesClient editTemplates() {
        return this.editTemplatesClient.get();
    }

    public EditSchemasClient editSchemas() {
        return this.editSchemasClient.get();
    }

    public FormDetectionRunsClient formDetectionRuns() {
        return this.formDetectionRunsClient.get();
    }

    public ExtractRunsClient extractRuns() {
        return this.extractRunsClient.get();
    }

    public ExtractorsClient extractors() {
        return this.extractorsClient.get();
    }

    public ExtractorVersionsClient extractorVersions() {
        return this.extractorVersionsClient.get();
    }

    public ClassifyRunsClient classifyRuns() {
        return this.classifyRunsClient.get();
    }

    public ClassifiersClient classifiers() {
        return this.classifiersClient.get();
    }

    public ClassifierVersionsClient classifierVersions() {
        return this.classifierVersionsClient.get();
    }

    public SplitRunsClient splitRuns() {
        return this.splitRunsClient.get();
    }

    public SplittersClient splitters() {
        return this.splittersClient.get();
    }

    public SplitterVersionsClient splitterVersions() {
        return this.splitterVersionsClient.get();
    }

    /**
     * The field is named workflowsClient while its type is WorkflowClient; the accessor follows
     * the plural field name.
     */
    public WorkflowClient workflows() {
        return this.workflowsClient.get();
    }

    public WorkflowVersionsClient workflowVersions() {
        return this.workflowVersionsClient.get();
    }

    public WorkflowRunsClient workflowRuns() {
        return this.workflowRunsClient.get();
    }

    /**
     * processorRun, processor, processorVersion and batchProcessorRun use singular accessor names,
     * unlike most others here; renaming any of them changes the public API.
     */
    public ProcessorRunClient processorRun() {
        return this.processorRunClient.get();
    }

    public ProcessorClient processor() {
        return this.processorClient.get();
    }

    public ProcessorVersionClient processorVersion() {
        return this.processorVersionClient.get();
    }

    public BatchProcessorRunClient batchProcessorRun() {
        return this.batchProcessorRunClient.get();
    }

    public BatchRunsClient batchRuns() {
        return this.batchRunsClient.get();
    }

    public EvaluationSetsClient evaluationSets() {
        return this.evaluationSetsClient.get();
    }

    public EvaluationSetItemsClient evaluationSetItems() {
        return this.evaluationSetItemsClient.get();
    }

    public EvaluationSetRunsClient evaluationSetRuns() {
        return this.evaluationSetRunsClient.get();
    }

    public WebhookEndpointsClient webhookEndpoints() {
        return this.webhookEndpointsClient.get();
    }

    public WebhookSubscriptionsClient webhookSubscriptions() {
        return this.webhookSubscriptionsClient.get();
    }

    /**
     * Returns a new ExtendClientBaseBuilder on each call, and that builder reads its defaults,
     * including the token from EXTEND_API_KEY, when it is created.
     */
    public static ExtendClientBaseBuilder builder() {
        return new ExtendClientBaseBuilder();
    }
}
