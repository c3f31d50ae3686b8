/*
 * Models a webhook event type as an open set of values. Each public constant pairs a tag from the
 * nested Value enum with its exact wire string. valueOf turns an incoming string into the matching
 * constant, or into a fresh UNKNOWN instance that keeps the raw text. toString, marked @JsonValue,
 * writes that text back out, so Jackson round-trips any string, known or not. equals and hashCode
 * depend on the string alone. visit dispatches on the tag to one Visitor method per known value,
 * and unknown strings go to visitUnknown.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Instances are immutable. The constructor is package-private, so code outside ai.extend.types can
 * only get instances from the constants or from valueOf.
 */
public final class WebhookEndpointEventType {
    /**
     * Each constant is created once when the class loads, and valueOf returns that same object for
     * its string. Known values can therefore be compared with ==. An unrecognised string gets a
     * new object on every call, so equals is the general comparison.
     */
    public static final WebhookEndpointEventType CLASSIFIER_UPDATED =
            new WebhookEndpointEventType(Value.CLASSIFIER_UPDATED, "classifier.updated");

    public static final WebhookEndpointEventType EXTRACTOR_UPDATED =
            new WebhookEndpointEventType(Value.EXTRACTOR_UPDATED, "extractor.updated");

    public static final WebhookEndpointEventType SPLITTER_CREATED =
            new WebhookEndpointEventType(Value.SPLITTER_CREATED, "splitter.created");

    /**
     * Wire strings put dots between parts and underscores inside a part, as in
     * "extract_run.processed". The case in valueOf must hold identical text, or that string
     * decodes as UNKNOWN instead of this constant.
     */
    public static final WebhookEndpointEventType EXTRACT_RUN_PROCESSED =
            new WebhookEndpointEventType(Value.EXTRACT_RUN_PROCESSED, "extract_run.processed");

    public static final WebhookEndpointEventType EXTRACT_RUN_FAILED =
            new WebhookEndpointEventType(Value.EXTRACT_RUN_FAILED, "extract_run.failed");

    public static final WebhookEndpointEventType EDIT_RUN_PROCESSED =
            new WebhookEndpointEventType(Value.EDIT_RUN_PROCESSED, "edit_run.processed");

    public static final WebhookEndpointEventType WORKFLOW_DELETED =
            new WebhookEndpointEventType(Value.WORKFLOW_DELETED, "workflow.deleted");

    public static final WebhookEndpointEventType WORKFLOW_DEPLOYED =
            new WebhookEndpointEventType(Value.WORKFLOW_DEPLOYED, "workflow.deployed");

    public static final WebhookEndpointEventType CLASSIFIER_DELETED =
            new WebhookEndpointEventType(Value.CLASSIFIER_DELETED, "classifier.deleted");

    public static final WebhookEndpointEventType BATCH_PROCESSOR_RUN_PROCESSED =
            new WebhookEndpointEventType(Value.BATCH_PROCESSOR_RUN_PROCESSED, "batch_processor_run.processed");

    public static final WebhookEndpointEventType SPLITTER_DELETED =
            new WebhookEndpointEventType(Value.SPLITTER_DELETED, "splitter.deleted");

    public static final WebhookEndpointEventType BATCH_PROCESSOR_RUN_FAILED =
            new WebhookEndpointEventType(Value.BATCH_PROCESSOR_RUN_FAILED, "batch_processor_run.failed");

    /**
     * Some strings have three dot-separated parts, like "classifier.version.published". valueOf
     * matches the whole string literally and never splits it on dots.
     */
    public static final WebhookEndpointEventType CLASSIFIER_VERSION_PUBLISHED =
            new WebhookEndpointEventType(Value.CLASSIFIER_VERSION_PUBLISHED, "classifier.version.published");

    public static final WebhookEndpointEventType SPLITTER_DRAFT_UPDATED =
            new WebhookEndpointEventType(Value.SPLITTER_DRAFT_UPDATED, "splitter.draft.updated");

    public static final WebhookEndpointEventType EXTRACTOR_VERSION_PUBLISHED =
            new WebhookEndpointEventType(Value.EXTRACTOR_VERSION_PUBLISHED, "extractor.version.published");

    public static final WebhookEndpointEventType SPLIT_RUN_PROCESSED =
            new WebhookEndpointEventType(Value.SPLIT_RUN_PROCESSED, "split_run.processed");

    public static final WebhookEndpointEventType BATCH_PARSE_RUN_PROCESSED =
            new WebhookEndpointEventType(Value.BATCH_PARSE_RUN_PROCESSED, "batch_parse_run.processed");

    public static final WebhookEndpointEventType WORKFLOW_CREATED =
            new WebhookEndpointEventType(Value.WORKFLOW_CREATED, "workflow.created");

    public static final WebhookEndpointEventType CLASSIFY_RUN_FAILED =
            new WebhookEndpointEventType(Value.CLASSIFY_RUN_FAILED, "classify_run.failed");

    public static final WebhookEndpointEventType EXTRACTOR_DELETED =
            new WebhookEndpointEventType(Value.EXTRACTOR_DELETED, "extractor.deleted");

    public static final WebhookEndpointEventType CLASSIFIER_CREATED =
            new WebhookEndpointEventType(Value.CLASSIFIER_CREATED, "classifier.created");

    public static final WebhookEndpointEventType CLASSIFY_RUN_PROCESSED =
            new WebhookEndpointEventType(Value.CLASSIFY_RUN_PROCESSED, "classify_run.processed");

    public static final WebhookEndpointEventType EDIT_RUN_FAILED =
            new WebhookEndpointEventType(Value.EDIT_RUN_FAILED, "edit_run.failed");

    public static final WebhookEndpointEventType SPLITTER_UPDATED =
            new WebhookEndpointEventType(Value.SPLITTER_UPDATED, "splitter.updated");

    public static final WebhookEndpointEventType PARSE_RUN_FAILED =
            new WebhookEndpointEventType(Value.PARSE_RUN_FAILED, "parse_run.failed");

    public static final WebhookEndpointEventType CLASSIFIER_DRAFT_UPDATED =
            new WebhookEndpointEventType(Value.CLASSIFIER_DRAFT_UPDATED, "classifier.draft.updated");

    public static final WebhookEndpointEventType EXTRACTOR_CREATED =
            new WebhookEndpointEventType(Value.EXTRACTOR_CREATED, "extractor.created");

    public static final WebhookEndpointEventType PARSE_RUN_PROCESSED =
            new WebhookEndpointEventType(Value.PARSE_RUN_PROCESSED, "parse_run.processed");

    public static final WebhookEndpointEventType EXTRACTOR_DRAFT_UPDATED =
            new WebhookEndpointEventType(Value.EXTRACTOR_DRAFT_UPDATED, "extractor.draft.updated");

    public static final WebhookEndpointEventType SPLITTER_VERSION_PUBLISHED =
            new WebhookEndpointEventType(Value.SPLITTER_VERSION_PUBLISHED, "splitter.version.published");

    public static final WebhookEndpointEventType SPLIT_RUN_FAILED =
            new WebhookEndpointEventType(Value.SPLIT_RUN_FAILED, "split_run.failed");

    public static final WebhookEndpointEventType BATCH_PARSE_RUN_FAILED =
            new WebhookEndpointEventType(Value.BATCH_PARSE_RUN_FAILED, "batch_parse_run.failed");

    /**
     * Tag read by visit and getEnumValue. It is UNKNOWN for any instance valueOf built from a
     * string it did not recognise.
     */
    private final Value value;

    /**
     * The exact wire text. toString, equals and hashCode use only this field, and for unknown
     * values it is the only record of what was received.
     */
    private final String string;

    /**
     * Neither argument is checked for null. valueOf passes its own argument as string only after
     * its string switch has run, and that switch throws on null, so instances from valueOf always
     * hold a non-null string.
     */
    WebhookEndpointEventType(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    /**
     * Lets callers use a plain Java switch instead of a Visitor. An unrecognised string gives
     * UNKNOWN here, so the received text must be read through toString.
     */
    public Value getEnumValue() {
        return value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        // Compares only the strings and ignores the tag. valueOf("x") called twice gives two
        // distinct UNKNOWN objects that are still equal. instanceof is false for null, so
        // equals(null) returns false.
        return this == other || (other instanceof WebhookEndpointEventType && this.string.equals(
        ((WebhookEndpointEventType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same string that equals compares, which keeps equal instances in the same
        // bucket when used as HashMap keys or in a HashSet.
        return this.string.hashCode();
    }

    /**
     * Every Value except UNKNOWN has its own case and Visitor method. A new tag needs a case here,
     * a Visitor method and a valueOf case; without the case here it falls into default and is
     * reported through visitUnknown.
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case CLASSIFIER_UPDATED:
                return visitor.visitClassifierUpdated();
            case EXTRACTOR_UPDATED:
                return visitor.visitExtractorUpdated();
            case SPLITTER_CREATED:
                return visitor.visitSplitterCreated();
            case EXTRACT_RUN_PROCESSED:
                return visitor.visitExtractRunProcessed();
            case EXTRACT_RUN_FAILED:
                return visitor.visitExtractRunFailed();
            case EDIT_RUN_PROCESSED:
                return visitor.visitEditRunProcessed();
            case WORKFLOW_DELETED:
                return visitor.visitWorkflowDeleted();
            case WORKFLOW_DEPLOYED:
                return visitor.visitWorkflowDeployed();
            case CLASSIFIER_DELETED:
                return visitor.visitClassifierDeleted();
            case BATCH_PROCESSOR_RUN_PROCESSED:
                return visitor.visitBatchProcessorRunProcessed();
            case SPLITTER_DELETED:
                return visitor.visitSplitterDeleted();
            case BATCH_PROCESSOR_RUN_FAILED:
                return visitor.visitBatchProcessorRunFailed();
            case CLASSIFIER_VERSION_PUBLISHED:
                return visitor.visitClassifierVersionPublished();
            case SPLITTER_DRAFT_UPDATED:
                return visitor.visitSplitterDraftUpdated();
            case EXTRACTOR_VERSION_PUBLISHED:
                return visitor.visitExtractorVersionPublished();
            case SPLIT_RUN_PROCESSED:
                return visitor.visitSplitRunProcessed();
            case BATCH_PARSE_RUN_PROCESSED:
                return visitor.visitBatchParseRunProcessed();
            case WORKFLOW_CREATED:
                return visitor.visitWorkflowCreated();
            case CLASSIFY_RUN_FAILED:
                return visitor.visitClassifyRunFailed();
            case EXTRACTOR_DELETED:
                return visitor.visitExtractorDeleted();
            case CLASSIFIER_CREATED:
                return visitor.visitClassifierCreated();
            case CLASSIFY_RUN_PROCESSED:
                return visitor.visitClassifyRunProcessed();
            case EDIT_RUN_FAILED:
                return visitor.visitEditRunFailed();
            case SPLITTER_UPDATED:
                return visitor.visitSplitterUpdated();
            case PARSE_RUN_FAILED:
                return visitor.visitParseRunFailed();
            case CLASSIFIER_DRAFT_UPDATED:
                return visitor.visitClassifierDraftUpdated();
            case EXTRACTOR_CREATED:
                return visitor.visitExtractorCreated();
            case PARSE_RUN_PROCESSED:
                return visitor.visitParseRunProcessed();
            case EXTRACTOR_DRAFT_UPDATED:
                return visitor.visitExtractorDraftUpdated();
            case SPLITTER_VERSION_PUBLISHED:
                return visitor.visitSplitterVersionPublished();
            case SPLIT_RUN_FAILED:
                return visitor.visitSplitRunFailed();
            case BATCH_PARSE_RUN_FAILED:
                return visitor.visitBatchParseRunFailed();
            // UNKNOWN and default share this branch, and visitUnknown receives the raw wire
            // string. For example, valueOf("foo.bar").visit(v) calls v.visitUnknown("foo.bar").
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    /**
     * DELEGATING mode makes Jackson read the JSON value as a single String and pass it here, so
     * every event type in a payload is decoded by this method.
     */
    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static WebhookEndpointEventType valueOf(String value) {
        // Matching is exact and case-sensitive: "Workflow.Created" does not match WORKFLOW_CREATED
        // and decodes as UNKNOWN. A null argument makes the string switch throw
        // NullPointerException before any case is tried.
        switch (value) {
            case "classifier.updated":
                return CLASSIFIER_UPDATED;
            case "extractor.updated":
                return EXTRACTOR_UPDATED;
            case "splitter.created":
                return SPLITTER_CREATED;
            case "extract_run.processed":
                return EXTRACT_RUN_PROCESSED;
            case "extract_run.failed":
                return EXTRACT_RUN_FAILED;
            case "edit_run.processed":
                return EDIT_RUN_PROCESSED;
            case "workflow.deleted":
                return WORKFLOW_DELETED;
            case "workflow.deployed":
                return WORKFLOW_DEPLOYED;
            case "classifier.deleted":
                return CLASSIFIER_DELETED;
            case "batch_processor_run.processed":
                return BATCH_PROCESSOR_RUN_PROCESSED;
            case "splitter.deleted":
                return SPLITTER_DELETED;
            case "batch_processor_run.failed":
                return BATCH_PROCESSOR_RUN_FAILED;
            case "classifier.version.published":
                return CLASSIFIER_VERSION_PUBLISHED;
            case "splitter.draft.updated":
                return SPLITTER_DRAFT_UPDATED;
            case "extractor.version.published":
                return EXTRACTOR_VERSION_PUBLISHED;
            case "split_run.processed":
                return SPLIT_RUN_PROCESSED;
            case "batch_parse_run.processed":
                return BATCH_PARSE_RUN_PROCESSED;
            case "workflow.created":
                return WORKFLOW_CREATED;
            case "classify_run.failed":
                return CLASSIFY_RUN_FAILED;
            case "extractor.deleted":
                return EXTRACTOR_DELETED;
            case "classifier.created":
                return CLASSIFIER_CREATED;
            case "classify_run.processed":
                return CLASSIFY_RUN_PROCESSED;
            case "edit_run.failed":
                return EDIT_RUN_FAILED;
            case "splitter.updated":
                return SPLITTER_UPDATED;
            case "parse_run.failed":
                return PARSE_RUN_FAILED;
            case "classifier.draft.updated":
                return CLASSIFIER_DRAFT_UPDATED;
            case "extractor.created":
                return EXTRACTOR_CREATED;
            case "parse_run.processed":
                return PARSE_RUN_PROCESSED;
            case "extractor.draft.updated":
                return EXTRACTOR_DRAFT_UPDATED;
            case "splitter.version.published":
                return SPLITTER_VERSION_PUBLISHED;
            case "split_run.failed":
                return SPLIT_RUN_FAILED;
            case "batch_parse_run.failed":
                return BATCH_PARSE_RUN_FAILED;
            // An unrecognised string yields an UNKNOWN instance instead of an exception, so
            // payloads containing event types not listed here still deserialise and keep their
            // text.
            default:
                return new WebhookEndpointEventType(Value.UNKNOWN, value);
        }
    }

    /**
     * The declaration order differs from the order of the constants above. The switches in visit
     * and valueOf match by name, not by ordinal.
     */
    public enum Value {
        PARSE_RUN_PROCESSED,

        PARSE_RUN_FAILED,

        EDIT_RUN_PROCESSED,

        EDIT_RUN_FAILED,

        EXTRACT_RUN_PROCESSED,

        EXTRACT_RUN_FAILED,

        CLASSIFY_RUN_PROCESSED,

        CLASSIFY_RUN_FAILED,

        SPLIT_RUN_PROCESSED,

        SPLIT_RUN_FAILED,

        BATCH_PROCESSOR_RUN_PROCESSED,

        BATCH_PROCESSOR_RUN_FAILED,

        BATCH_PARSE_RUN_PROCESSED,

        BATCH_PARSE_RUN_FAILED,

        EXTRACTOR_CREATED,

        EXTRACTOR_UPDATED,

        EXTRACTOR_DELETED,

        EXTRACTOR_DRAFT_UPDATED,

        EXTRACTOR_VERSION_PUBLISHED,

        CLASSIFIER_CREATED,

        CLASSIFIER_UPDATED,

        CLASSIFIER_DELETED,

        CLASSIFIER_DRAFT_UPDATED,

        CLASSIFIER_VERSION_PUBLISHED,

        SPLITTER_CREATED,

        SPLITTER_UPDATED,

        SPLITTER_DELETED,

        SPLITTER_DRAFT_UPDATED,

        SPLITTER_VERSION_PUBLISHED,

        WORKFLOW_CREATED,

        WORKFLOW_DEPLOYED,

        WORKFLOW_DELETED,

        /**
         * Tag for any string that valueOf does not recognise. No public constant carries it.
         */
        UNKNOWN
    }

    /**
     * An implementation must supply a method for every known tag plus visitUnknown, so adding a
     * method here makes the compiler flag each existing implementation.
     */
    public interface Visitor<T> {
        T visitParseRunProcessed();

        T visitParseRunFailed();

        T visitEditRunProcessed();

        T visitEditRunFailed();

        T visitExtractRunProcessed();

        T visitExtractRunFailed();

        T visitClassifyRunProcessed();

        T visitClassifyRunFailed();

        T visitSplitRunProcessed();

        T visitSplitRunFailed();

        T visitBatchProcessorRunProcessed();

        T visitBatchProcessorRunFailed();

        T visitBatchParseRunProcessed();

        T visitBatchParseRunFailed();

        T visitExtractorCreated();

        T visitExtractorUpdated();

        T visitExtractorDeleted();

        T visitExtractorDraftUpdated();

        T visitExtractorVersionPublished();

        T visitClassifierCreated();

        T visitClassifierUpdated();

        T visitClassifierDeleted();

        T visitClassifierDraftUpdated();

        T visitClassifierVersionPublished();

        T visitSplitterCreated();

        T visitSplitterUpdated();

        T visitSplitterDeleted();

        T visitSplitterDraftUpdated();

        T visitSplitterVersionPublished();

        T visitWorkflowCreated();

        T visitWorkflowDeployed();

        T visitWorkflowDeleted();

        /**
         * Receives the string that matched no known value, so a handler can log it or pass it on.
         */
        T visitUnknown(String unknownType);
    }
}
