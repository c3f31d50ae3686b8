/*
 * Immutable value for one legacy processor run, read from and written to JSON by Jackson through
 * its nested Builder. Construction goes through a chain of stage interfaces: builder() returns the
 * Builder typed as ObjectStage, and each required setter returns the next stage, from object
 * through url, until _FinalStage exposes the optional fields, the collection fields and build().
 * JSON properties with no matching setter are gathered into additionalProperties on the way in and
 * written back out, but equality and hashing ignore them.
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
 * NON_ABSENT leaves out null fields and empty Optionals when serializing, so a run with no failure
 * has no failureReason or failureMessage keys; deserialization is handed to Builder rather than to
 * the private constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyProcessorRun.Builder.class)
public final class LegacyProcessorRun {
    /**
     * Each non-boolean field from object through url that is not an Optional or a collection is
     * required by a builder stage, and that stage's setter rejects null.
     */
    private final String object;

    private final String id;

    private final String processorId;

    private final String processorVersionId;

    private final String processorName;

    private final LegacyProcessorStatus status;

    private final LegacyProcessorOutput output;

    /**
     * Empty when the run did not fail or the value was not supplied; the builder starts this and
     * the other Optional fields as Optional.empty().
     */
    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final Optional<Map<String, Object>> metadata;

    /**
     * A plain boolean, not an Optional: when the JSON lacks the key, the builder's default of
     * false is used.
     */
    private final boolean reviewed;

    private final boolean edited;

    /**
     * Built from the builder's LinkedHashMap, so iteration and output follow insertion order of
     * the keys.
     */
    private final Map<String, LegacyExtractionOutputEdits> edits;

    private final LegacyProcessorRunType type;

    private final LegacyProcessorRunConfig config;

    private final Optional<LegacyProcessorOutput> initialOutput;

    private final Optional<LegacyProcessorOutput> reviewedOutput;

    /**
     * Through the builder this list is never null: it starts empty, and a null passed to files or
     * addAllFiles, or a JSON null, leaves it empty or unchanged.
     */
    private final List<File> files;

    private final List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors;

    private final String url;

    private final Optional<LegacyDocumentProcessorRunCredits> usage;

    /**
     * Holds JSON properties that had no named setter, filled by the builder's any-setter; it is
     * serialized back out but left out of equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Only Builder.build calls this; it stores each argument as given, with no checks of its own.
     */
    private LegacyProcessorRun(
            String object,
            String id,
            String processorId,
            String processorVersionId,
            String processorName,
            LegacyProcessorStatus status,
            LegacyProcessorOutput output,
            Optional<String> failureReason,
            Optional<String> failureMessage,
            Optional<Map<String, Object>> metadata,
            boolean reviewed,
            boolean edited,
            Map<String, LegacyExtractionOutputEdits> edits,
            LegacyProcessorRunType type,
            LegacyProcessorRunConfig config,
            Optional<LegacyProcessorOutput> initialOutput,
            Optional<LegacyProcessorOutput> reviewedOutput,
            List<File> files,
            List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors,
            String url,
            Optional<LegacyDocumentProcessorRunCredits> usage,
            Map<String, Object> additionalProperties) {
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
    public LegacyProcessorOutput getOutput() {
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
    public Map<String, LegacyExtractionOutputEdits> getEdits() {
        return edits;
    }

    @JsonProperty("type")
    public LegacyProcessorRunType getType() {
        return type;
    }

    @JsonProperty("config")
    public LegacyProcessorRunConfig getConfig() {
        return config;
    }

    @JsonProperty("initialOutput")
    public Optional<LegacyProcessorOutput> getInitialOutput() {
        return initialOutput;
    }

    @JsonProperty("reviewedOutput")
    public Optional<LegacyProcessorOutput> getReviewedOutput() {
        return reviewedOutput;
    }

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
    public Optional<LegacyDocumentProcessorRunCredits> getUsage() {
        return usage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching equalTo.
        return other instanceof LegacyProcessorRun && equalTo((LegacyProcessorRun) other);
    }

    /**
     * The any-getter writes each map entry as a top-level JSON property next to the named ones, so
     * unknown input properties survive a read-then-write round trip.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the 21 named fields with equals, and the two booleans with ==; two runs that differ
     * only in additionalProperties are equal.
     */
    private boolean equalTo(LegacyProcessorRun other) {
        return object.equals(other.object)
                && id.equals(other.id)
                && processorId.equals(other.processorId)
                && processorVersionId.equals(other.processorVersionId)
                && processorName.equals(other.processorName)
                && status.equals(other.status)
                && output.equals(other.output)
                && failureReason.equals(other.failureReason)
                && failureMessage.equals(other.failureMessage)
                && metadata.equals(other.metadata)
                && reviewed == other.reviewed
                && edited == other.edited
                && edits.equals(other.edits)
                && type.equals(other.type)
                && config.equals(other.config)
                && initialOutput.equals(other.initialOutput)
                && reviewedOutput.equals(other.reviewedOutput)
                && files.equals(other.files)
                && mergedProcessors.equals(other.mergedProcessors)
                && url.equals(other.url)
                && usage.equals(other.usage);
    }

    @Override
    public int hashCode() {
        // Hashes the same 21 fields that equalTo compares, so equal runs get equal hashes; the
        // booleans are boxed by Objects.hash.
        return Objects.hash(this.object, this.id, this.processorId, this.processorVersionId, this.processorName,
                this.status, this.output, this.failureReason, this.failureMessage, this.metadata, this.reviewed,
                this.edited, this.edits, this.type, this.config, this.initialOutput, this.reviewedOutput, this.files,
                this.mergedProcessors, this.url, this.usage);
    }

    @Override
    public String toString() {
        // Delegates the text form to the shared ObjectMappers.stringify helper, passing this
        // instance.
        return ObjectMappers.stringify(this);
    }

    /**
     * Typed as ObjectStage so the first call must be object(...) or from(...); the compiler then
     * walks the caller through every required stage.
     */
    public static ObjectStage builder() {
        return new Builder();
    }

    /**
     * One mutable object implements every stage interface, and each setter returns this typed as
     * the next stage, so the order object, id, processorId, processorVersionId, processorName,
     * status, output, reviewed, edited, type, config, url is enforced only at compile time.
     * Jackson calls the annotated setters directly on Builder in whatever order the JSON gives.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements ObjectStage,
                    IdStage,
                    ProcessorIdStage,
                    ProcessorVersionIdStage,
                    ProcessorNameStage,
                    StatusStage,
                    OutputStage,
                    ReviewedStage,
                    EditedStage,
                    TypeStage,
                    ConfigStage,
                    UrlStage,
                    _FinalStage {
        private String object;

        private String id;

        private String processorId;

        private String processorVersionId;

        private String processorName;

        private LegacyProcessorStatus status;

        private LegacyProcessorOutput output;

        /**
         * Defaults to false until reviewed(...) is called; edited below works the same way.
         */
        private boolean reviewed;

        private boolean edited;

        private LegacyProcessorRunType type;

        private LegacyProcessorRunConfig config;

        private String url;

        /**
         * Optional fields start empty and the collection fields start as empty mutable containers,
         * so build() without calling their setters yields empty values, not null.
         */
        private Optional<LegacyDocumentProcessorRunCredits> usage = Optional.empty();

        private List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors = new ArrayList<>();

        private List<File> files = new ArrayList<>();

        private Optional<LegacyProcessorOutput> reviewedOutput = Optional.empty();

        private Optional<LegacyProcessorOutput> initialOutput = Optional.empty();

        private Map<String, LegacyExtractionOutputEdits> edits = new LinkedHashMap<>();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(LegacyProcessorRun other) {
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

        @java.lang.Override
        @JsonSetter("object")
        public IdStage object(@NotNull String object) {
            // requireNonNull throws NullPointerException with this message at set time, so a
            // missing required value fails at the setter, not at build().
            this.object = Objects.requireNonNull(object, "object must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public ProcessorIdStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorId")
        public ProcessorVersionIdStage processorId(@NotNull String processorId) {
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorVersionId")
        public ProcessorNameStage processorVersionId(@NotNull String processorVersionId) {
            this.processorVersionId = Objects.requireNonNull(processorVersionId, "processorVersionId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorName")
        public StatusStage processorName(@NotNull String processorName) {
            this.processorName = Objects.requireNonNull(processorName, "processorName must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public OutputStage status(@NotNull LegacyProcessorStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("output")
        public ReviewedStage output(@NotNull LegacyProcessorOutput output) {
            this.output = Objects.requireNonNull(output, "output must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("reviewed")
        public EditedStage reviewed(boolean reviewed) {
            // A primitive cannot be null, so there is no check; any true or false moves to
            // EditedStage.
            this.reviewed = reviewed;
            return this;
        }

        @java.lang.Override
        @JsonSetter("edited")
        public TypeStage edited(boolean edited) {
            this.edited = edited;
            return this;
        }

        @java.lang.Override
        @JsonSetter("type")
        public ConfigStage type(@NotNull LegacyProcessorRunType type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("config")
        public UrlStage config(@NotNull LegacyProcessorRunConfig config) {
            this.config = Objects.requireNonNull(config, "config must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("url")
        public _FinalStage url(@NotNull String url) {
            // url is the last required field; returning _FinalStage unlocks build() and the
            // optional setters.
            this.url = Objects.requireNonNull(url, "url must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage usage(LegacyDocumentProcessorRunCredits usage) {
            // This overload turns a null argument into Optional.empty(), so usage(null) clears any
            // usage set earlier.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "usage", nulls = Nulls.SKIP)
        public _FinalStage usage(Optional<LegacyDocumentProcessorRunCredits> usage) {
            this.usage = usage;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllMergedProcessors(List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors) {
            // Appends to what is already in the list; a null list is ignored, not treated as a
            // clear.
            if (mergedProcessors != null) {
                this.mergedProcessors.addAll(mergedProcessors);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addMergedProcessors(LegacyProcessorRunMergedProcessorsItem mergedProcessors) {
            // Appends one element without a null check.
            this.mergedProcessors.add(mergedProcessors);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "mergedProcessors", nulls = Nulls.SKIP)
        public _FinalStage mergedProcessors(List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors) {
            // Replaces rather than appends: after addMergedProcessors(a),
            // mergedProcessors(List.of(b, c)) leaves [b, c], and mergedProcessors(null) leaves the
            // list empty.
            this.mergedProcessors.clear();
            if (mergedProcessors != null) {
                this.mergedProcessors.addAll(mergedProcessors);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllFiles(List<File> files) {
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addFiles(File files) {
            this.files.add(files);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "files", nulls = Nulls.SKIP)
        public _FinalStage files(List<File> files) {
            // Clears first, so files(list) replaces earlier addFiles or addAllFiles calls; the
            // elements are copied into the builder's own list.
            this.files.clear();
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage reviewedOutput(LegacyProcessorOutput reviewedOutput) {
            // A null argument yields Optional.empty(); initialOutput below follows the same rule.
            this.reviewedOutput = Optional.ofNullable(reviewedOutput);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "reviewedOutput", nulls = Nulls.SKIP)
        public _FinalStage reviewedOutput(Optional<LegacyProcessorOutput> reviewedOutput) {
            this.reviewedOutput = reviewedOutput;
            return this;
        }

        @java.lang.Override
        public _FinalStage initialOutput(LegacyProcessorOutput initialOutput) {
            this.initialOutput = Optional.ofNullable(initialOutput);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "initialOutput", nulls = Nulls.SKIP)
        public _FinalStage initialOutput(Optional<LegacyProcessorOutput> initialOutput) {
            this.initialOutput = initialOutput;
            return this;
        }

        @java.lang.Override
        public _FinalStage edits(String key, LegacyExtractionOutputEdits value) {
            // Map.put semantics: calling edits("k", x) then edits("k", y) keeps only y for "k", in
            // the position "k" was first inserted.
            this.edits.put(key, value);
            return this;
        }

        @java.lang.Override
        public _FinalStage putAllEdits(Map<String, LegacyExtractionOutputEdits> edits) {
            if (edits != null) {
                // Merges into the existing entries; for a key present in both, the incoming value
                // wins, and a null map is ignored.
                this.edits.putAll(edits);
            }
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "edits", nulls = Nulls.SKIP)
        public _FinalStage edits(Map<String, LegacyExtractionOutputEdits> edits) {
            // Replaces the whole map: edits("a", x), then edits(Map.of("c", z)), leaves only "c".
            this.edits.clear();
            if (edits != null) {
                this.edits.putAll(edits);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // Wraps the map, so metadata(null) gives Optional.empty() and the key is omitted on
            // output.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            // Wraps a null message into Optional.empty(), matching how the JSON-facing overload
            // below keeps the empty default when the JSON holds null.
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        /**
         * failure message of detailed failure reason if processor failed
         */
        @java.lang.Override
        @JsonSetter(value = "failureMessage", nulls = Nulls.SKIP)
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            this.failureMessage = failureMessage;
            return this;
        }

        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        /**
         * failure reason if processor failed
         */
        @java.lang.Override
        @JsonSetter(value = "failureReason", nulls = Nulls.SKIP)
        public _FinalStage failureReason(Optional<String> failureReason) {
            this.failureReason = failureReason;
            return this;
        }

        @java.lang.Override
        public LegacyProcessorRun build() {
            return new LegacyProcessorRun(
                    object,
                    id,
                    processorId,
                    processorVersionId,
                    processorName,
                    status,
                    output,
                    failureReason,
                    failureMessage,
                    metadata,
                    reviewed,
                    edited,
                    edits,
                    type,
                    config,
                    initialOutput,
                    reviewedOutput,
                    files,
                    mergedProcessors,
                    url,
                    usage,
                    additionalProperties);
        }
    }

    /**
     * Entry stage: either start the required chain with object(...) or copy a whole existing run
     * with from(...).
     */
    public interface ObjectStage {
        IdStage object(@NotNull String object);

        Builder from(LegacyProcessorRun other);
    }

    public interface IdStage {
        ProcessorIdStage id(@NotNull String id);
    }

    public interface ProcessorIdStage {
        ProcessorVersionIdStage processorId(@NotNull String processorId);
    }

    public interface ProcessorVersionIdStage {
        ProcessorNameStage processorVersionId(@NotNull String processorVersionId);
    }

    public interface ProcessorNameStage {
        StatusStage processorName(@NotNull String processorName);
    }

    public interface StatusStage {
        OutputStage status(@NotNull LegacyProcessorStatus status);
    }

    public interface OutputStage {
        ReviewedStage output(@NotNull LegacyProcessorOutput output);
    }

    /**
     * The two booleans are required stages even though they have a default, so a caller cannot
     * forget to state them.
     */
    public interface ReviewedStage {
        EditedStage reviewed(boolean reviewed);
    }

    public interface EditedStage {
        TypeStage edited(boolean edited);
    }

    public interface TypeStage {
        ConfigStage type(@NotNull LegacyProcessorRunType type);
    }

    public interface ConfigStage {
        UrlStage config(@NotNull LegacyProcessorRunConfig config);
    }

    public interface UrlStage {
        _FinalStage url(@NotNull String url);
    }

    /**
     * Reached after url(...); these setters may be called in any order and any number of times
     * before build().
     */
    public interface _FinalStage {
        LegacyProcessorRun build();

        _FinalStage failureReason(Optional<String> failureReason);

        _FinalStage failureReason(String failureReason);

        _FinalStage failureMessage(Optional<String> failureMessage);

        _FinalStage failureMessage(String failureMessage);

        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        _FinalStage edits(Map<String, LegacyExtractionOutputEdits> edits);

        _FinalStage putAllEdits(Map<String, LegacyExtractionOutputEdits> edits);

        _FinalStage edits(String key, LegacyExtractionOutputEdits value);

        _FinalStage initialOutput(Optional<LegacyProcessorOutput> initialOutput);

        _FinalStage initialOutput(LegacyProcessorOutput initialOutput);

        _FinalStage reviewedOutput(Optional<LegacyProcessorOutput> reviewedOutput);

        _FinalStage reviewedOutput(LegacyProcessorOutput reviewedOutput);

        _FinalStage files(List<File> files);

        _FinalStage addFiles(File files);

        _FinalStage addAllFiles(List<File> files);

        _FinalStage mergedProcessors(List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors);

        _FinalStage addMergedProcessors(LegacyProcessorRunMergedProcessorsItem mergedProcessors);

        _FinalStage addAllMergedProcessors(List<LegacyProcessorRunMergedProcessorsItem> mergedProcessors);

        _FinalStage usage(Optional<LegacyDocumentProcessorRunCredits> usage);

        _FinalStage usage(LegacyDocumentProcessorRunCredits usage);
    }
}
