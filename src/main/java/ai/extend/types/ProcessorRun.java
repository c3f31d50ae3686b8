/*
 * Immutable record of one processor run that Jackson reads and writes, and it can only be created
 * through the nested Builder, which Jackson also uses to deserialize. The builder's stage
 * interfaces make callers set twelve required values in a fixed order, from object through url,
 * before build becomes reachable. After that, the optional, list and map values can be set in any
 * order, any number of times. Unknown JSON keys are collected into additionalProperties and
 * written back out beside the declared properties, but they take no part in equals or hashCode.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves out null references and empty Optionals when serializing, so unset failure or
 * output fields produce no key; empty lists and maps are still written, as [] and {}.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ProcessorRun.Builder.class
)
public final class ProcessorRun {
    private final String object;

    private final String id;

    private final String processorId;

    private final String processorVersionId;

    private final String processorName;

    private final LegacyProcessorStatus status;

    private final ProcessorOutput output;

    /**
     * An empty Optional means the value was not given; the builder starts each Optional field as
     * Optional.empty().
     */
    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final Optional<Map<String, Object>> metadata;

    /**
     * Primitive flags default to false in the builder, so a JSON object without "reviewed" or
     * "edited" yields false rather than a missing value.
     */
    private final boolean reviewed;

    private final boolean edited;

    /**
     * Holds the builder's own LinkedHashMap, so entries keep the order in which they were put.
     */
    private final Map<String, ExtractionOutputEdits> edits;

    private final LegacyProcessorRunType type;

    private final ProcessorRunConfig config;

    private final Optional<ProcessorOutput> initialOutput;

    private final Optional<ProcessorOutput> reviewedOutput;

    private final List<File> files;

    private final List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors;

    private final String url;

    private final Optional<DocumentProcessorRunCredits> usage;

    /**
     * Keys found in the JSON that match no declared property; they are serialized again through
     * the any-getter but are left out of equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Reached only from Builder.build(); it stores each collection and Optional reference as given
     * without copying, so this instance shares its containers with the builder that made it.
     */
    private ProcessorRun(String object, String id, String processorId, String processorVersionId, String processorName, LegacyProcessorStatus status, ProcessorOutput output, Optional<String> failureReason, Optional<String> failureMessage, Optional<Map<String, Object>> metadata, boolean reviewed, boolean edited, Map<String, ExtractionOutputEdits> edits, LegacyProcessorRunType type, ProcessorRunConfig config, Optional<ProcessorOutput> initialOutput, Optional<ProcessorOutput> reviewedOutput, List<File> files, List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors, String url, Optional<DocumentProcessorRunCredits> usage, Map<String, Object> additionalProperties) {
        this.object = object;
        this.id = id;
        this.processorId = processorId;
        this.processorVersionId = processorVersionId;
        this.processorName = processorName;
        this.status = status;
        this.output = output;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.metadata = metadata;
        this.reviewed = reviewed;
        this.edited = edited;
        this.edits = edits;
        this.type = type;
        this.config = config;
        this.initialOutput = initialOutput;
        this.reviewedOutput = reviewedOutput;
        this.files = files;
        this.mergedProcessors = mergedProcessors;
        this.url = url;
        this.usage = usage;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("object")
    public String getObject() {
        return object;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("processorId")
    public String getProcessorId() {
        return processorId;
    }

    @JsonProperty("processorVersionId")
    public String getProcessorVersionId() {
        return processorVersionId;
    }

    @JsonProperty("processorName")
    public String getProcessorName() {
        return processorName;
    }

    @JsonProperty("status")
    public LegacyProcessorStatus getStatus() {
        return status;
    }

    @JsonProperty("output")
    public ProcessorOutput getOutput() {
        return output;
    }

    @JsonProperty("failureReason")
    public Optional<String> getFailureReason() {
        return failureReason;
    }

    @JsonProperty("failureMessage")
    public Optional<String> getFailureMessage() {
        return failureMessage;
    }

    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @JsonProperty("reviewed")
    public boolean getReviewed() {
        return reviewed;
    }

    @JsonProperty("edited")
    public boolean getEdited() {
        return edited;
    }

    @JsonProperty("edits")
    public Map<String, ExtractionOutputEdits> getEdits() {
        return edits;
    }

    @JsonProperty("type")
    public LegacyProcessorRunType getType() {
        return type;
    }

    @JsonProperty("config")
    public ProcessorRunConfig getConfig() {
        return config;
    }

    @JsonProperty("initialOutput")
    public Optional<ProcessorOutput> getInitialOutput() {
        return initialOutput;
    }

    @JsonProperty("reviewedOutput")
    public Optional<ProcessorOutput> getReviewedOutput() {
        return reviewedOutput;
    }

    /**
     * Returns the stored list itself, which is the ArrayList the builder filled.
     */
    @JsonProperty("files")
    public List<File> getFiles() {
        return files;
    }

    @JsonProperty("mergedProcessors")
    public List<LegacyProcessorRunMergedProcessorsItem> getMergedProcessors() {
        return mergedProcessors;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("usage")
    public Optional<DocumentProcessorRunCredits> getUsage() {
        return usage;
    }

    /**
     * Identity is checked first as a shortcut; instanceof is false for null, so equals(null)
     * returns false.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorRun && equalTo((ProcessorRun) other);
    }

    /**
     * Each entry of this map is written as a top-level key of the JSON object, next to the
     * declared properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ProcessorRun other) {
        // Compares all 21 declared values, objects with equals and the two flags with ==.
        // additionalProperties is not compared, so two runs that differ only in unknown JSON keys
        // are equal.
        return object.equals(other.object) && id.equals(other.id) && processorId.equals(other.processorId) && processorVersionId.equals(other.processorVersionId) && processorName.equals(other.processorName) && status.equals(other.status) && output.equals(other.output) && failureReason.equals(other.failureReason) && failureMessage.equals(other.failureMessage) && metadata.equals(other.metadata) && reviewed == other.reviewed && edited == other.edited && edits.equals(other.edits) && type.equals(other.type) && config.equals(other.config) && initialOutput.equals(other.initialOutput) && reviewedOutput.equals(other.reviewedOutput) && files.equals(other.files) && mergedProcessors.equals(other.mergedProcessors) && url.equals(other.url) && usage.equals(other.usage);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes exactly the same 21 values that equalTo compares, so equal instances always hash
        // alike; Objects.hash boxes the two booleans.
        return Objects.hash(this.object, this.id, this.processorId, this.processorVersionId, this.processorName, this.status, this.output, this.failureReason, this.failureMessage, this.metadata, this.reviewed, this.edited, this.edits, this.type, this.config, this.initialOutput, this.reviewedOutput, this.files, this.mergedProcessors, this.url, this.usage);
    }

    @java.lang.Override
    public String toString() {
        // The text form is produced by ObjectMappers.stringify, so it follows that mapper's
        // settings.
        return ObjectMappers.stringify(this);
    }

    /**
     * The declared return type is ObjectStage, so a caller's first call can only be object(...) or
     * from(...); this is what enforces the required-field order.
     */
    public static ObjectStage builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown keeps deserialization from failing on keys that no setter handles; such keys
     * go to the any-setter map below.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ObjectStage, IdStage, ProcessorIdStage, ProcessorVersionIdStage, ProcessorNameStage, StatusStage, OutputStage, ReviewedStage, EditedStage, TypeStage, ConfigStage, UrlStage, _FinalStage {
        private String object;

        private String id;

        private String processorId;

        private String processorVersionId;

        private String processorName;

        private LegacyProcessorStatus status;

        private ProcessorOutput output;

        private boolean reviewed;

        private boolean edited;

        private LegacyProcessorRunType type;

        private ProcessorRunConfig config;

        private String url;

        /**
         * These defaults mean that calling build without touching an optional value yields
         * Optional.empty() or an empty container rather than null.
         */
        private Optional<DocumentProcessorRunCredits> usage = Optional.empty();

        private List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors = new ArrayList<>();

        private List<File> files = new ArrayList<>();

        private Optional<ProcessorOutput> reviewedOutput = Optional.empty();

        private Optional<ProcessorOutput> initialOutput = Optional.empty();

        private Map<String, ExtractionOutputEdits> edits = new LinkedHashMap<>();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies another run by calling each setter in turn, so required values pass through
         * requireNonNull again and a null one throws NullPointerException. Lists and the edits map
         * are copied element by element into this builder's own containers, while
         * additionalProperties is not carried over. Because it returns Builder, every setter and
         * build are usable right after it.
         */
        @java.lang.Override
        public Builder from(ProcessorRun other) {
            object(other.getObject());
            id(other.getId());
            processorId(other.getProcessorId());
            processorVersionId(other.getProcessorVersionId());
            processorName(other.getProcessorName());
            status(other.getStatus());
            output(other.getOutput());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            metadata(other.getMetadata());
            reviewed(other.getReviewed());
            edited(other.getEdited());
            edits(other.getEdits());
            type(other.getType());
            config(other.getConfig());
            initialOutput(other.getInitialOutput());
            reviewedOutput(other.getReviewedOutput());
            files(other.getFiles());
            mergedProcessors(other.getMergedProcessors());
            url(other.getUrl());
            usage(other.getUsage());
            return this;
        }

        /**
         * <p>The type of object.</p>
         */
        @java.lang.Override
        @JsonSetter("object")
        public IdStage object(@NotNull String object) {
            // A null argument throws NullPointerException with this message, and deserialization
            // fails the same way if the JSON holds an explicit null for "object".
            this.object = Objects.requireNonNull(object, "object must not be null");
            return this;
        }

        /**
         * <p>The ID of the processor run.</p>
         */
        @java.lang.Override
        @JsonSetter("id")
        public ProcessorIdStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>The ID of the processor this run was based on.</p>
         */
        @java.lang.Override
        @JsonSetter("processorId")
        public ProcessorVersionIdStage processorId(@NotNull String processorId) {
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        /**
         * <p>The ID of the processor version this run was based on.</p>
         */
        @java.lang.Override
        @JsonSetter("processorVersionId")
        public ProcessorNameStage processorVersionId(@NotNull String processorVersionId) {
            this.processorVersionId = Objects.requireNonNull(processorVersionId, "processorVersionId must not be null");
            return this;
        }

        /**
         * <p>The name of the processor this run was based on.</p>
         */
        @java.lang.Override
        @JsonSetter("processorName")
        public StatusStage processorName(@NotNull String processorName) {
            this.processorName = Objects.requireNonNull(processorName, "processorName must not be null");
            return this;
        }

        /**
         * <p>Status of the current processor run.</p>
         */
        @java.lang.Override
        @JsonSetter("status")
        public OutputStage status(@NotNull LegacyProcessorStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("output")
        public ReviewedStage output(@NotNull ProcessorOutput output) {
            // Unlike the optional values, a null output is rejected here rather than being wrapped
            // in an Optional.
            this.output = Objects.requireNonNull(output, "output must not be null");
            return this;
        }

        /**
         * <p>Whether the output of the processor run has been reviewed.</p>
         */
        @java.lang.Override
        @JsonSetter("reviewed")
        public EditedStage reviewed(boolean reviewed) {
            this.reviewed = reviewed;
            return this;
        }

        /**
         * <p>Whether the output of the processor run has been edited.</p>
         */
        @java.lang.Override
        @JsonSetter("edited")
        public TypeStage edited(boolean edited) {
            this.edited = edited;
            return this;
        }

        /**
         * <p>Type of the processor run.</p>
         */
        @java.lang.Override
        @JsonSetter("type")
        public ConfigStage type(@NotNull LegacyProcessorRunType type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("config")
        public UrlStage config(@NotNull ProcessorRunConfig config) {
            this.config = Objects.requireNonNull(config, "config must not be null");
            return this;
        }

        /**
         * <p>URL to the processor run.</p>
         */
        @java.lang.Override
        @JsonSetter("url")
        public _FinalStage url(@NotNull String url) {
            this.url = Objects.requireNonNull(url, "url must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage usage(DocumentProcessorRunCredits usage) {
            // Optional.ofNullable turns a null argument into Optional.empty(), so usage(null)
            // clears any earlier value.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * Jackson binds "usage" to this overload. Nulls.SKIP makes an explicit JSON null leave the
         * current value in place, which is empty unless it was set earlier.
         */
        @java.lang.Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<DocumentProcessorRunCredits> usage) {
            this.usage = usage;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllMergedProcessors(List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors) {
            // Appends after anything already present, keeping duplicates and order.
            this.mergedProcessors.addAll(mergedProcessors);
            return this;
        }

        @java.lang.Override
        public _FinalStage addMergedProcessors(LegacyProcessorRunMergedProcessorsItem mergedProcessors) {
            this.mergedProcessors.add(mergedProcessors);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "mergedProcessors",
                nulls = Nulls.SKIP
        )
        public _FinalStage mergedProcessors(List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors) {
            // Clears and refills the builder's own list instead of keeping the caller's list, so
            // later add calls never write into the argument. For example, after
            // addMergedProcessors(x), mergedProcessors([a, b]) leaves [a, b].
            this.mergedProcessors.clear();
            this.mergedProcessors.addAll(mergedProcessors);
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllFiles(List<File> files) {
            // Appends the given files after those already held, so addFiles(a) followed by
            // addAllFiles([b, c]) gives [a, b, c].
            this.files.addAll(files);
            return this;
        }

        @java.lang.Override
        public _FinalStage addFiles(File files) {
            this.files.add(files);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "files",
                nulls = Nulls.SKIP
        )
        public _FinalStage files(List<File> files) {
            // Replaces the whole content: after addFiles(a), files([b]) leaves only [b].
            // Nulls.SKIP lets a JSON null keep the current list.
            this.files.clear();
            this.files.addAll(files);
            return this;
        }

        /**
         * <p>The reviewed result of the processor run.</p>
         */
        @java.lang.Override
        public _FinalStage reviewedOutput(ProcessorOutput reviewedOutput) {
            // A null argument becomes Optional.empty(), which NON_ABSENT then omits from the
            // output.
            this.reviewedOutput = Optional.ofNullable(reviewedOutput);
            return this;
        }

        /**
         * <p>The reviewed result of the processor run.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "reviewedOutput",
                nulls = Nulls.SKIP
        )
        public _FinalStage reviewedOutput(Optional<ProcessorOutput> reviewedOutput) {
            this.reviewedOutput = reviewedOutput;
            return this;
        }

        /**
         * <p>The initial output of the processor run. This will be the same structure as <code>output</code>.</p>
         */
        @java.lang.Override
        public _FinalStage initialOutput(ProcessorOutput initialOutput) {
            // A null argument becomes Optional.empty(), so initialOutput(null) clears an earlier
            // value.
            this.initialOutput = Optional.ofNullable(initialOutput);
            return this;
        }

        /**
         * <p>The initial output of the processor run. This will be the same structure as <code>output</code>.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "initialOutput",
                nulls = Nulls.SKIP
        )
        public _FinalStage initialOutput(Optional<ProcessorOutput> initialOutput) {
            this.initialOutput = initialOutput;
            return this;
        }

        /**
         * <p>Map containing field names and their corresponding edits.</p>
         */
        @java.lang.Override
        public _FinalStage edits(String key, ExtractionOutputEdits value) {
            // Putting the same key again replaces its value but keeps the key's original position
            // in the LinkedHashMap.
            this.edits.put(key, value);
            return this;
        }

        /**
         * <p>Map containing field names and their corresponding edits.</p>
         */
        @java.lang.Override
        public _FinalStage putAllEdits(Map<String, ExtractionOutputEdits> edits) {
            // Merges into the current entries, and keys present in the argument overwrite existing
            // ones.
            this.edits.putAll(edits);
            return this;
        }

        /**
         * <p>Map containing field names and their corresponding edits.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "edits",
                nulls = Nulls.SKIP
        )
        public _FinalStage edits(Map<String, ExtractionOutputEdits> edits) {
            // Clears first, so only the argument's entries remain; with Nulls.SKIP a JSON null for
            // "edits" leaves the map as it was.
            this.edits.clear();
            this.edits.putAll(edits);
            return this;
        }

        /**
         * <p>Metadata associated with the processor run as a key-value pair.</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // Wraps the whole map in an Optional, and null gives Optional.empty(); there is no
            // per-key adder for metadata.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * <p>Metadata associated with the processor run as a key-value pair.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * <p>Error message describing the failure.</p>
         */
        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            // Optional.ofNullable turns null into Optional.empty(), so failureMessage(null) clears
            // an earlier value.
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        /**
         * <p>Error message describing the failure.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "failureMessage",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            this.failureMessage = failureMessage;
            return this;
        }

        /**
         * <p>Reason for the failure, if available.</p>
         */
        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            // Optional.ofNullable turns null into Optional.empty(), so failureReason(null) clears
            // an earlier value.
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        /**
         * <p>Reason for the failure, if available.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "failureReason",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureReason(Optional<String> failureReason) {
            this.failureReason = failureReason;
            return this;
        }

        @java.lang.Override
        public ProcessorRun build() {
            // build does no validation of its own, so a required value never set during
            // deserialization stays null in the result. The builder's containers are passed
            // without copying, so calling setters on this builder after build changes runs already
            // built from it.
            return new ProcessorRun(object, id, processorId, processorVersionId, processorName, status, output, failureReason, failureMessage, metadata, reviewed, edited, edits, type, config, initialOutput, reviewedOutput, files, mergedProcessors, url, usage, additionalProperties);
        }
    }

    /**
     * Entry stage: from(...) returns the full Builder, while object(...) starts the required
     * chain.
     */
    public interface ObjectStage {
        /**
         * <p>The type of object.</p>
         */
        IdStage object(@NotNull String object);

        Builder from(ProcessorRun other);
    }

    /**
     * The required chain runs object, id, processorId, processorVersionId, processorName, status,
     * output, reviewed, edited, type, config, url, and each interface offers exactly one step, so
     * none can be skipped or reordered.
     */
    public interface IdStage {
        /**
         * <p>The ID of the processor run.</p>
         */
        ProcessorIdStage id(@NotNull String id);
    }

    public interface ProcessorIdStage {
        /**
         * <p>The ID of the processor this run was based on.</p>
         */
        ProcessorVersionIdStage processorId(@NotNull String processorId);
    }

    public interface ProcessorVersionIdStage {
        /**
         * <p>The ID of the processor version this run was based on.</p>
         */
        ProcessorNameStage processorVersionId(@NotNull String processorVersionId);
    }

    public interface ProcessorNameStage {
        /**
         * <p>The name of the processor this run was based on.</p>
         */
        StatusStage processorName(@NotNull String processorName);
    }

    public interface StatusStage {
        /**
         * <p>Status of the current processor run.</p>
         */
        OutputStage status(@NotNull LegacyProcessorStatus status);
    }

    public interface OutputStage {
        ReviewedStage output(@NotNull ProcessorOutput output);
    }

    public interface ReviewedStage {
        /**
         * <p>Whether the output of the processor run has been reviewed.</p>
         */
        EditedStage reviewed(boolean reviewed);
    }

    public interface EditedStage {
        /**
         * <p>Whether the output of the processor run has been edited.</p>
         */
        TypeStage edited(boolean edited);
    }

    public interface TypeStage {
        /**
         * <p>Type of the processor run.</p>
         */
        ConfigStage type(@NotNull LegacyProcessorRunType type);
    }

    public interface ConfigStage {
        UrlStage config(@NotNull ProcessorRunConfig config);
    }

    /**
     * url is the last required step, and its return type is the first point where build() and the
     * optional setters become visible.
     */
    public interface UrlStage {
        /**
         * <p>URL to the processor run.</p>
         */
        _FinalStage url(@NotNull String url);
    }

    /**
     * Every method here returns _FinalStage, so the optional setters may be called in any order
     * and repeatedly before build().
     */
    public interface _FinalStage {
        ProcessorRun build();

        /**
         * <p>Reason for the failure, if available.</p>
         */
        _FinalStage failureReason(Optional<String> failureReason);

        /**
         * <p>Reason for the failure, if available.</p>
         */
        _FinalStage failureReason(String failureReason);

        /**
         * <p>Error message describing the failure.</p>
         */
        _FinalStage failureMessage(Optional<String> failureMessage);

        /**
         * <p>Error message describing the failure.</p>
         */
        _FinalStage failureMessage(String failureMessage);

        /**
         * <p>Metadata associated with the processor run as a key-value pair.</p>
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        /**
         * <p>Metadata associated with the processor run as a key-value pair.</p>
         */
        _FinalStage metadata(Map<String, Object> metadata);

        /**
         * <p>Map containing field names and their corresponding edits.</p>
         */
        _FinalStage edits(Map<String, ExtractionOutputEdits> edits);

        /**
         * <p>Map containing field names and their corresponding edits.</p>
         */
        _FinalStage putAllEdits(Map<String, ExtractionOutputEdits> edits);

        /**
         * <p>Map containing field names and their corresponding edits.</p>
         */
        _FinalStage edits(String key, ExtractionOutputEdits value);

        /**
         * <p>The initial output of the processor run. This will be the same structure as <code>output</code>.</p>
         */
        _FinalStage initialOutput(Optional<ProcessorOutput> initialOutput);

        /**
         * <p>The initial output of the processor run. This will be the same structure as <code>output</code>.</p>
         */
        _FinalStage initialOutput(ProcessorOutput initialOutput);

        /**
         * <p>The reviewed result of the processor run.</p>
         */
        _FinalStage reviewedOutput(Optional<ProcessorOutput> reviewedOutput);

        /**
         * <p>The reviewed result of the processor run.</p>
         */
        _FinalStage reviewedOutput(ProcessorOutput reviewedOutput);

        /**
         * files replaces the list, while addFiles and addAllFiles append to it.
         */
        _FinalStage files(List<File> files);

        _FinalStage addFiles(File files);

        _FinalStage addAllFiles(List<File> files);

        /**
         * mergedProcessors replaces the list, while the two add methods append to it.
         */
        _FinalStage mergedProcessors(List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors);

        _FinalStage addMergedProcessors(LegacyProcessorRunMergedProcessorsItem mergedProcessors);

        _FinalStage addAllMergedProcessors(List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors);

        /**
         * Both overloads store an Optional, and the plain overload maps null to empty.
         */
        _FinalStage usage(Optional<DocumentProcessorRunCredits> usage);

        _FinalStage usage(DocumentProcessorRunCredits usage);
    }
}
