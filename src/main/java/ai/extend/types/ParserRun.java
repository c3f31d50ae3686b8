/*
 * Immutable record of one parser run: identifiers, status, metrics, config, the list of chunks,
 * and optional OCR, failure and usage data. It is built through a staged builder and mapped to and
 * from JSON by Jackson. The stage interfaces force Java callers to set id, fileId, status, metrics
 * and config in that order, each rejected if null. Only then does the final stage expose the
 * optional fields and build(). Jackson deserializes through the same Builder by calling the
 * @JsonSetter-named methods. Properties with no setter are kept in additionalProperties and
 * written back by the any-getter, and the built object shares the builder's chunks list and map.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * Empty Optionals such as an absent ocr or usage are left out of the serialized JSON, while an
 * empty chunks list is still written as an empty array.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParserRun.Builder.class
)
public final class ParserRun {
    private final String id;

    private final String fileId;

    private final List<Chunk> chunks;

    private final Optional<ParserRunOcr> ocr;

    private final ParserRunStatusEnum status;

    private final Optional<String> failureReason;

    private final ParserRunMetrics metrics;

    private final ParseConfig config;

    private final Optional<ParserRunCredits> usage;

    private final Map<String, Object> additionalProperties;

    private ParserRun(String id, String fileId, List<Chunk> chunks, Optional<ParserRunOcr> ocr,
            ParserRunStatusEnum status, Optional<String> failureReason, ParserRunMetrics metrics, ParseConfig config,
            Optional<ParserRunCredits> usage, Map<String, Object> additionalProperties) {
        this.id = id;
        this.fileId = fileId;
        this.chunks = chunks;
        this.ocr = ocr;
        this.status = status;
        this.failureReason = failureReason;
        this.metrics = metrics;
        this.config = config;
        this.usage = usage;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Constant discriminator written as "object": "parser_run". It is not a field and the builder
     * has no setter for it, so the written value never depends on input.
     */
    @JsonProperty("object")
    public String getObject() {
        return "parser_run";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("fileId")
    public String getFileId() {
        return fileId;
    }

    @JsonProperty("chunks")
    public List<Chunk> getChunks() {
        return chunks;
    }

    @JsonProperty("ocr")
    public Optional<ParserRunOcr> getOcr() {
        return ocr;
    }

    @JsonProperty("status")
    public ParserRunStatusEnum getStatus() {
        return status;
    }

    @JsonProperty("failureReason")
    public Optional<String> getFailureReason() {
        return failureReason;
    }

    @JsonProperty("metrics")
    public ParserRunMetrics getMetrics() {
        return metrics;
    }

    @JsonProperty("config")
    public ParseConfig getConfig() {
        return config;
    }

    @JsonProperty("usage")
    public Optional<ParserRunCredits> getUsage() {
        return usage;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParserRun && equalTo((ParserRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the nine named fields and leaves out additionalProperties, matching the fields
     * hashed in hashCode below.
     */
    private boolean equalTo(ParserRun other) {
        return id.equals(other.id) && fileId.equals(other.fileId) && chunks.equals(other.chunks)
                && ocr.equals(other.ocr) && status.equals(other.status) && failureReason.equals(other.failureReason) && metrics.equals(other.metrics) && config.equals(other.config) && usage.equals(other.usage);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.id, this.fileId, this.chunks, this.ocr, this.status, this.failureReason, this.metrics, this.config, this.usage);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as IdStage, so the only calls available first are id(...) or
     * from(...).
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Stage chain: IdStage.id, then FileIdStage.fileId, StatusStage.status, MetricsStage.metrics,
     * ConfigStage.config and finally _FinalStage. Each method returns the next interface, so
     * build() cannot be reached at compile time until all five required values are supplied.
     */
    public interface IdStage {
        FileIdStage id(@NotNull String id);

        /**
         * Returns the concrete Builder, which implements every stage, so after copying a run the
         * caller may override any field in any order.
         */
        Builder from(ParserRun other);
    }

    public interface FileIdStage {
        StatusStage fileId(@NotNull String fileId);
    }

    public interface StatusStage {
        MetricsStage status(@NotNull ParserRunStatusEnum status);
    }

    public interface MetricsStage {
        ConfigStage metrics(@NotNull ParserRunMetrics metrics);
    }

    public interface ConfigStage {
        _FinalStage config(@NotNull ParseConfig config);
    }

    /**
     * Only this stage offers the optional fields and the chunk-list operations. Each returns
     * _FinalStage, so these calls can be chained in any order and repeated.
     */
    public interface _FinalStage {
        ParserRun build();

        _FinalStage chunks(List<Chunk> chunks);

        _FinalStage addChunks(Chunk chunks);

        _FinalStage addAllChunks(List<Chunk> chunks);

        _FinalStage ocr(Optional<ParserRunOcr> ocr);

        _FinalStage ocr(ParserRunOcr ocr);

        _FinalStage failureReason(Optional<String> failureReason);

        _FinalStage failureReason(String failureReason);

        _FinalStage usage(Optional<ParserRunCredits> usage);

        _FinalStage usage(ParserRunCredits usage);
    }

    /**
     * One mutable object implements all six stage interfaces, and every setter returns this, typed
     * as the next stage. Unknown JSON properties go into the any-setter map below.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, FileIdStage, StatusStage, MetricsStage, ConfigStage, _FinalStage {
        private String id;

        private String fileId;

        private ParserRunStatusEnum status;

        private ParserRunMetrics metrics;

        private ParseConfig config;

        private Optional<ParserRunCredits> usage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        private Optional<ParserRunOcr> ocr = Optional.empty();

        /**
         * Starts empty rather than null, so a run built without touching chunks carries an empty
         * list.
         */
        private List<Chunk> chunks = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Routes every field through the public setters, so the required fields get their null
         * checks. chunks(...) copies the source elements into this builder's own list, and
         * additionalProperties are not copied.
         */
        @java.lang.Override
        public Builder from(ParserRun other) {
            id(other.getId());
            fileId(other.getFileId());
            chunks(other.getChunks());
            ocr(other.getOcr());
            status(other.getStatus());
            failureReason(other.getFailureReason());
            metrics(other.getMetrics());
            config(other.getConfig());
            usage(other.getUsage());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public FileIdStage id(@NotNull String id) {
            // requireNonNull throws NullPointerException with this message at this call rather
            // than at build(), so a null is reported where it was passed in.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("fileId")
        public StatusStage fileId(@NotNull String fileId) {
            this.fileId = Objects.requireNonNull(fileId, "fileId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public MetricsStage status(@NotNull ParserRunStatusEnum status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("metrics")
        public ConfigStage metrics(@NotNull ParserRunMetrics metrics) {
            this.metrics = Objects.requireNonNull(metrics, "metrics must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("config")
        public _FinalStage config(@NotNull ParseConfig config) {
            this.config = Objects.requireNonNull(config, "config must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage usage(ParserRunCredits usage) {
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * Nulls.SKIP means a JSON null for usage leaves the empty default in place instead of
         * storing a null Optional. The plain-value overload above maps null to empty through
         * ofNullable.
         */
        @java.lang.Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<ParserRunCredits> usage) {
            this.usage = usage;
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
        public _FinalStage ocr(ParserRunOcr ocr) {
            this.ocr = Optional.ofNullable(ocr);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "ocr",
                nulls = Nulls.SKIP
        )
        public _FinalStage ocr(Optional<ParserRunOcr> ocr) {
            this.ocr = ocr;
            return this;
        }

        /**
         * Appends to the current list, and earlier elements stay, unlike chunks(...). For example,
         * chunks([a]) followed by addAllChunks([b, c]) gives [a, b, c].
         */
        @java.lang.Override
        public _FinalStage addAllChunks(List<Chunk> chunks) {
            this.chunks.addAll(chunks);
            return this;
        }

        @java.lang.Override
        public _FinalStage addChunks(Chunk chunks) {
            this.chunks.add(chunks);
            return this;
        }

        /**
         * Replaces the contents by calling clear() and then addAll(), so chunks([b, c]) on a
         * builder holding [a] yields [b, c]. The builder keeps its own list object and never
         * stores the argument list itself.
         */
        @java.lang.Override
        @JsonSetter(
                value = "chunks",
                nulls = Nulls.SKIP
        )
        public _FinalStage chunks(List<Chunk> chunks) {
            this.chunks.clear();
            this.chunks.addAll(chunks);
            return this;
        }

        @java.lang.Override
        public ParserRun build() {
            // The chunks list and the map are passed by reference, so the run shares them with
            // this builder.
            return new ParserRun(id, fileId, chunks, ocr, status, failureReason, metrics, config, usage, additionalProperties);
        }
    }
}
