/*
 * Holds one extraction run as exchanged in JSON. Jackson writes it through the annotated getters
 * and reads it through the nested Builder. Java callers build instances through a chain of stage
 * interfaces that asks for the eight required values in a fixed order before the optional setters
 * and build() appear, while Jackson calls the annotated setters in whatever order the keys arrive.
 * Each optional field can hold a present value, Optional.empty(), or null, and only a Nullable
 * setter stores null. Public getters turn that null into empty, while private getters hand the raw
 * field to a custom inclusion filter when writing.
 */
package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves out null and empty Optional values by default. The Optional properties
 * override this through their private getters with a custom filter.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractRun.Builder.class)
public final class ExtractRun {
    /**
     * Required. The Builder's id() setter rejects null, and equalTo calls equals on this field
     * directly.
     */
    private final String id;

    /**
     * Required in the same way as id. The id() stage returns the interface whose only method sets
     * this.
     */
    private final ProcessorRunStatus status;

    /**
     * Unlike an ordinary Optional field, this can hold null as a third state, so equalTo and
     * hashCode treat it with null-tolerant calls. The same holds for every Optional field below.
     */
    private final Optional<ExtractOutput> output;

    private final Optional<ExtractorSummary> extractor;

    private final Optional<ExtractorVersionSummary> extractorVersion;

    private final Optional<ExtractOutput> initialOutput;

    private final Optional<ExtractOutput> reviewedOutput;

    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final Optional<Map<String, Object>> metadata;

    /**
     * A primitive, so it is always present and always written. It is compared with == rather than
     * equals.
     */
    private final boolean reviewed;

    private final boolean edited;

    /**
     * Required. Written under the key "config" on every serialization.
     */
    private final ExtractConfig config;

    private final Optional<FileSummary> file;

    /**
     * Holds whatever list the builder received. The setters never copy it, so changes to the
     * caller's list show through getFiles() and in the JSON output.
     */
    private final Optional<List<FileSummary>> files;

    private final Optional<String> parseRunId;

    /**
     * Required. Stored as given. Nothing here checks that it parses as a URL.
     */
    private final String dashboardUrl;

    private final Optional<RunUsage> usage;

    /**
     * equalTo compares this with OffsetDateTime.equals, which checks the local time and the
     * offset. For example, 10:00Z and 12:00+02:00 name the same instant but are not equal, so two
     * otherwise identical runs with those values differ.
     */
    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    /**
     * The same map object the builder filled. Keys put into it after build() also appear in this
     * run.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so the Builder's build() is the only way in from Java. Each argument is stored as
     * given, and this constructor checks nothing.
     */
    private ExtractRun(
            String id,
            ProcessorRunStatus status,
            Optional<ExtractOutput> output,
            Optional<ExtractorSummary> extractor,
            Optional<ExtractorVersionSummary> extractorVersion,
            Optional<ExtractOutput> initialOutput,
            Optional<ExtractOutput> reviewedOutput,
            Optional<String> failureReason,
            Optional<String> failureMessage,
            Optional<Map<String, Object>> metadata,
            boolean reviewed,
            boolean edited,
            ExtractConfig config,
            Optional<FileSummary> file,
            Optional<List<FileSummary>> files,
            Optional<String> parseRunId,
            String dashboardUrl,
            Optional<RunUsage> usage,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Map<String, Object> additionalProperties) {
        // The constructor itself does no null checks. Required fields are guarded only by the
        // requireNonNull calls in the builder setters.
        this.id = id;
        this.status = status;
        this.output = output;
        this.extractor = extractor;
        this.extractorVersion = extractorVersion;
        this.initialOutput = initialOutput;
        this.reviewedOutput = reviewedOutput;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.metadata = metadata;
        this.reviewed = reviewed;
        this.edited = edited;
        this.config = config;
        this.file = file;
        this.files = files;
        this.parseRunId = parseRunId;
        this.dashboardUrl = dashboardUrl;
        this.usage = usage;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.additionalProperties = additionalProperties;
    }

    /**
     * The constant is written as "object" on every serialization. The Builder has no setter for it,
     * so an incoming value is never stored in a field.
     */
    @JsonProperty("object")
    public String getObject() {
        // A constant literal, not a field, so every ExtractRun reports the same value no matter
        // how it was built or read.
        return "extract_run";
    }

    /**
     * Always written, because this getter carries no custom inclusion rule.
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * Written on every serialization like id. The value is the enum instance the builder stored.
     */
    @JsonProperty("status")
    public ProcessorRunStatus getStatus() {
        return status;
    }

    /**
     * @return The extraction result.
     */
    @JsonIgnore
    public Optional<ExtractOutput> getOutput() {
        // A null field marks an explicit null set through a Nullable setter. Callers get
        // Optional.empty() and never see the null.
        if (output == null) {
            return Optional.empty();
        }
        return output;
    }

    /**
     * @return Extractor inline.
     */
    @JsonIgnore
    public Optional<ExtractorSummary> getExtractor() {
        // For example, after the builder's extractor(Nullable) call takes the isNull branch, this
        // returns Optional.empty() while _getExtractor() returns null. Both runs read alike here,
        // but they serialize and compare differently.
        if (extractor == null) {
            return Optional.empty();
        }
        return extractor;
    }

    /**
     * @return The specific extractor version used for this run.
     */
    @JsonIgnore
    public Optional<ExtractorVersionSummary> getExtractorVersion() {
        // Same collapsing of a null field as getOutput. Callers can't tell an explicit null from
        // an absent value through this method.
        if (extractorVersion == null) {
            return Optional.empty();
        }
        return extractorVersion;
    }

    /**
     * @return Original model output (before any human review edits)
     */
    @JsonIgnore
    public Optional<ExtractOutput> getInitialOutput() {
        if (initialOutput == null) {
            return Optional.empty();
        }
        return initialOutput;
    }

    /**
     * @return Human-reviewed output.
     */
    @JsonIgnore
    public Optional<ExtractOutput> getReviewedOutput() {
        if (reviewedOutput == null) {
            return Optional.empty();
        }
        return reviewedOutput;
    }

    /**
     * @return Machine-readable failure code.
     */
    @JsonIgnore
    public Optional<String> getFailureReason() {
        if (failureReason == null) {
            return Optional.empty();
        }
        return failureReason;
    }

    /**
     * @return Human-readable failure detail.
     */
    @JsonIgnore
    public Optional<String> getFailureMessage() {
        if (failureMessage == null) {
            return Optional.empty();
        }
        return failureMessage;
    }

    /**
     * Like the other Optional getters, this maps an explicit-null field to Optional.empty(). The map
     * itself is returned as stored.
     */
    @JsonIgnore
    public Optional<Map<String, Object>> getMetadata() {
        // A Nullable setter can store null here, so this check is what keeps callers from
        // receiving a null Optional.
        if (metadata == null) {
            return Optional.empty();
        }
        return metadata;
    }

    /**
     * @return Whether the run's output has been human-reviewed.
     */
    @JsonProperty("reviewed")
    public boolean getReviewed() {
        // A primitive getter, so the class-level NON_ABSENT never drops it. The key is written
        // even when the value is false.
        return reviewed;
    }

    /**
     * @return Whether the run's output has been edited.
     */
    @JsonProperty("edited")
    public boolean getEdited() {
        return edited;
    }

    /**
     * Never wrapped in Optional. Callers can use the result without an emptiness check once the
     * run was built through the Java stages.
     */
    @JsonProperty("config")
    public ExtractConfig getConfig() {
        return config;
    }

    @JsonIgnore
    public Optional<FileSummary> getFile() {
        // Same null-to-empty mapping as the other Optional getters. The single file and the files
        // list are stored in separate fields, and nothing here ties one to the other.
        if (file == null) {
            return Optional.empty();
        }
        return file;
    }

    /**
     * @return Files of a multi-input run
     */
    @JsonIgnore
    public Optional<List<FileSummary>> getFiles() {
        // Returns the stored list itself, so changes made through the result also change this
        // run's state and its JSON.
        if (files == null) {
            return Optional.empty();
        }
        return files;
    }

    @JsonIgnore
    public Optional<String> getParseRunId() {
        // Null here can only come from parseRunId(Nullable) taking its isNull branch.
        if (parseRunId == null) {
            return Optional.empty();
        }
        return parseRunId;
    }

    /**
     * Written as stored. No encoding or check is applied.
     */
    @JsonProperty("dashboardUrl")
    public String getDashboardUrl() {
        return dashboardUrl;
    }

    @JsonIgnore
    public Optional<RunUsage> getUsage() {
        // As with the other Optional getters, the explicit-null case and the absent case both come
        // back as Optional.empty().
        if (usage == null) {
            return Optional.empty();
        }
        return usage;
    }

    /**
     * Written on every serialization. The timestamp's text form is left to the shared mapper's
     * configuration.
     */
    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("updatedAt")
    public OffsetDateTime getUpdatedAt() {
        return updatedAt;
    }

    /**
     * The private getters return the raw field, which may be null after a Nullable setter, so the
     * filter sees all three states: null, empty and present. The public Optional getters are
     * ignored, so each key is written only once, from here.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("output")
    private Optional<ExtractOutput> _getOutput() {
        return output;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("extractor")
    private Optional<ExtractorSummary> _getExtractor() {
        return extractor;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("extractorVersion")
    private Optional<ExtractorVersionSummary> _getExtractorVersion() {
        return extractorVersion;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("initialOutput")
    private Optional<ExtractOutput> _getInitialOutput() {
        return initialOutput;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("reviewedOutput")
    private Optional<ExtractOutput> _getReviewedOutput() {
        return reviewedOutput;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("failureReason")
    private Optional<String> _getFailureReason() {
        return failureReason;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("failureMessage")
    private Optional<String> _getFailureMessage() {
        return failureMessage;
    }

    /**
     * The filter receives the raw field here too, so a metadata field set to null by the Nullable
     * setter is judged apart from an empty one.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("metadata")
    private Optional<Map<String, Object>> _getMetadata() {
        return metadata;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("file")
    private Optional<FileSummary> _getFile() {
        return file;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("files")
    private Optional<List<FileSummary>> _getFiles() {
        return files;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("parseRunId")
    private Optional<String> _getParseRunId() {
        return parseRunId;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("usage")
    private Optional<RunUsage> _getUsage() {
        return usage;
    }

    @Override
    public boolean equals(Object other) {
        // An identity match skips the twenty field comparisons.
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof matches exactly this type and equality stays symmetric.
        return other instanceof ExtractRun && equalTo((ExtractRun) other);
    }

    /**
     * This returns the held map itself, not a copy.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Entries here are written as top-level keys beside the declared ones by the any-getter.
        return this.additionalProperties;
    }

    /**
     * This compares the declared fields only. additionalProperties is left out, so two runs that
     * differ only in unknown JSON keys are equal.
     */
    private boolean equalTo(ExtractRun other) {
        // Required fields are compared with equals. Optional fields use Objects.equals because a
        // field may be null, and null equals only null. So a run whose output was set to explicit
        // null differs from one whose output is empty, even though getOutput() returns
        // Optional.empty() for both.
        return id.equals(other.id)
                && status.equals(other.status)
                && Objects.equals(output, other.output)
                && Objects.equals(extractor, other.extractor)
                && Objects.equals(extractorVersion, other.extractorVersion)
                && Objects.equals(initialOutput, other.initialOutput)
                && Objects.equals(reviewedOutput, other.reviewedOutput)
                && Objects.equals(failureReason, other.failureReason)
                && Objects.equals(failureMessage, other.failureMessage)
                && Objects.equals(metadata, other.metadata)
                && reviewed == other.reviewed
                && edited == other.edited
                && config.equals(other.config)
                && Objects.equals(file, other.file)
                && Objects.equals(files, other.files)
                && Objects.equals(parseRunId, other.parseRunId)
                && dashboardUrl.equals(other.dashboardUrl)
                && Objects.equals(usage, other.usage)
                && createdAt.equals(other.createdAt)
                && updatedAt.equals(other.updatedAt);
    }

    /**
     * Objects.hash accepts null elements, so a field holding an explicit null hashes without
     * error. The boolean fields are boxed for hashing.
     */
    @Override
    public int hashCode() {
        // This hashes the same fields that equalTo compares, in the same way without
        // additionalProperties, so equal runs give equal hash codes.
        return Objects.hash(this.id, this.status, this.output, this.extractor, this.extractorVersion, this.initialOutput, this.reviewedOutput, this.failureReason, this.failureMessage, this.metadata, this.reviewed, this.edited, this.config, this.file, this.files, this.parseRunId, this.dashboardUrl, this.usage, this.createdAt, this.updatedAt);
    }

    @Override
    public String toString() {
        // toString produces the JSON form through the shared mapper, so it follows the same inclusion
        // rules as serialization.
        return ObjectMappers.stringify(this);
    }

    /**
     * The returned stage type forces the required fields in a fixed order: id, status, reviewed,
     * edited, config, dashboardUrl, createdAt, updatedAt. Only after the last of these do the
     * optional setters and build() become reachable.
     */
    public static IdStage builder() {
        // One Builder object serves every stage. The interface types only narrow which methods the
        // compiler offers at each step.
        return new Builder();
    }

    /**
     * Jackson calls the setters on this class directly in the order the JSON keys appear, so the
     * stage interfaces constrain only Java callers, not reading.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, StatusStage, ReviewedStage, EditedStage, ConfigStage, DashboardUrlStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        /**
         * Left null until id() is called. Only the setter's requireNonNull stands between this
         * field and null.
         */
        private String id;

        private ProcessorRunStatus status;

        /**
         * The boolean fields are primitives, so if their setters are never called they stay false
         * rather than null.
         */
        private boolean reviewed;

        /**
         * Like reviewed, this stays false unless edited() is called.
         */
        private boolean edited;

        /**
         * Set only through config(), which rejects null.
         */
        private ExtractConfig config;

        /**
         * Set only through dashboardUrl(), which rejects null. No format check is done.
         */
        private String dashboardUrl;

        /**
         * Set only through createdAt(), which rejects null.
         */
        private OffsetDateTime createdAt;

        /**
         * Set only through updatedAt(), which rejects null.
         */
        private OffsetDateTime updatedAt;

        /**
         * Optional fields start empty, so a run built without them, or parsed from JSON lacking their
         * keys, reports them as absent.
         */
        private Optional<RunUsage> usage = Optional.empty();

        private Optional<String> parseRunId = Optional.empty();

        private Optional<List<FileSummary>> files = Optional.empty();

        private Optional<FileSummary> file = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        private Optional<ExtractOutput> reviewedOutput = Optional.empty();

        private Optional<ExtractOutput> initialOutput = Optional.empty();

        private Optional<ExtractorVersionSummary> extractorVersion = Optional.empty();

        private Optional<ExtractorSummary> extractor = Optional.empty();

        private Optional<ExtractOutput> output = Optional.empty();

        /**
         * Jackson puts each JSON key that has no matching setter into this map. The map is then
         * handed to the built run without copying.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        /**
         * Private, so Java code reaches a Builder only through builder(). Jackson can still create
         * one when reading.
         */
        private Builder() {
        }

        /**
         * This copies through the public getters, so a field holding an explicit null comes back as
         * Optional.empty(). The additionalProperties map is not copied either.
         */
        @java.lang.Override
        public Builder from(ExtractRun other) {
            // The stage return values are ignored here, because the setters are called on the
            // Builder itself, which implements every stage. So the required-first ordering does
            // not apply, and the copy works in any order.
            id(other.getId());
            // These calls still go through requireNonNull, so copying a run whose required field
            // is null throws here.
            status(other.getStatus());
            // getOutput() returns an Optional, so this picks the Optional overload and never the
            // Nullable one.
            output(other.getOutput());
            extractor(other.getExtractor());
            extractorVersion(other.getExtractorVersion());
            initialOutput(other.getInitialOutput());
            reviewedOutput(other.getReviewedOutput());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            metadata(other.getMetadata());
            // The primitive booleans are copied by value, with no null handling needed.
            reviewed(other.getReviewed());
            edited(other.getEdited());
            config(other.getConfig());
            file(other.getFile());
            files(other.getFiles());
            parseRunId(other.getParseRunId());
            dashboardUrl(other.getDashboardUrl());
            usage(other.getUsage());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public StatusStage id(@NotNull String id) {
            // Required reference fields reject null at the point they are set, so the failure names the
            // field rather than surfacing later.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public ReviewedStage status(@NotNull ProcessorRunStatus status) {
            // A JSON null for status reaches this setter and fails reading, since it carries no
            // Nulls.SKIP.
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        /**
         * <p>Whether the run's output has been human-reviewed.</p>
         */
        @java.lang.Override
        @JsonSetter("reviewed")
        public EditedStage reviewed(boolean reviewed) {
            // Returns EditedStage, so edited() must come next in a Java call chain.
            this.reviewed = reviewed;
            return this;
        }

        /**
         * <p>Whether the run's output has been edited.</p>
         */
        @java.lang.Override
        @JsonSetter("edited")
        public ConfigStage edited(boolean edited) {
            // Returns ConfigStage, so config() must follow.
            this.edited = edited;
            return this;
        }

        @java.lang.Override
        @JsonSetter("config")
        public DashboardUrlStage config(@NotNull ExtractConfig config) {
            // The ExtractConfig object is stored as given and not copied.
            this.config = Objects.requireNonNull(config, "config must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("dashboardUrl")
        public CreatedAtStage dashboardUrl(@NotNull String dashboardUrl) {
            // Any non-null string is accepted, the empty string included.
            this.dashboardUrl = Objects.requireNonNull(dashboardUrl, "dashboardUrl must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            // Nothing compares createdAt and updatedAt, so the builder accepts any pair of
            // timestamps.
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("updatedAt")
        public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            // The last required stage. Returning _FinalStage is what makes the optional setters
            // and build() callable.
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage usage(Nullable<RunUsage> usage) {
            // The Nullable overload is the only setter that can store a null field, which records an
            // explicit null apart from an absent value. An empty Nullable gives Optional.empty(), and a
            // present one is wrapped.
            if (usage.isNull()) {
                // The null field is read as Optional.empty() by the public getter, but the private getter
                // hands the raw null to the serializer's filter.
                this.usage = null;
            }
            else if (usage.isEmpty()) {
                this.usage = Optional.empty();
            }
            else {
                this.usage = Optional.of(usage.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage usage(RunUsage usage) {
            // A null argument gives Optional.empty(), not an explicit null. Only the Nullable overload
            // can set the field to null.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * With Nulls.SKIP, a JSON null for this key never calls the setter, so the field keeps its
         * default Optional.empty() rather than becoming null.
         */
        @java.lang.Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<RunUsage> usage) {
            this.usage = usage;
            return this;
        }

        /**
         * Same three-way mapping as usage(Nullable). A null Nullable reference fails at the
         * isNull() call.
         */
        @java.lang.Override
        public _FinalStage parseRunId(Nullable<String> parseRunId) {
            if (parseRunId.isNull()) {
                this.parseRunId = null;
            }
            else if (parseRunId.isEmpty()) {
                this.parseRunId = Optional.empty();
            }
            else {
                // Optional.of rejects null, so this branch counts on get() returning a value when
                // neither isNull nor isEmpty holds.
                this.parseRunId = Optional.of(parseRunId.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage parseRunId(String parseRunId) {
            this.parseRunId = Optional.ofNullable(parseRunId);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "parseRunId",
                nulls = Nulls.SKIP
        )
        public _FinalStage parseRunId(Optional<String> parseRunId) {
            this.parseRunId = parseRunId;
            return this;
        }

        /**
         * The list taken from the Nullable is wrapped without copying, as in the other files
         * overloads.
         */
        @java.lang.Override
        public _FinalStage files(Nullable<List<FileSummary>> files) {
            if (files.isNull()) {
                this.files = null;
            }
            else if (files.isEmpty()) {
                this.files = Optional.empty();
            }
            else {
                this.files = Optional.of(files.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage files(List<FileSummary> files) {
            // An empty list is kept as a present Optional holding an empty list. Only a null
            // argument gives Optional.empty().
            this.files = Optional.ofNullable(files);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "files",
                nulls = Nulls.SKIP
        )
        public _FinalStage files(Optional<List<FileSummary>> files) {
            this.files = files;
            return this;
        }

        /**
         * Stores a single FileSummary. This does not touch the files field, so a run can hold
         * both.
         */
        @java.lang.Override
        public _FinalStage file(Nullable<FileSummary> file) {
            if (file.isNull()) {
                this.file = null;
            }
            else if (file.isEmpty()) {
                this.file = Optional.empty();
            }
            else {
                this.file = Optional.of(file.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage file(FileSummary file) {
            this.file = Optional.ofNullable(file);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "file",
                nulls = Nulls.SKIP
        )
        public _FinalStage file(Optional<FileSummary> file) {
            this.file = file;
            return this;
        }

        /**
         * The map is wrapped as given. Later changes to it show in the built run and in its
         * output.
         */
        @java.lang.Override
        public _FinalStage metadata(Nullable<Map<String, Object>> metadata) {
            if (metadata.isNull()) {
                this.metadata = null;
            }
            else if (metadata.isEmpty()) {
                this.metadata = Optional.empty();
            }
            else {
                this.metadata = Optional.of(metadata.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // A null map gives Optional.empty(). An empty map stays present.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        @java.lang.Override
        public _FinalStage failureMessage(Nullable<String> failureMessage) {
            // Three outcomes here: isNull stores null, isEmpty stores Optional.empty(), and
            // otherwise the message is wrapped.
            if (failureMessage.isNull()) {
                this.failureMessage = null;
            }
            else if (failureMessage.isEmpty()) {
                this.failureMessage = Optional.empty();
            }
            else {
                this.failureMessage = Optional.of(failureMessage.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            // An empty string is kept as a present value. Only null becomes Optional.empty().
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "failureMessage",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            this.failureMessage = failureMessage;
            return this;
        }

        @java.lang.Override
        public _FinalStage failureReason(Nullable<String> failureReason) {
            // Same mapping as failureMessage(Nullable). The two failure fields are set
            // independently, and nothing requires one with the other.
            if (failureReason.isNull()) {
                this.failureReason = null;
            }
            else if (failureReason.isEmpty()) {
                this.failureReason = Optional.empty();
            }
            else {
                this.failureReason = Optional.of(failureReason.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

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
        public _FinalStage reviewedOutput(Nullable<ExtractOutput> reviewedOutput) {
            // After this branch the field is null, so getReviewedOutput() returns Optional.empty()
            // while serialization sees the null.
            if (reviewedOutput.isNull()) {
                this.reviewedOutput = null;
            }
            else if (reviewedOutput.isEmpty()) {
                this.reviewedOutput = Optional.empty();
            }
            else {
                this.reviewedOutput = Optional.of(reviewedOutput.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage reviewedOutput(ExtractOutput reviewedOutput) {
            this.reviewedOutput = Optional.ofNullable(reviewedOutput);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "reviewedOutput",
                nulls = Nulls.SKIP
        )
        public _FinalStage reviewedOutput(Optional<ExtractOutput> reviewedOutput) {
            this.reviewedOutput = reviewedOutput;
            return this;
        }

        @java.lang.Override
        public _FinalStage initialOutput(Nullable<ExtractOutput> initialOutput) {
            // Independent of reviewedOutput. The builder accepts any combination of the output
            // fields.
            if (initialOutput.isNull()) {
                this.initialOutput = null;
            }
            else if (initialOutput.isEmpty()) {
                this.initialOutput = Optional.empty();
            }
            else {
                this.initialOutput = Optional.of(initialOutput.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage initialOutput(ExtractOutput initialOutput) {
            this.initialOutput = Optional.ofNullable(initialOutput);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "initialOutput",
                nulls = Nulls.SKIP
        )
        public _FinalStage initialOutput(Optional<ExtractOutput> initialOutput) {
            this.initialOutput = initialOutput;
            return this;
        }

        @java.lang.Override
        public _FinalStage extractorVersion(Nullable<ExtractorVersionSummary> extractorVersion) {
            // Same three-way mapping as the other Nullable setters. Only the isNull branch stores
            // a null field.
            if (extractorVersion.isNull()) {
                this.extractorVersion = null;
            }
            else if (extractorVersion.isEmpty()) {
                this.extractorVersion = Optional.empty();
            }
            else {
                this.extractorVersion = Optional.of(extractorVersion.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage extractorVersion(ExtractorVersionSummary extractorVersion) {
            this.extractorVersion = Optional.ofNullable(extractorVersion);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "extractorVersion",
                nulls = Nulls.SKIP
        )
        public _FinalStage extractorVersion(Optional<ExtractorVersionSummary> extractorVersion) {
            this.extractorVersion = extractorVersion;
            return this;
        }

        @java.lang.Override
        public _FinalStage extractor(Nullable<ExtractorSummary> extractor) {
            // An explicit null here makes the run unequal to an otherwise identical run whose
            // extractor is empty.
            if (extractor.isNull()) {
                this.extractor = null;
            }
            else if (extractor.isEmpty()) {
                this.extractor = Optional.empty();
            }
            else {
                this.extractor = Optional.of(extractor.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage extractor(ExtractorSummary extractor) {
            this.extractor = Optional.ofNullable(extractor);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "extractor",
                nulls = Nulls.SKIP
        )
        public _FinalStage extractor(Optional<ExtractorSummary> extractor) {
            this.extractor = extractor;
            return this;
        }

        @java.lang.Override
        public _FinalStage output(Nullable<ExtractOutput> output) {
            // Calling another output overload later replaces whatever this one stored, including a
            // null field.
            if (output.isNull()) {
                this.output = null;
            }
            else if (output.isEmpty()) {
                this.output = Optional.empty();
            }
            else {
                this.output = Optional.of(output.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage output(ExtractOutput output) {
            this.output = Optional.ofNullable(output);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "output",
                nulls = Nulls.SKIP
        )
        public _FinalStage output(Optional<ExtractOutput> output) {
            this.output = output;
            return this;
        }

        /**
         * The required stages must all be passed before this method is reachable from code. Optional
         * fields keep whatever the last setter call stored, including null.
         */
        @java.lang.Override
        public ExtractRun build() {
            // Nothing is checked again at build time. The builder can be called again, and every
            // run built from it shares the same additionalProperties map.
            return new ExtractRun(id, status, output, extractor, extractorVersion, initialOutput, reviewedOutput, failureReason, failureMessage, metadata, reviewed, edited, config, file, files, parseRunId, dashboardUrl, usage, createdAt, updatedAt, additionalProperties);
        }
    }

    /**
     * from() is offered on the first stage, so a full copy can skip the staged sequence and return
     * the Builder directly.
     */
    public interface IdStage {
        /**
         * Returns StatusStage, the start of the fixed required sequence.
         */
        StatusStage id(@NotNull String id);

        Builder from(ExtractRun other);
    }

    /**
     * Each stage interface declares exactly one setter, and its return type is the next stage, so
     * the compiler enforces the order.
     */
    public interface StatusStage {
        ReviewedStage status(@NotNull ProcessorRunStatus status);
    }

    public interface ReviewedStage {
        EditedStage reviewed(boolean reviewed);
    }

    public interface EditedStage {
        ConfigStage edited(boolean edited);
    }

    public interface ConfigStage {
        DashboardUrlStage config(@NotNull ExtractConfig config);
    }

    public interface DashboardUrlStage {
        CreatedAtStage dashboardUrl(@NotNull String dashboardUrl);
    }

    public interface CreatedAtStage {
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    /**
     * The last required step. Its return type unlocks _FinalStage.
     */
    public interface UpdatedAtStage {
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    /**
     * Each optional field has three overloads. The Optional overload replaces the field as given and
     * is the one used for JSON. The plain overload maps null to empty. The Nullable overload can
     * also record an explicit null.
     */
    public interface _FinalStage {
        /**
         * Reachable on the stage chain only after updatedAt(). from() reaches it early by
         * returning the Builder.
         */
        ExtractRun build();

        _FinalStage usage(Optional<RunUsage> usage);

        _FinalStage usage(RunUsage usage);

        _FinalStage usage(Nullable<RunUsage> usage);

        _FinalStage parseRunId(Optional<String> parseRunId);

        _FinalStage parseRunId(String parseRunId);

        _FinalStage parseRunId(Nullable<String> parseRunId);

        _FinalStage files(Optional<List<FileSummary>> files);

        _FinalStage files(List<FileSummary> files);

        _FinalStage files(Nullable<List<FileSummary>> files);

        _FinalStage file(Optional<FileSummary> file);

        _FinalStage file(FileSummary file);

        _FinalStage file(Nullable<FileSummary> file);

        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        _FinalStage metadata(Nullable<Map<String, Object>> metadata);

        _FinalStage failureMessage(Optional<String> failureMessage);

        _FinalStage failureMessage(String failureMessage);

        _FinalStage failureMessage(Nullable<String> failureMessage);

        _FinalStage failureReason(Optional<String> failureReason);

        _FinalStage failureReason(String failureReason);

        _FinalStage failureReason(Nullable<String> failureReason);

        _FinalStage reviewedOutput(Optional<ExtractOutput> reviewedOutput);

        _FinalStage reviewedOutput(ExtractOutput reviewedOutput);

        _FinalStage reviewedOutput(Nullable<ExtractOutput> reviewedOutput);

        _FinalStage initialOutput(Optional<ExtractOutput> initialOutput);

        _FinalStage initialOutput(ExtractOutput initialOutput);

        _FinalStage initialOutput(Nullable<ExtractOutput> initialOutput);

        _FinalStage extractorVersion(Optional<ExtractorVersionSummary> extractorVersion);

        _FinalStage extractorVersion(ExtractorVersionSummary extractorVersion);

        _FinalStage extractorVersion(Nullable<ExtractorVersionSummary> extractorVersion);

        _FinalStage extractor(Optional<ExtractorSummary> extractor);

        _FinalStage extractor(ExtractorSummary extractor);

        _FinalStage extractor(Nullable<ExtractorSummary> extractor);

        _FinalStage output(Optional<ExtractOutput> output);

        _FinalStage output(ExtractOutput output);

        _FinalStage output(Nullable<ExtractOutput> output);
    }
}
