/*
 * Represents one webhook body as a single event variant, chosen by the JSON property eventType. On
 * reading, Jackson first builds a private Value: the type info on Value maps each eventType string
 * to a holder class that carries the typed payload, and any other string falls back to
 * _UnknownValue. The delegating creator then wraps that Value. Writing runs the other way: the
 * event serializes as its Value, and the payload's fields are unwrapped beside eventType. Callers
 * either test with the is methods and read with the Optional getters, or pass a Visitor to visit,
 * which calls only the method for the stored variant.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Objects;
import java.util.Optional;

/**
 * Discriminated union of webhook payload shapes, keyed by the `eventType`
 * field. Payloads whose event type is not recognized are surfaced through
 * {@link #_isUnknown()}.
 */
public final class WebhookEvent {
    /**
     * The only state: one holder instance that both fixes the variant and carries its payload.
     * Because the field is final and assigned once, the is, get and visit methods agree on the
     * variant for the whole life of the object.
     */
    private final Value value;

    /**
     * Delegating mode makes Jackson deserialize the entire JSON body as a Value first, so the type
     * info on Value picks the holder class, and only then hands that holder to this constructor.
     * Within this class only the static factories call it.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private WebhookEvent(Value value) {
        this.value = value;
    }

    /**
     * Double dispatch: the stored holder calls the one Visitor method for its own variant, passing
     * the unwrapped payload, and its return value is passed back unchanged. An event built by
     * workflowRunFailed reaches visitWorkflowRunFailed. A body with an unlisted eventType reaches
     * _visitUnknown with the object Jackson built for it.
     */
    public <T> T visit(Visitor<T> visitor) {
        return value.visit(visitor);
    }

    /**
     * A workflow run completed
     */
    public static WebhookEvent workflowRunCompleted(WorkflowRunCompletedWebhookEvent value) {
        // Wraps the payload in its holder without inspecting it. A null payload is stored as is,
        // and getWorkflowRunCompleted would then throw NullPointerException from Optional.of.
        return new WebhookEvent(new WorkflowRunCompletedValue(value));
    }

    /**
     * A workflow run failed
     */
    public static WebhookEvent workflowRunFailed(WorkflowRunFailedWebhookEvent value) {
        // When serialized, the result is written with eventType workflow_run.failed, taken from
        // the holder's JsonTypeName, together with the payload's own properties flattened to the
        // same level.
        return new WebhookEvent(new WorkflowRunFailedValue(value));
    }

    /**
     * A workflow run needs review
     */
    public static WebhookEvent workflowRunNeedsReview(WorkflowRunNeedsReviewWebhookEvent value) {
        // The holder class chosen here is the one isWorkflowRunNeedsReview tests and
        // getWorkflowRunNeedsReview casts to. The three stay consistent only while they all name
        // the same class.
        return new WebhookEvent(new WorkflowRunNeedsReviewValue(value));
    }

    /**
     * A workflow run was rejected
     */
    public static WebhookEvent workflowRunRejected(WorkflowRunRejectedWebhookEvent value) {
        // Produces the same shape Jackson builds when it reads a body whose eventType is
        // workflow_run.rejected. A hand-built event and a parsed one therefore take the same visit
        // path.
        return new WebhookEvent(new WorkflowRunRejectedValue(value));
    }

    /**
     * A workflow run was cancelled
     */
    public static WebhookEvent workflowRunCancelled(WorkflowRunCancelledWebhookEvent value) {
        // The holder constructor only assigns its field, so the event keeps a reference to the
        // given payload rather than a copy.
        return new WebhookEvent(new WorkflowRunCancelledValue(value));
    }

    /**
     * A single step of a workflow run was processed
     */
    public static WebhookEvent workflowRunStepRunProcessed(WorkflowRunStepRunProcessedWebhookEvent value) {
        // Step-level results have their own holder, so visitors receive them through
        // visitWorkflowRunStepRunProcessed and never through the completed or failed run methods.
        return new WebhookEvent(new WorkflowRunStepRunProcessedValue(value));
    }

    /**
     * Extract run processed
     */
    public static WebhookEvent extractRunProcessed(ExtractRunProcessedWebhookEvent value) {
        // Once wrapped, the payload is reachable only through getExtractRunProcessed or visit.
        // Nothing in this class lets the variant change afterwards.
        return new WebhookEvent(new ExtractRunProcessedValue(value));
    }

    /**
     * Extract run failed
     */
    public static WebhookEvent extractRunFailed(ExtractRunFailedWebhookEvent value) {
        // The failed variant is a separate final class, so isExtractRunProcessed returns false for
        // an event built here. Each holder class answers true to exactly one is method.
        return new WebhookEvent(new ExtractRunFailedValue(value));
    }

    /**
     * Classify run processed
     */
    public static WebhookEvent classifyRunProcessed(ClassifyRunProcessedWebhookEvent value) {
        // Serialized, this becomes a flat JSON object with eventType classify_run.processed plus
        // whatever properties the payload type writes.
        return new WebhookEvent(new ClassifyRunProcessedValue(value));
    }

    /**
     * Classify run failed
     */
    public static WebhookEvent classifyRunFailed(ClassifyRunFailedWebhookEvent value) {
        // The only decision made here is the holder class; the payload itself is neither inspected
        // nor validated.
        return new WebhookEvent(new ClassifyRunFailedValue(value));
    }

    /**
     * Split run processed
     */
    public static WebhookEvent splitRunProcessed(SplitRunProcessedWebhookEvent value) {
        // Matches the split_run.processed id, so visitors receive the payload in
        // visitSplitRunProcessed.
        return new WebhookEvent(new SplitRunProcessedValue(value));
    }

    /**
     * Split run failed
     */
    public static WebhookEvent splitRunFailed(SplitRunFailedWebhookEvent value) {
        // Writing this event produces eventType split_run.failed. Reading that string back selects
        // SplitRunFailedValue again, so a round trip keeps the variant.
        return new WebhookEvent(new SplitRunFailedValue(value));
    }

    /**
     * Batch processor run processed
     */
    public static WebhookEvent batchProcessorRunProcessed(BatchProcessorRunCompletedWebhookEvent value) {
        // The parameter type is BatchProcessorRunCompletedWebhookEvent, while the factory name,
        // the id batch_processor_run.processed and every related method say Processed. Callers
        // must pass the Completed type here.
        return new WebhookEvent(new BatchProcessorRunProcessedValue(value));
    }

    /**
     * Batch processor run failed
     */
    public static WebhookEvent batchProcessorRunFailed(BatchProcessorRunFailedWebhookEvent value) {
        // Pairs with the id batch_processor_run.failed. getBatchProcessorRunFailed later returns
        // the same payload reference passed in here.
        return new WebhookEvent(new BatchProcessorRunFailedValue(value));
    }

    /**
     * Batch parse run processed
     */
    public static WebhookEvent batchParseRunProcessed(BatchParseRunCompletedWebhookEvent value) {
        // As with the batch processor factory, the parameter is the Completed payload type under a
        // Processed method name. The event is written with eventType batch_parse_run.processed.
        return new WebhookEvent(new BatchParseRunProcessedValue(value));
    }

    /**
     * Batch parse run failed
     */
    public static WebhookEvent batchParseRunFailed(BatchParseRunFailedWebhookEvent value) {
        // A body carrying eventType batch_parse_run.failed is read into BatchParseRunFailedValue,
        // the same holder this factory creates, so parsed and built events meet in one class.
        return new WebhookEvent(new BatchParseRunFailedValue(value));
    }

    /**
     * Parse run processed
     */
    public static WebhookEvent parseRunProcessed(ParseRunProcessedWebhookEvent value) {
        // Tied to the id parse_run.processed. The batch parse variants use different ids and
        // holders, so an event built here answers false to isBatchParseRunProcessed.
        return new WebhookEvent(new ParseRunProcessedValue(value));
    }

    /**
     * Parse run failed
     */
    public static WebhookEvent parseRunFailed(ParseRunFailedWebhookEvent value) {
        // Stored in ParseRunFailedValue, whose visit sends the payload to visitParseRunFailed.
        return new WebhookEvent(new ParseRunFailedValue(value));
    }

    /**
     * Edit run processed
     */
    public static WebhookEvent editRunProcessed(EditRunProcessedWebhookEvent value) {
        // The id edit_run.processed is fixed on the holder class rather than passed in, so no
        // payload can make this event serialize under a different eventType.
        return new WebhookEvent(new EditRunProcessedValue(value));
    }

    /**
     * Edit run failed
     */
    public static WebhookEvent editRunFailed(EditRunFailedWebhookEvent value) {
        // Each call returns a new wrapper, so two calls with the same payload give two distinct
        // WebhookEvent objects.
        return new WebhookEvent(new EditRunFailedValue(value));
    }

    /**
     * The resource factories start here. Each workflow, extractor, classifier and splitter factory
     * picks a holder whose id names the resource first, here workflow.created.
     */
    public static WebhookEvent workflowCreated(WorkflowCreatedWebhookEvent value) {
        return new WebhookEvent(new WorkflowCreatedValue(value));
    }

    /**
     * Wraps the payload under the id workflow.deployed; visitors see it in visitWorkflowDeployed.
     */
    public static WebhookEvent workflowDeployed(WorkflowDeployedWebhookEvent value) {
        return new WebhookEvent(new WorkflowDeployedValue(value));
    }

    /**
     * Maps to workflow.deleted. For the result, isWorkflowDeleted is the only is method that
     * returns true.
     */
    public static WebhookEvent workflowDeleted(WorkflowDeletedWebhookEvent value) {
        return new WebhookEvent(new WorkflowDeletedValue(value));
    }

    /**
     * First of five extractor factories; each uses its own holder and id, from extractor.created
     * through extractor.version.published.
     */
    public static WebhookEvent extractorCreated(ExtractorCreatedWebhookEvent value) {
        return new WebhookEvent(new ExtractorCreatedValue(value));
    }

    /**
     * Updated and draft-updated extractor events are distinct variants, with ids extractor.updated
     * and extractor.draft.updated, so a handler for one never receives the other.
     */
    public static WebhookEvent extractorUpdated(ExtractorUpdatedWebhookEvent value) {
        return new WebhookEvent(new ExtractorUpdatedValue(value));
    }

    /**
     * Wrapped under extractor.deleted. On the result, getExtractorDeleted returns this payload and
     * every other getter returns Optional.empty().
     */
    public static WebhookEvent extractorDeleted(ExtractorDeletedWebhookEvent value) {
        return new WebhookEvent(new ExtractorDeletedValue(value));
    }

    /**
     * Jackson matches the id extractor.draft.updated as a whole string, so a body with this id can
     * never be confused with extractor.updated.
     */
    public static WebhookEvent extractorDraftUpdated(ExtractorDraftUpdatedWebhookEvent value) {
        return new WebhookEvent(new ExtractorDraftUpdatedValue(value));
    }

    /**
     * Tagged extractor.version.published when written, the last of the extractor ids.
     */
    public static WebhookEvent extractorVersionPublished(ExtractorVersionPublishedWebhookEvent value) {
        return new WebhookEvent(new ExtractorVersionPublishedValue(value));
    }

    /**
     * The classifier factories match the extractor ones one for one, with ids that begin with
     * classifier.; this one uses classifier.created.
     */
    public static WebhookEvent classifierCreated(ClassifierCreatedWebhookEvent value) {
        return new WebhookEvent(new ClassifierCreatedValue(value));
    }

    /**
     * Maps to the id classifier.updated and to the visitor method visitClassifierUpdated.
     */
    public static WebhookEvent classifierUpdated(ClassifierUpdatedWebhookEvent value) {
        return new WebhookEvent(new ClassifierUpdatedValue(value));
    }

    /**
     * Maps to classifier.deleted; getClassifierDeleted hands back the very payload reference given
     * here.
     */
    public static WebhookEvent classifierDeleted(ClassifierDeletedWebhookEvent value) {
        return new WebhookEvent(new ClassifierDeletedValue(value));
    }

    /**
     * Maps to classifier.draft.updated, which every is, get and visit method keeps separate from
     * classifier.updated.
     */
    public static WebhookEvent classifierDraftUpdated(ClassifierDraftUpdatedWebhookEvent value) {
        return new WebhookEvent(new ClassifierDraftUpdatedValue(value));
    }

    /**
     * Maps to classifier.version.published. The holder class, not the payload, decides that string
     * when the event is written.
     */
    public static WebhookEvent classifierVersionPublished(ClassifierVersionPublishedWebhookEvent value) {
        return new WebhookEvent(new ClassifierVersionPublishedValue(value));
    }

    /**
     * The splitter factories cover the same five actions, with ids that begin with splitter.; this
     * one uses splitter.created.
     */
    public static WebhookEvent splitterCreated(SplitterCreatedWebhookEvent value) {
        return new WebhookEvent(new SplitterCreatedValue(value));
    }

    /**
     * Maps to splitter.updated and reaches visitSplitterUpdated through visit.
     */
    public static WebhookEvent splitterUpdated(SplitterUpdatedWebhookEvent value) {
        return new WebhookEvent(new SplitterUpdatedValue(value));
    }

    /**
     * Maps to splitter.deleted; isSplitterDeleted is true for the result and _isUnknown is false.
     */
    public static WebhookEvent splitterDeleted(SplitterDeletedWebhookEvent value) {
        return new WebhookEvent(new SplitterDeletedValue(value));
    }

    /**
     * Maps to splitter.draft.updated, read back into SplitterDraftUpdatedValue.
     */
    public static WebhookEvent splitterDraftUpdated(SplitterDraftUpdatedWebhookEvent value) {
        return new WebhookEvent(new SplitterDraftUpdatedValue(value));
    }

    /**
     * Maps to splitter.version.published, the last id in the subtype table on Value.
     */
    public static WebhookEvent splitterVersionPublished(SplitterVersionPublishedWebhookEvent value) {
        return new WebhookEvent(new SplitterVersionPublishedValue(value));
    }

    /**
     * Each is method is a plain instanceof check against a final holder class. For any event built
     * by a factory, exactly one of them returns true, counting _isUnknown.
     */
    public boolean isWorkflowRunCompleted() {
        return value instanceof WorkflowRunCompletedValue;
    }

    /**
     * Returns false for every other run outcome, including workflow_run.cancelled and
     * workflow_run.rejected, because each outcome has its own holder class.
     */
    public boolean isWorkflowRunFailed() {
        return value instanceof WorkflowRunFailedValue;
    }

    /**
     * getWorkflowRunNeedsReview calls this before casting, so its cast cannot throw
     * ClassCastException.
     */
    public boolean isWorkflowRunNeedsReview() {
        return value instanceof WorkflowRunNeedsReviewValue;
    }

    /**
     * instanceof yields false on a null reference, so this returns false rather than throwing if
     * value were null.
     */
    public boolean isWorkflowRunRejected() {
        return value instanceof WorkflowRunRejectedValue;
    }

    /**
     * True only when the holder is WorkflowRunCancelledValue, whether the event came from
     * workflowRunCancelled or from a body whose eventType is workflow_run.cancelled.
     */
    public boolean isWorkflowRunCancelled() {
        return value instanceof WorkflowRunCancelledValue;
    }

    /**
     * Step-run events answer true only here; isWorkflowRunCompleted stays false for them.
     */
    public boolean isWorkflowRunStepRunProcessed() {
        return value instanceof WorkflowRunStepRunProcessedValue;
    }

    /**
     * Checks the holder, not the payload, so no field inside the extract payload can change the
     * answer.
     */
    public boolean isExtractRunProcessed() {
        return value instanceof ExtractRunProcessedValue;
    }

    /**
     * It reads the final field and does no parsing, so repeated calls cost almost nothing.
     */
    public boolean isExtractRunFailed() {
        return value instanceof ExtractRunFailedValue;
    }

    /**
     * True for classify_run.processed bodies; classify_run.failed bodies answer at
     * isClassifyRunFailed instead.
     */
    public boolean isClassifyRunProcessed() {
        return value instanceof ClassifyRunProcessedValue;
    }

    /**
     * Holder classes are final, so instanceof here matches that exact class and no subclass can
     * answer true.
     */
    public boolean isClassifyRunFailed() {
        return value instanceof ClassifyRunFailedValue;
    }

    /**
     * True exactly when visit would call visitSplitRunProcessed.
     */
    public boolean isSplitRunProcessed() {
        return value instanceof SplitRunProcessedValue;
    }

    /**
     * Mutually exclusive with isSplitRunProcessed, since one holder cannot be an instance of both
     * final classes.
     */
    public boolean isSplitRunFailed() {
        return value instanceof SplitRunFailedValue;
    }

    /**
     * Tests for BatchProcessorRunProcessedValue, the holder whose payload is
     * BatchProcessorRunCompletedWebhookEvent.
     */
    public boolean isBatchProcessorRunProcessed() {
        return value instanceof BatchProcessorRunProcessedValue;
    }

    /**
     * True for batch_processor_run.failed bodies and for events built by batchProcessorRunFailed.
     */
    public boolean isBatchProcessorRunFailed() {
        return value instanceof BatchProcessorRunFailedValue;
    }

    /**
     * Tests for BatchParseRunProcessedValue, whose payload type is
     * BatchParseRunCompletedWebhookEvent.
     */
    public boolean isBatchParseRunProcessed() {
        return value instanceof BatchParseRunProcessedValue;
    }

    /**
     * True only when the holder is BatchParseRunFailedValue; plain parse run failures answer at
     * isParseRunFailed.
     */
    public boolean isBatchParseRunFailed() {
        return value instanceof BatchParseRunFailedValue;
    }

    /**
     * Separate from the batch parse checks because parse_run.processed has its own holder.
     */
    public boolean isParseRunProcessed() {
        return value instanceof ParseRunProcessedValue;
    }

    /**
     * True exactly when getParseRunFailed would return a non-empty Optional.
     */
    public boolean isParseRunFailed() {
        return value instanceof ParseRunFailedValue;
    }

    /**
     * Tests for the holder registered under edit_run.processed.
     */
    public boolean isEditRunProcessed() {
        return value instanceof EditRunProcessedValue;
    }

    /**
     * Tests for the holder registered under edit_run.failed.
     */
    public boolean isEditRunFailed() {
        return value instanceof EditRunFailedValue;
    }

    /**
     * First of the resource checks; true for workflow.created bodies.
     */
    public boolean isWorkflowCreated() {
        return value instanceof WorkflowCreatedValue;
    }

    /**
     * True for workflow.deployed bodies and for events built by workflowDeployed.
     */
    public boolean isWorkflowDeployed() {
        return value instanceof WorkflowDeployedValue;
    }

    /**
     * True when the holder is WorkflowDeletedValue.
     */
    public boolean isWorkflowDeleted() {
        return value instanceof WorkflowDeletedValue;
    }

    /**
     * True for extractor.created bodies.
     */
    public boolean isExtractorCreated() {
        return value instanceof ExtractorCreatedValue;
    }

    /**
     * Not true for draft updates, which have their own holder and answer at
     * isExtractorDraftUpdated.
     */
    public boolean isExtractorUpdated() {
        return value instanceof ExtractorUpdatedValue;
    }

    /**
     * True for extractor.deleted bodies.
     */
    public boolean isExtractorDeleted() {
        return value instanceof ExtractorDeletedValue;
    }

    /**
     * True for extractor.draft.updated bodies only.
     */
    public boolean isExtractorDraftUpdated() {
        return value instanceof ExtractorDraftUpdatedValue;
    }

    /**
     * True for extractor.version.published bodies.
     */
    public boolean isExtractorVersionPublished() {
        return value instanceof ExtractorVersionPublishedValue;
    }

    /**
     * True for classifier.created bodies.
     */
    public boolean isClassifierCreated() {
        return value instanceof ClassifierCreatedValue;
    }

    /**
     * False for classifier.draft.updated, which has a separate holder.
     */
    public boolean isClassifierUpdated() {
        return value instanceof ClassifierUpdatedValue;
    }

    /**
     * True for classifier.deleted bodies.
     */
    public boolean isClassifierDeleted() {
        return value instanceof ClassifierDeletedValue;
    }

    /**
     * True for classifier.draft.updated bodies only.
     */
    public boolean isClassifierDraftUpdated() {
        return value instanceof ClassifierDraftUpdatedValue;
    }

    /**
     * True for classifier.version.published bodies.
     */
    public boolean isClassifierVersionPublished() {
        return value instanceof ClassifierVersionPublishedValue;
    }

    /**
     * True for splitter.created bodies.
     */
    public boolean isSplitterCreated() {
        return value instanceof SplitterCreatedValue;
    }

    /**
     * False for splitter.draft.updated, which has a separate holder.
     */
    public boolean isSplitterUpdated() {
        return value instanceof SplitterUpdatedValue;
    }

    /**
     * True for splitter.deleted bodies.
     */
    public boolean isSplitterDeleted() {
        return value instanceof SplitterDeletedValue;
    }

    /**
     * True for splitter.draft.updated bodies only.
     */
    public boolean isSplitterDraftUpdated() {
        return value instanceof SplitterDraftUpdatedValue;
    }

    /**
     * True for splitter.version.published bodies.
     */
    public boolean isSplitterVersionPublished() {
        return value instanceof SplitterVersionPublishedValue;
    }

    /**
     * True when Jackson fell back to the default holder because the eventType is not in the
     * subtype table. A factory-built event never answers true here, since no factory creates
     * _UnknownValue.
     */
    public boolean _isUnknown() {
        return value instanceof _UnknownValue;
    }

    /**
     * Each getter runs its is check before casting, so the cast cannot fail. A mismatched variant
     * gives Optional.empty(), and a null stored payload makes Optional.of throw
     * NullPointerException.
     */
    public Optional<WorkflowRunCompletedWebhookEvent> getWorkflowRunCompleted() {
        if (isWorkflowRunCompleted()) {
            return Optional.of(((WorkflowRunCompletedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Returns the failed-run payload exactly as stored, without copying it.
     */
    public Optional<WorkflowRunFailedWebhookEvent> getWorkflowRunFailed() {
        if (isWorkflowRunFailed()) {
            return Optional.of(((WorkflowRunFailedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Empty for every variant except needs-review, so callers can chain Optional methods without
     * first calling the is method.
     */
    public Optional<WorkflowRunNeedsReviewWebhookEvent> getWorkflowRunNeedsReview() {
        if (isWorkflowRunNeedsReview()) {
            return Optional.of(((WorkflowRunNeedsReviewValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Unwraps the payload from WorkflowRunRejectedValue after the is check confirms that holder.
     */
    public Optional<WorkflowRunRejectedWebhookEvent> getWorkflowRunRejected() {
        if (isWorkflowRunRejected()) {
            return Optional.of(((WorkflowRunRejectedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Empty unless the holder is WorkflowRunCancelledValue.
     */
    public Optional<WorkflowRunCancelledWebhookEvent> getWorkflowRunCancelled() {
        if (isWorkflowRunCancelled()) {
            return Optional.of(((WorkflowRunCancelledValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Returns the step-run payload; completed or failed run events give Optional.empty() here.
     */
    public Optional<WorkflowRunStepRunProcessedWebhookEvent> getWorkflowRunStepRunProcessed() {
        if (isWorkflowRunStepRunProcessed()) {
            return Optional.of(((WorkflowRunStepRunProcessedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for extract_run.processed events.
     */
    public Optional<ExtractRunProcessedWebhookEvent> getExtractRunProcessed() {
        if (isExtractRunProcessed()) {
            return Optional.of(((ExtractRunProcessedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for extract_run.failed events.
     */
    public Optional<ExtractRunFailedWebhookEvent> getExtractRunFailed() {
        if (isExtractRunFailed()) {
            return Optional.of(((ExtractRunFailedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for classify_run.processed events.
     */
    public Optional<ClassifyRunProcessedWebhookEvent> getClassifyRunProcessed() {
        if (isClassifyRunProcessed()) {
            return Optional.of(((ClassifyRunProcessedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for classify_run.failed events.
     */
    public Optional<ClassifyRunFailedWebhookEvent> getClassifyRunFailed() {
        if (isClassifyRunFailed()) {
            return Optional.of(((ClassifyRunFailedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for split_run.processed events.
     */
    public Optional<SplitRunProcessedWebhookEvent> getSplitRunProcessed() {
        if (isSplitRunProcessed()) {
            return Optional.of(((SplitRunProcessedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for split_run.failed events.
     */
    public Optional<SplitRunFailedWebhookEvent> getSplitRunFailed() {
        if (isSplitRunFailed()) {
            return Optional.of(((SplitRunFailedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * The Optional carries BatchProcessorRunCompletedWebhookEvent, the payload type stored by the
     * Processed holder.
     */
    public Optional<BatchProcessorRunCompletedWebhookEvent> getBatchProcessorRunProcessed() {
        if (isBatchProcessorRunProcessed()) {
            return Optional.of(((BatchProcessorRunProcessedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for batch_processor_run.failed events.
     */
    public Optional<BatchProcessorRunFailedWebhookEvent> getBatchProcessorRunFailed() {
        if (isBatchProcessorRunFailed()) {
            return Optional.of(((BatchProcessorRunFailedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * The Optional carries BatchParseRunCompletedWebhookEvent, the payload type stored by the
     * Processed holder.
     */
    public Optional<BatchParseRunCompletedWebhookEvent> getBatchParseRunProcessed() {
        if (isBatchParseRunProcessed()) {
            return Optional.of(((BatchParseRunProcessedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for batch_parse_run.failed events.
     */
    public Optional<BatchParseRunFailedWebhookEvent> getBatchParseRunFailed() {
        if (isBatchParseRunFailed()) {
            return Optional.of(((BatchParseRunFailedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for parse_run.processed events.
     */
    public Optional<ParseRunProcessedWebhookEvent> getParseRunProcessed() {
        if (isParseRunProcessed()) {
            return Optional.of(((ParseRunProcessedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for parse_run.failed events.
     */
    public Optional<ParseRunFailedWebhookEvent> getParseRunFailed() {
        if (isParseRunFailed()) {
            return Optional.of(((ParseRunFailedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for edit_run.processed events.
     */
    public Optional<EditRunProcessedWebhookEvent> getEditRunProcessed() {
        if (isEditRunProcessed()) {
            return Optional.of(((EditRunProcessedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for edit_run.failed events.
     */
    public Optional<EditRunFailedWebhookEvent> getEditRunFailed() {
        if (isEditRunFailed()) {
            return Optional.of(((EditRunFailedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for workflow.created events.
     */
    public Optional<WorkflowCreatedWebhookEvent> getWorkflowCreated() {
        if (isWorkflowCreated()) {
            return Optional.of(((WorkflowCreatedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for workflow.deployed events.
     */
    public Optional<WorkflowDeployedWebhookEvent> getWorkflowDeployed() {
        if (isWorkflowDeployed()) {
            return Optional.of(((WorkflowDeployedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for workflow.deleted events.
     */
    public Optional<WorkflowDeletedWebhookEvent> getWorkflowDeleted() {
        if (isWorkflowDeleted()) {
            return Optional.of(((WorkflowDeletedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for extractor.created events.
     */
    public Optional<ExtractorCreatedWebhookEvent> getExtractorCreated() {
        if (isExtractorCreated()) {
            return Optional.of(((ExtractorCreatedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for extractor.updated events; draft updates use getExtractorDraftUpdated.
     */
    public Optional<ExtractorUpdatedWebhookEvent> getExtractorUpdated() {
        if (isExtractorUpdated()) {
            return Optional.of(((ExtractorUpdatedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for extractor.deleted events.
     */
    public Optional<ExtractorDeletedWebhookEvent> getExtractorDeleted() {
        if (isExtractorDeleted()) {
            return Optional.of(((ExtractorDeletedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for extractor.draft.updated events.
     */
    public Optional<ExtractorDraftUpdatedWebhookEvent> getExtractorDraftUpdated() {
        if (isExtractorDraftUpdated()) {
            return Optional.of(((ExtractorDraftUpdatedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for extractor.version.published events.
     */
    public Optional<ExtractorVersionPublishedWebhookEvent> getExtractorVersionPublished() {
        if (isExtractorVersionPublished()) {
            return Optional.of(((ExtractorVersionPublishedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for classifier.created events.
     */
    public Optional<ClassifierCreatedWebhookEvent> getClassifierCreated() {
        if (isClassifierCreated()) {
            return Optional.of(((ClassifierCreatedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for classifier.updated events.
     */
    public Optional<ClassifierUpdatedWebhookEvent> getClassifierUpdated() {
        if (isClassifierUpdated()) {
            return Optional.of(((ClassifierUpdatedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for classifier.deleted events.
     */
    public Optional<ClassifierDeletedWebhookEvent> getClassifierDeleted() {
        if (isClassifierDeleted()) {
            return Optional.of(((ClassifierDeletedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for classifier.draft.updated events.
     */
    public Optional<ClassifierDraftUpdatedWebhookEvent> getClassifierDraftUpdated() {
        if (isClassifierDraftUpdated()) {
            return Optional.of(((ClassifierDraftUpdatedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for classifier.version.published events.
     */
    public Optional<ClassifierVersionPublishedWebhookEvent> getClassifierVersionPublished() {
        if (isClassifierVersionPublished()) {
            return Optional.of(((ClassifierVersionPublishedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for splitter.created events.
     */
    public Optional<SplitterCreatedWebhookEvent> getSplitterCreated() {
        if (isSplitterCreated()) {
            return Optional.of(((SplitterCreatedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for splitter.updated events.
     */
    public Optional<SplitterUpdatedWebhookEvent> getSplitterUpdated() {
        if (isSplitterUpdated()) {
            return Optional.of(((SplitterUpdatedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for splitter.deleted events.
     */
    public Optional<SplitterDeletedWebhookEvent> getSplitterDeleted() {
        if (isSplitterDeleted()) {
            return Optional.of(((SplitterDeletedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for splitter.draft.updated events.
     */
    public Optional<SplitterDraftUpdatedWebhookEvent> getSplitterDraftUpdated() {
        if (isSplitterDraftUpdated()) {
            return Optional.of(((SplitterDraftUpdatedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Present only for splitter.version.published events.
     */
    public Optional<SplitterVersionPublishedWebhookEvent> getSplitterVersionPublished() {
        if (isSplitterVersionPublished()) {
            return Optional.of(((SplitterVersionPublishedValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Returns the untyped object Jackson built for an unrecognized body; for a JSON object,
     * Jackson's untyped binding produces a Map. The caller must inspect its shape, because nothing
     * here maps it to a payload type.
     */
    public Optional<Object> _getUnknown() {
        if (_isUnknown()) {
            return Optional.of(((_UnknownValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * JsonValue on this private getter makes Jackson write a WebhookEvent as its Value alone, with
     * no wrapper object. The type info on Value then adds eventType to the output.
     */
    @JsonValue
    private Value getValue() {
        return this.value;
    }

    /**
     * This interface allows for the exhaustive handling of the various subtypes of
     * {@link ai.extend.types.WebhookEvent} in a type-safe manner. Implementers of this interface can handle each subtype
     * separately, and the compiler will throw an error if any subtypes are missing, ensuring that all
     * possible cases are covered.
     */
    public interface Visitor<T> {
        /**
         * Called only by WorkflowRunCompletedValue.visit; whatever it returns becomes the result
         * of WebhookEvent.visit.
         */
        T visitWorkflowRunCompleted(WorkflowRunCompletedWebhookEvent workflowRunCompleted);

        /**
         * Receives the payload of workflow_run.failed events.
         */
        T visitWorkflowRunFailed(WorkflowRunFailedWebhookEvent workflowRunFailed);

        /**
         * Receives the payload of workflow_run.needs_review events.
         */
        T visitWorkflowRunNeedsReview(WorkflowRunNeedsReviewWebhookEvent workflowRunNeedsReview);

        /**
         * Receives the payload of workflow_run.rejected events.
         */
        T visitWorkflowRunRejected(WorkflowRunRejectedWebhookEvent workflowRunRejected);

        /**
         * Receives the payload of workflow_run.cancelled events.
         */
        T visitWorkflowRunCancelled(WorkflowRunCancelledWebhookEvent workflowRunCancelled);

        /**
         * Receives the payload of workflow_run.step_run.processed events.
         */
        T visitWorkflowRunStepRunProcessed(WorkflowRunStepRunProcessedWebhookEvent workflowRunStepRunProcessed);

        /**
         * Receives the payload of extract_run.processed events.
         */
        T visitExtractRunProcessed(ExtractRunProcessedWebhookEvent extractRunProcessed);

        /**
         * Receives the payload of extract_run.failed events.
         */
        T visitExtractRunFailed(ExtractRunFailedWebhookEvent extractRunFailed);

        /**
         * Receives the payload of classify_run.processed events.
         */
        T visitClassifyRunProcessed(ClassifyRunProcessedWebhookEvent classifyRunProcessed);

        /**
         * Receives the payload of classify_run.failed events.
         */
        T visitClassifyRunFailed(ClassifyRunFailedWebhookEvent classifyRunFailed);

        /**
         * Receives the payload of split_run.processed events.
         */
        T visitSplitRunProcessed(SplitRunProcessedWebhookEvent splitRunProcessed);

        /**
         * Receives the payload of split_run.failed events.
         */
        T visitSplitRunFailed(SplitRunFailedWebhookEvent splitRunFailed);

        /**
         * Receives the Completed payload type for batch_processor_run.processed events.
         */
        T visitBatchProcessorRunProcessed(BatchProcessorRunCompletedWebhookEvent batchProcessorRunProcessed);

        /**
         * Receives the payload of batch_processor_run.failed events.
         */
        T visitBatchProcessorRunFailed(BatchProcessorRunFailedWebhookEvent batchProcessorRunFailed);

        /**
         * Receives the Completed payload type for batch_parse_run.processed events.
         */
        T visitBatchParseRunProcessed(BatchParseRunCompletedWebhookEvent batchParseRunProcessed);

        /**
         * Receives the payload of batch_parse_run.failed events.
         */
        T visitBatchParseRunFailed(BatchParseRunFailedWebhookEvent batchParseRunFailed);

        /**
         * Receives the payload of parse_run.processed events.
         */
        T visitParseRunProcessed(ParseRunProcessedWebhookEvent parseRunProcessed);

        /**
         * Receives the payload of parse_run.failed events.
         */
        T visitParseRunFailed(ParseRunFailedWebhookEvent parseRunFailed);

        /**
         * Receives the payload of edit_run.processed events.
         */
        T visitEditRunProcessed(EditRunProcessedWebhookEvent editRunProcessed);

        /**
         * Receives the payload of edit_run.failed events.
         */
        T visitEditRunFailed(EditRunFailedWebhookEvent editRunFailed);

        /**
         * Receives the payload of workflow.created events.
         */
        T visitWorkflowCreated(WorkflowCreatedWebhookEvent workflowCreated);

        /**
         * Receives the payload of workflow.deployed events.
         */
        T visitWorkflowDeployed(WorkflowDeployedWebhookEvent workflowDeployed);

        /**
         * Receives the payload of workflow.deleted events.
         */
        T visitWorkflowDeleted(WorkflowDeletedWebhookEvent workflowDeleted);

        /**
         * Receives the payload of extractor.created events.
         */
        T visitExtractorCreated(ExtractorCreatedWebhookEvent extractorCreated);

        /**
         * Receives the payload of extractor.updated events.
         */
        T visitExtractorUpdated(ExtractorUpdatedWebhookEvent extractorUpdated);

        /**
         * Receives the payload of extractor.deleted events.
         */
        T visitExtractorDeleted(ExtractorDeletedWebhookEvent extractorDeleted);

        /**
         * Receives the payload of extractor.draft.updated events.
         */
        T visitExtractorDraftUpdated(ExtractorDraftUpdatedWebhookEvent extractorDraftUpdated);

        /**
         * Receives the payload of extractor.version.published events.
         */
        T visitExtractorVersionPublished(ExtractorVersionPublishedWebhookEvent extractorVersionPublished);

        /**
         * Receives the payload of classifier.created events.
         */
        T visitClassifierCreated(ClassifierCreatedWebhookEvent classifierCreated);

        /**
         * Receives the payload of classifier.updated events.
         */
        T visitClassifierUpdated(ClassifierUpdatedWebhookEvent classifierUpdated);

        /**
         * Receives the payload of classifier.deleted events.
         */
        T visitClassifierDeleted(ClassifierDeletedWebhookEvent classifierDeleted);

        /**
         * Receives the payload of classifier.draft.updated events.
         */
        T visitClassifierDraftUpdated(ClassifierDraftUpdatedWebhookEvent classifierDraftUpdated);

        /**
         * Receives the payload of classifier.version.published events.
         */
        T visitClassifierVersionPublished(ClassifierVersionPublishedWebhookEvent classifierVersionPublished);

        /**
         * Receives the payload of splitter.created events.
         */
        T visitSplitterCreated(SplitterCreatedWebhookEvent splitterCreated);

        /**
         * Receives the payload of splitter.updated events.
         */
        T visitSplitterUpdated(SplitterUpdatedWebhookEvent splitterUpdated);

        /**
         * Receives the payload of splitter.deleted events.
         */
        T visitSplitterDeleted(SplitterDeletedWebhookEvent splitterDeleted);

        /**
         * Receives the payload of splitter.draft.updated events.
         */
        T visitSplitterDraftUpdated(SplitterDraftUpdatedWebhookEvent splitterDraftUpdated);

        /**
         * Receives the payload of splitter.version.published events.
         */
        T visitSplitterVersionPublished(SplitterVersionPublishedWebhookEvent splitterVersionPublished);

        /**
         * Receives the untyped object held by _UnknownValue. Handlers must accept any shape, since
         * nothing checks it against a payload type.
         */
        T _visitUnknown(Object unknownType);
    }

    /**
     * Holder for workflow_run.completed. JsonTypeName supplies the id Jackson matches against
     * eventType. JsonIgnoreProperties drops eventType before the remaining properties reach the
     * unwrapped payload, because visible = true on Value leaves that property in the stream.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("workflow_run.completed")
    private static final class WorkflowRunCompletedValue implements Value {
        /**
         * JsonUnwrapped places the payload's properties at the top level of the JSON beside
         * eventType rather than in a nested object. The field is not final because Jackson assigns
         * it after the empty creator has built the holder.
         */
        @JsonUnwrapped
        private WorkflowRunCompletedWebhookEvent value;

        /**
         * Jackson instantiates the holder through this empty creator, then fills the annotated
         * private field from the unwrapped properties.
         */
        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private WorkflowRunCompletedValue() {
        }

        /**
         * Used by the workflowRunCompleted factory; reading from JSON goes through the empty
         * creator instead.
         */
        private WorkflowRunCompletedValue(WorkflowRunCompletedWebhookEvent value) {
            this.value = value;
        }

        /**
         * The single line tying this holder to visitWorkflowRunCompleted; pointing it at another
         * visitor method would silently misroute these events.
         */
        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitWorkflowRunCompleted(value);
        }

        /**
         * Equal only to another holder of this same class with an equal payload; the identity
         * check returns early when both references are the same object.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof WorkflowRunCompletedValue && equalTo((WorkflowRunCompletedValue) other);
        }

        /**
         * Calls equals on this side's payload, so a null payload here throws NullPointerException.
         * A null payload on the other side compares unequal under the standard equals contract.
         */
        private boolean equalTo(WorkflowRunCompletedValue other) {
            return value.equals(other.value);
        }

        /**
         * Objects.hash wraps the single field in an array, giving 31 plus the payload hash. A
         * payload hash of 5 yields 36, and a null payload yields 31.
         */
        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        /**
         * Prints WebhookEvent{value: ...} without the variant name, so holders of different
         * variants whose payloads print alike produce identical strings.
         */
        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for workflow_run.failed; its JsonTypeName must match what the sender writes in
     * eventType, or the body falls to _UnknownValue.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("workflow_run.failed")
    private static final class WorkflowRunFailedValue implements Value {
        @JsonUnwrapped
        private WorkflowRunFailedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private WorkflowRunFailedValue() {
        }

        private WorkflowRunFailedValue(WorkflowRunFailedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // The only link between the failed holder and visitWorkflowRunFailed.
            return visitor.visitWorkflowRunFailed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof WorkflowRunFailedValue && equalTo((WorkflowRunFailedValue) other);
        }

        private boolean equalTo(WorkflowRunFailedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            // Same formula as the other holders: a payload hash of 100 gives 131.
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for workflow_run.needs_review; eventType is stripped here so the unwrapped payload
     * never sees it.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("workflow_run.needs_review")
    private static final class WorkflowRunNeedsReviewValue implements Value {
        @JsonUnwrapped
        private WorkflowRunNeedsReviewWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private WorkflowRunNeedsReviewValue() {
        }

        private WorkflowRunNeedsReviewValue(WorkflowRunNeedsReviewWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitWorkflowRunNeedsReview(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // instanceof on the final class rules out equality with any other variant, even one
            // holding an equal payload object.
            return other instanceof WorkflowRunNeedsReviewValue && equalTo((WorkflowRunNeedsReviewValue) other);
        }

        private boolean equalTo(WorkflowRunNeedsReviewValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for workflow_run.rejected.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("workflow_run.rejected")
    private static final class WorkflowRunRejectedValue implements Value {
        @JsonUnwrapped
        private WorkflowRunRejectedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private WorkflowRunRejectedValue() {
        }

        private WorkflowRunRejectedValue(WorkflowRunRejectedWebhookEvent value) {
            // Called only from workflowRunRejected; Jackson never uses this constructor.
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitWorkflowRunRejected(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof WorkflowRunRejectedValue && equalTo((WorkflowRunRejectedValue) other);
        }

        private boolean equalTo(WorkflowRunRejectedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for workflow_run.cancelled.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("workflow_run.cancelled")
    private static final class WorkflowRunCancelledValue implements Value {
        @JsonUnwrapped
        private WorkflowRunCancelledWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private WorkflowRunCancelledValue() {
        }

        private WorkflowRunCancelledValue(WorkflowRunCancelledWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitWorkflowRunCancelled(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof WorkflowRunCancelledValue && equalTo((WorkflowRunCancelledValue) other);
        }

        private boolean equalTo(WorkflowRunCancelledValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            // The addition overflows for large payload hashes: a payload hash of Integer.MAX_VALUE
            // wraps to -2147483618. That is harmless, since hash codes only need to be consistent.
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for workflow_run.step_run.processed; the whole dotted string is a single type id.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("workflow_run.step_run.processed")
    private static final class WorkflowRunStepRunProcessedValue implements Value {
        @JsonUnwrapped
        private WorkflowRunStepRunProcessedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private WorkflowRunStepRunProcessedValue() {
        }

        private WorkflowRunStepRunProcessedValue(WorkflowRunStepRunProcessedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Sends step-run payloads to their own visitor method, separate from completed or
            // failed runs.
            return visitor.visitWorkflowRunStepRunProcessed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof WorkflowRunStepRunProcessedValue && equalTo((WorkflowRunStepRunProcessedValue) other);
        }

        private boolean equalTo(WorkflowRunStepRunProcessedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for extract_run.processed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("extract_run.processed")
    private static final class ExtractRunProcessedValue implements Value {
        /**
         * Jackson reaches this private field because the annotation makes it visible for binding;
         * no setter is needed.
         */
        @JsonUnwrapped
        private ExtractRunProcessedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ExtractRunProcessedValue() {
        }

        private ExtractRunProcessedValue(ExtractRunProcessedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitExtractRunProcessed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ExtractRunProcessedValue && equalTo((ExtractRunProcessedValue) other);
        }

        private boolean equalTo(ExtractRunProcessedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for extract_run.failed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("extract_run.failed")
    private static final class ExtractRunFailedValue implements Value {
        @JsonUnwrapped
        private ExtractRunFailedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ExtractRunFailedValue() {
        }

        private ExtractRunFailedValue(ExtractRunFailedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitExtractRunFailed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ExtractRunFailedValue && equalTo((ExtractRunFailedValue) other);
        }

        private boolean equalTo(ExtractRunFailedValue other) {
            // Delegates equality wholly to the payload type's equals; this holder adds no fields
            // of its own to compare.
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for classify_run.processed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("classify_run.processed")
    private static final class ClassifyRunProcessedValue implements Value {
        @JsonUnwrapped
        private ClassifyRunProcessedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ClassifyRunProcessedValue() {
        }

        private ClassifyRunProcessedValue(ClassifyRunProcessedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitClassifyRunProcessed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ClassifyRunProcessedValue && equalTo((ClassifyRunProcessedValue) other);
        }

        private boolean equalTo(ClassifyRunProcessedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            // The string shows only the payload, so logs cannot tell this variant from
            // classify_run.failed by the prefix alone.
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for classify_run.failed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("classify_run.failed")
    private static final class ClassifyRunFailedValue implements Value {
        @JsonUnwrapped
        private ClassifyRunFailedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ClassifyRunFailedValue() {
        }

        private ClassifyRunFailedValue(ClassifyRunFailedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitClassifyRunFailed.
            return visitor.visitClassifyRunFailed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ClassifyRunFailedValue && equalTo((ClassifyRunFailedValue) other);
        }

        private boolean equalTo(ClassifyRunFailedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for split_run.processed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("split_run.processed")
    private static final class SplitRunProcessedValue implements Value {
        @JsonUnwrapped
        private SplitRunProcessedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private SplitRunProcessedValue() {
        }

        private SplitRunProcessedValue(SplitRunProcessedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitSplitRunProcessed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // A SplitRunFailedValue holding an equal payload is still unequal, because the
            // instanceof test fails first.
            return other instanceof SplitRunProcessedValue && equalTo((SplitRunProcessedValue) other);
        }

        private boolean equalTo(SplitRunProcessedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for split_run.failed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("split_run.failed")
    private static final class SplitRunFailedValue implements Value {
        @JsonUnwrapped
        private SplitRunFailedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private SplitRunFailedValue() {
        }

        private SplitRunFailedValue(SplitRunFailedWebhookEvent value) {
            // Reached only through splitRunFailed; parsed bodies use the empty creator.
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitSplitRunFailed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof SplitRunFailedValue && equalTo((SplitRunFailedValue) other);
        }

        private boolean equalTo(SplitRunFailedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for batch_processor_run.processed, whose payload field is typed
     * BatchProcessorRunCompletedWebhookEvent; Jackson binds the unwrapped properties to that
     * class.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("batch_processor_run.processed")
    private static final class BatchProcessorRunProcessedValue implements Value {
        @JsonUnwrapped
        private BatchProcessorRunCompletedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private BatchProcessorRunProcessedValue() {
        }

        private BatchProcessorRunProcessedValue(BatchProcessorRunCompletedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Passes the Completed payload to visitBatchProcessorRunProcessed.
            return visitor.visitBatchProcessorRunProcessed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof BatchProcessorRunProcessedValue && equalTo((BatchProcessorRunProcessedValue) other);
        }

        private boolean equalTo(BatchProcessorRunProcessedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for batch_processor_run.failed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("batch_processor_run.failed")
    private static final class BatchProcessorRunFailedValue implements Value {
        @JsonUnwrapped
        private BatchProcessorRunFailedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private BatchProcessorRunFailedValue() {
        }

        private BatchProcessorRunFailedValue(BatchProcessorRunFailedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitBatchProcessorRunFailed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof BatchProcessorRunFailedValue && equalTo((BatchProcessorRunFailedValue) other);
        }

        private boolean equalTo(BatchProcessorRunFailedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            // With a payload hash of 0, the result is 31, the same as for a null payload.
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for batch_parse_run.processed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("batch_parse_run.processed")
    private static final class BatchParseRunProcessedValue implements Value {
        /**
         * Typed as the Completed payload even though the id and method names say processed.
         */
        @JsonUnwrapped
        private BatchParseRunCompletedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private BatchParseRunProcessedValue() {
        }

        private BatchParseRunProcessedValue(BatchParseRunCompletedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitBatchParseRunProcessed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof BatchParseRunProcessedValue && equalTo((BatchParseRunProcessedValue) other);
        }

        private boolean equalTo(BatchParseRunProcessedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for batch_parse_run.failed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("batch_parse_run.failed")
    private static final class BatchParseRunFailedValue implements Value {
        @JsonUnwrapped
        private BatchParseRunFailedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private BatchParseRunFailedValue() {
        }

        private BatchParseRunFailedValue(BatchParseRunFailedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitBatchParseRunFailed.
            return visitor.visitBatchParseRunFailed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof BatchParseRunFailedValue && equalTo((BatchParseRunFailedValue) other);
        }

        private boolean equalTo(BatchParseRunFailedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for parse_run.processed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("parse_run.processed")
    private static final class ParseRunProcessedValue implements Value {
        @JsonUnwrapped
        private ParseRunProcessedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ParseRunProcessedValue() {
        }

        private ParseRunProcessedValue(ParseRunProcessedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitParseRunProcessed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Compares only against ParseRunProcessedValue, never against the batch parse holders.
            return other instanceof ParseRunProcessedValue && equalTo((ParseRunProcessedValue) other);
        }

        private boolean equalTo(ParseRunProcessedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for parse_run.failed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("parse_run.failed")
    private static final class ParseRunFailedValue implements Value {
        @JsonUnwrapped
        private ParseRunFailedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ParseRunFailedValue() {
        }

        private ParseRunFailedValue(ParseRunFailedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitParseRunFailed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ParseRunFailedValue && equalTo((ParseRunFailedValue) other);
        }

        private boolean equalTo(ParseRunFailedValue other) {
            // Payload equality decides the result; two holders wrapping the same reference are
            // equal.
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for edit_run.processed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("edit_run.processed")
    private static final class EditRunProcessedValue implements Value {
        @JsonUnwrapped
        private EditRunProcessedWebhookEvent value;

        /**
         * Lets Jackson construct the holder before any payload exists; without a usable creator
         * this private class could not be instantiated during reading.
         */
        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private EditRunProcessedValue() {
        }

        private EditRunProcessedValue(EditRunProcessedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitEditRunProcessed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof EditRunProcessedValue && equalTo((EditRunProcessedValue) other);
        }

        private boolean equalTo(EditRunProcessedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for edit_run.failed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("edit_run.failed")
    private static final class EditRunFailedValue implements Value {
        @JsonUnwrapped
        private EditRunFailedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private EditRunFailedValue() {
        }

        private EditRunFailedValue(EditRunFailedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitEditRunFailed.
            return visitor.visitEditRunFailed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof EditRunFailedValue && equalTo((EditRunFailedValue) other);
        }

        private boolean equalTo(EditRunFailedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for workflow.created, the first of the resource-event holders.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("workflow.created")
    private static final class WorkflowCreatedValue implements Value {
        @JsonUnwrapped
        private WorkflowCreatedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private WorkflowCreatedValue() {
        }

        private WorkflowCreatedValue(WorkflowCreatedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitWorkflowCreated(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof WorkflowCreatedValue && equalTo((WorkflowCreatedValue) other);
        }

        private boolean equalTo(WorkflowCreatedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            // Same output format as the run holders, so the resource type does not appear in the
            // string.
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for workflow.deployed.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("workflow.deployed")
    private static final class WorkflowDeployedValue implements Value {
        @JsonUnwrapped
        private WorkflowDeployedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private WorkflowDeployedValue() {
        }

        private WorkflowDeployedValue(WorkflowDeployedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitWorkflowDeployed.
            return visitor.visitWorkflowDeployed(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof WorkflowDeployedValue && equalTo((WorkflowDeployedValue) other);
        }

        private boolean equalTo(WorkflowDeployedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for workflow.deleted.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("workflow.deleted")
    private static final class WorkflowDeletedValue implements Value {
        @JsonUnwrapped
        private WorkflowDeletedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private WorkflowDeletedValue() {
        }

        private WorkflowDeletedValue(WorkflowDeletedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitWorkflowDeleted(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Equal only to another WorkflowDeletedValue with an equal payload.
            return other instanceof WorkflowDeletedValue && equalTo((WorkflowDeletedValue) other);
        }

        private boolean equalTo(WorkflowDeletedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for extractor.created.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("extractor.created")
    private static final class ExtractorCreatedValue implements Value {
        @JsonUnwrapped
        private ExtractorCreatedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ExtractorCreatedValue() {
        }

        private ExtractorCreatedValue(ExtractorCreatedWebhookEvent value) {
            // Stores the reference handed to extractorCreated.
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitExtractorCreated(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ExtractorCreatedValue && equalTo((ExtractorCreatedValue) other);
        }

        private boolean equalTo(ExtractorCreatedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for extractor.updated.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("extractor.updated")
    private static final class ExtractorUpdatedValue implements Value {
        @JsonUnwrapped
        private ExtractorUpdatedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ExtractorUpdatedValue() {
        }

        private ExtractorUpdatedValue(ExtractorUpdatedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitExtractorUpdated, never to the draft-updated method.
            return visitor.visitExtractorUpdated(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ExtractorUpdatedValue && equalTo((ExtractorUpdatedValue) other);
        }

        private boolean equalTo(ExtractorUpdatedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for extractor.deleted.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("extractor.deleted")
    private static final class ExtractorDeletedValue implements Value {
        @JsonUnwrapped
        private ExtractorDeletedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ExtractorDeletedValue() {
        }

        private ExtractorDeletedValue(ExtractorDeletedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitExtractorDeleted(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ExtractorDeletedValue && equalTo((ExtractorDeletedValue) other);
        }

        private boolean equalTo(ExtractorDeletedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            // A payload hash of -31 makes this return 0.
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for extractor.draft.updated.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("extractor.draft.updated")
    private static final class ExtractorDraftUpdatedValue implements Value {
        @JsonUnwrapped
        private ExtractorDraftUpdatedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ExtractorDraftUpdatedValue() {
        }

        private ExtractorDraftUpdatedValue(ExtractorDraftUpdatedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitExtractorDraftUpdated.
            return visitor.visitExtractorDraftUpdated(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ExtractorDraftUpdatedValue && equalTo((ExtractorDraftUpdatedValue) other);
        }

        private boolean equalTo(ExtractorDraftUpdatedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for extractor.version.published.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("extractor.version.published")
    private static final class ExtractorVersionPublishedValue implements Value {
        @JsonUnwrapped
        private ExtractorVersionPublishedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ExtractorVersionPublishedValue() {
        }

        private ExtractorVersionPublishedValue(ExtractorVersionPublishedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitExtractorVersionPublished(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Equal only to another ExtractorVersionPublishedValue with an equal payload.
            return other instanceof ExtractorVersionPublishedValue && equalTo((ExtractorVersionPublishedValue) other);
        }

        private boolean equalTo(ExtractorVersionPublishedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for classifier.created.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("classifier.created")
    private static final class ClassifierCreatedValue implements Value {
        @JsonUnwrapped
        private ClassifierCreatedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ClassifierCreatedValue() {
        }

        private ClassifierCreatedValue(ClassifierCreatedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitClassifierCreated(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ClassifierCreatedValue && equalTo((ClassifierCreatedValue) other);
        }

        private boolean equalTo(ClassifierCreatedValue other) {
            // Equality rests on the payload type's equals implementation.
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for classifier.updated.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("classifier.updated")
    private static final class ClassifierUpdatedValue implements Value {
        @JsonUnwrapped
        private ClassifierUpdatedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ClassifierUpdatedValue() {
        }

        private ClassifierUpdatedValue(ClassifierUpdatedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitClassifierUpdated.
            return visitor.visitClassifierUpdated(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ClassifierUpdatedValue && equalTo((ClassifierUpdatedValue) other);
        }

        private boolean equalTo(ClassifierUpdatedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for classifier.deleted.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("classifier.deleted")
    private static final class ClassifierDeletedValue implements Value {
        @JsonUnwrapped
        private ClassifierDeletedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ClassifierDeletedValue() {
        }

        private ClassifierDeletedValue(ClassifierDeletedWebhookEvent value) {
            // Stores the reference handed to classifierDeleted.
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitClassifierDeleted(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ClassifierDeletedValue && equalTo((ClassifierDeletedValue) other);
        }

        private boolean equalTo(ClassifierDeletedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for classifier.draft.updated.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("classifier.draft.updated")
    private static final class ClassifierDraftUpdatedValue implements Value {
        @JsonUnwrapped
        private ClassifierDraftUpdatedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ClassifierDraftUpdatedValue() {
        }

        private ClassifierDraftUpdatedValue(ClassifierDraftUpdatedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitClassifierDraftUpdated.
            return visitor.visitClassifierDraftUpdated(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ClassifierDraftUpdatedValue && equalTo((ClassifierDraftUpdatedValue) other);
        }

        private boolean equalTo(ClassifierDraftUpdatedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for classifier.version.published.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("classifier.version.published")
    private static final class ClassifierVersionPublishedValue implements Value {
        @JsonUnwrapped
        private ClassifierVersionPublishedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private ClassifierVersionPublishedValue() {
        }

        private ClassifierVersionPublishedValue(ClassifierVersionPublishedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitClassifierVersionPublished(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ClassifierVersionPublishedValue && equalTo((ClassifierVersionPublishedValue) other);
        }

        private boolean equalTo(ClassifierVersionPublishedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            // Consistent with equals: equal payloads give equal hashes, since the result depends
            // only on the payload hash.
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for splitter.created.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("splitter.created")
    private static final class SplitterCreatedValue implements Value {
        @JsonUnwrapped
        private SplitterCreatedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private SplitterCreatedValue() {
        }

        private SplitterCreatedValue(SplitterCreatedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitSplitterCreated.
            return visitor.visitSplitterCreated(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof SplitterCreatedValue && equalTo((SplitterCreatedValue) other);
        }

        private boolean equalTo(SplitterCreatedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for splitter.updated.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("splitter.updated")
    private static final class SplitterUpdatedValue implements Value {
        @JsonUnwrapped
        private SplitterUpdatedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private SplitterUpdatedValue() {
        }

        private SplitterUpdatedValue(SplitterUpdatedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitSplitterUpdated(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Equal only to another SplitterUpdatedValue with an equal payload.
            return other instanceof SplitterUpdatedValue && equalTo((SplitterUpdatedValue) other);
        }

        private boolean equalTo(SplitterUpdatedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for splitter.deleted.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("splitter.deleted")
    private static final class SplitterDeletedValue implements Value {
        @JsonUnwrapped
        private SplitterDeletedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private SplitterDeletedValue() {
        }

        private SplitterDeletedValue(SplitterDeletedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitSplitterDeleted.
            return visitor.visitSplitterDeleted(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof SplitterDeletedValue && equalTo((SplitterDeletedValue) other);
        }

        private boolean equalTo(SplitterDeletedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for splitter.draft.updated.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("splitter.draft.updated")
    private static final class SplitterDraftUpdatedValue implements Value {
        @JsonUnwrapped
        private SplitterDraftUpdatedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private SplitterDraftUpdatedValue() {
        }

        private SplitterDraftUpdatedValue(SplitterDraftUpdatedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitSplitterDraftUpdated.
            return visitor.visitSplitterDraftUpdated(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof SplitterDraftUpdatedValue && equalTo((SplitterDraftUpdatedValue) other);
        }

        private boolean equalTo(SplitterDraftUpdatedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Holder for splitter.version.published, the last registered id.
     */
    @JsonIgnoreProperties("eventType")
    @JsonTypeName("splitter.version.published")
    private static final class SplitterVersionPublishedValue implements Value {
        @JsonUnwrapped
        private SplitterVersionPublishedWebhookEvent value;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        private SplitterVersionPublishedValue() {
        }

        private SplitterVersionPublishedValue(SplitterVersionPublishedWebhookEvent value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            // Routes the payload to visitSplitterVersionPublished.
            return visitor.visitSplitterVersionPublished(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof SplitterVersionPublishedValue && equalTo((SplitterVersionPublishedValue) other);
        }

        private boolean equalTo(SplitterVersionPublishedValue other) {
            return value.equals(other.value);
        }

        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "value: " + value + "}";
        }
    }

    /**
     * Catch-all holder named as defaultImpl on Value, so a body whose eventType the subtype table
     * does not list lands here instead of failing deserialization.
     */
    @JsonIgnoreProperties("eventType")
    private static final class _UnknownValue implements Value {
        /**
         * Compared, hashed and printed together with value, unlike the typed holders, which use
         * the payload alone.
         */
        private String type;

        /**
         * JsonValue marks this stored object as the holder's serialized form, in place of a typed
         * payload with unwrapped fields.
         */
        @JsonValue
        private Object value;

        /**
         * Selected as a DELEGATING creator, so Jackson hands the whole unrecognized event to this
         * parameter when it builds the catch-all.
         */
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        private _UnknownValue(Object value) {
            // Keeps the object Jackson produced for the whole body unchanged; for a JSON object,
            // Jackson's untyped binding gives a Map.
            this.value = value;
        }

        /**
         * Hands the stored object to _visitUnknown, which is how visitors see events whose type is
         * not in the subtype table.
         */
        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor._visitUnknown(value);
        }

        /**
         * Equal only to another _UnknownValue whose type and value are both equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof _UnknownValue && equalTo((_UnknownValue) other);
        }

        private boolean equalTo(_UnknownValue other) {
            return type.equals(other.type) && value.equals(other.value);
        }

        /**
         * Objects.hash over two fields gives 961 + 31 × hash(type) + hash(value). With both null
         * that is 961; a type hash of 1 and a value hash of 2 give 994.
         */
        @java.lang.Override
        public int hashCode() {
            return Objects.hash(this.type, this.value);
        }

        /**
         * Unlike the typed holders, this string includes type before value.
         */
        @java.lang.Override
        public String toString() {
            return "WebhookEvent{" + "type: " + type + ", " + "value: " + value + "}";
        }
    }

    /**
     * NAME ids come from each holder's JsonTypeName and are read from the eventType property.
     * visible = true also leaves that property among the regular ones, which is why each holder
     * ignores eventType. defaultImpl routes unlisted ids to _UnknownValue.
     */
    @JsonTypeInfo(
            use = JsonTypeInfo.Id.NAME,
            property = "eventType",
            visible = true,
            defaultImpl = _UnknownValue.class
    )
    @JsonSubTypes({
            // Registers each holder so its JsonTypeName can be matched. A new holder must be added
            // here, as well as to the Visitor, the factories and the is and get methods, or bodies
            // with its id will fall to _UnknownValue.
            @JsonSubTypes.Type(WorkflowRunCompletedValue.class),
            @JsonSubTypes.Type(WorkflowRunFailedValue.class),
            @JsonSubTypes.Type(WorkflowRunNeedsReviewValue.class),
            @JsonSubTypes.Type(WorkflowRunRejectedValue.class),
            @JsonSubTypes.Type(WorkflowRunCancelledValue.class),
            @JsonSubTypes.Type(WorkflowRunStepRunProcessedValue.class),
            @JsonSubTypes.Type(ExtractRunProcessedValue.class),
            @JsonSubTypes.Type(ExtractRunFailedValue.class),
            @JsonSubTypes.Type(ClassifyRunProcessedValue.class),
            @JsonSubTypes.Type(ClassifyRunFailedValue.class),
            @JsonSubTypes.Type(SplitRunProcessedValue.class),
            @JsonSubTypes.Type(SplitRunFailedValue.class),
            @JsonSubTypes.Type(BatchProcessorRunProcessedValue.class),
            @JsonSubTypes.Type(BatchProcessorRunFailedValue.class),
            @JsonSubTypes.Type(BatchParseRunProcessedValue.class),
            @JsonSubTypes.Type(BatchParseRunFailedValue.class),
            @JsonSubTypes.Type(ParseRunProcessedValue.class),
            @JsonSubTypes.Type(ParseRunFailedValue.class),
            @JsonSubTypes.Type(EditRunProcessedValue.class),
            @JsonSubTypes.Type(EditRunFailedValue.class),
            @JsonSubTypes.Type(WorkflowCreatedValue.class),
            @JsonSubTypes.Type(WorkflowDeployedValue.class),
            @JsonSubTypes.Type(WorkflowDeletedValue.class),
            @JsonSubTypes.Type(ExtractorCreatedValue.class),
            @JsonSubTypes.Type(ExtractorUpdatedValue.class),
            @JsonSubTypes.Type(ExtractorDeletedValue.class),
            @JsonSubTypes.Type(ExtractorDraftUpdatedValue.class),
            @JsonSubTypes.Type(ExtractorVersionPublishedValue.class),
            @JsonSubTypes.Type(ClassifierCreatedValue.class),
            @JsonSubTypes.Type(ClassifierUpdatedValue.class),
            @JsonSubTypes.Type(ClassifierDeletedValue.class),
            @JsonSubTypes.Type(ClassifierDraftUpdatedValue.class),
            @JsonSubTypes.Type(ClassifierVersionPublishedValue.class),
            @JsonSubTypes.Type(SplitterCreatedValue.class),
            @JsonSubTypes.Type(SplitterUpdatedValue.class),
            @JsonSubTypes.Type(SplitterDeletedValue.class),
            @JsonSubTypes.Type(SplitterDraftUpdatedValue.class),
            @JsonSubTypes.Type(SplitterVersionPublishedValue.class)
    })
    @JsonIgnoreProperties(ignoreUnknown = true)
    private interface Value {
        <T> T visit(Visitor<T> visitor);
    }
}
