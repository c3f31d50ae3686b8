package ai.extend.resources.extractors.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.extractors.types.ExtractorsCreateRequestGenerate;
import ai.extend.types.ExtractConfigJson;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves empty Optionals out of the JSON entirely rather than writing them as null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractorsCreateRequest.Builder.class)
public final class ExtractorsCreateRequest {
    private final String name;

    private final Optional<String> cloneExtractorId;

    private final Optional<ExtractConfigJson> config;

    private final Optional<ExtractorsCreateRequestGenerate> generate;

    private final Map<String, Object> additionalProperties;

    private ExtractorsCreateRequest(
            String name,
            Optional<String> cloneExtractorId,
            Optional<ExtractConfigJson> config,
            Optional<ExtractorsCreateRequestGenerate> generate,
            Map<String, Object> additionalProperties) {
        this.name = name;
        this.cloneExtractorId = cloneExtractorId;
        this.config = config;
        this.generate = generate;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Pick a name for the extractor.
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @return Optional extractorId to clone.
     */
    @JsonProperty("cloneExtractorId")
    public Optional<String> getCloneExtractorId() {
        return cloneExtractorId;
    }

    /**
     * @return Full extraction config.
     */
    @JsonProperty("config")
    public Optional<ExtractConfigJson> getConfig() {
        return config;
    }

    /**
     * @return Optional generation settings.
     */
    @JsonProperty("generate")
    public Optional<ExtractorsCreateRequestGenerate> getGenerate() {
        return generate;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this instanceof check keeps equals symmetric.
        return other instanceof ExtractorsCreateRequest && equalTo((ExtractorsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is not compared, so two requests that differ only in extra properties
     * are equal.
     */
    private boolean equalTo(ExtractorsCreateRequest other) {
        return name.equals(other.name)
                && cloneExtractorId.equals(other.cloneExtractorId)
                && config.equals(other.config)
                && generate.equals(other.generate);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes exactly the fields that equalTo compares, which keeps hashCode consistent with
        // equals.
        return Objects.hash(this.name, this.cloneExtractorId, this.config, this.generate);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Staged builder: the returned NameStage offers only name() or from(), so build() is reachable
     * through this API only after a name is set.
     */
    public static NameStage builder() {
        return new Builder();
    }

    /**
     * Unknown JSON keys go to the any-setter map instead of failing deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements NameStage, _FinalStage {
        private String name;

        private Optional<ExtractorsCreateRequestGenerate> generate = Optional.empty();

        private Optional<ExtractConfigJson> config = Optional.empty();

        private Optional<String> cloneExtractorId = Optional.empty();

        /**
         * build() passes this same map instance to the request, so requests built from one builder
         * share it.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the four declared fields but not additionalProperties. name() still rejects a
         * null name here.
         */
        @java.lang.Override
        public Builder from(ExtractorsCreateRequest other) {
            name(other.getName());
            cloneExtractorId(other.getCloneExtractorId());
            config(other.getConfig());
            generate(other.getGenerate());
            return this;
        }

        /**
         * <p>Pick a name for the extractor.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("name")
        public _FinalStage name(@NotNull String name) {
            // A null name fails immediately with a NullPointerException carrying this message.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>Optional generation settings.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage generate(ExtractorsCreateRequestGenerate generate) {
            // null becomes Optional.empty(), so the field is omitted from the JSON.
            this.generate = Optional.ofNullable(generate);
            return this;
        }

        /**
         * <p>Optional generation settings.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(value = "generate", nulls = Nulls.SKIP)
        public _FinalStage generate(Optional<ExtractorsCreateRequestGenerate> generate) {
            // Nulls.SKIP means a JSON null leaves the default Optional.empty() in place. A direct
            // call stores the given Optional as is.
            this.generate = generate;
            return this;
        }

        /**
         * <p>Full extraction config.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage config(ExtractConfigJson config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Full extraction config.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<ExtractConfigJson> config) {
            this.config = config;
            return this;
        }

        /**
         * <p>Optional extractorId to clone.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage cloneExtractorId(String cloneExtractorId) {
            this.cloneExtractorId = Optional.ofNullable(cloneExtractorId);
            return this;
        }

        /**
         * <p>Optional extractorId to clone.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(value = "cloneExtractorId", nulls = Nulls.SKIP)
        public _FinalStage cloneExtractorId(Optional<String> cloneExtractorId) {
            this.cloneExtractorId = cloneExtractorId;
            return this;
        }

        @java.lang.Override
        public ExtractorsCreateRequest build() {
            // Setters may be called in any order and repeated. The last value written to each
            // field is the one used here.
            return new ExtractorsCreateRequest(name, cloneExtractorId, config, generate, additionalProperties);
        }
    }

    /**
     * First stage: the only ways forward are setting the required name or copying another request.
     */
    public interface NameStage {
        /**
         * <p>Pick a name for the extractor.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage name(@NotNull String name);

        Builder from(ExtractorsCreateRequest other);
    }

    /**
     * Final stage: every optional setter returns this stage, so they chain freely before build().
     */
    public interface _FinalStage {
        ExtractorsCreateRequest build();

        /**
         * <p>Optional generation settings.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage generate(Optional<ExtractorsCreateRequestGenerate> generate);

        /**
         * <p>Optional generation settings.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage generate(ExtractorsCreateRequestGenerate generate);

        /**
         * <p>Full extraction config.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage config(Optional<ExtractConfigJson> config);

        /**
         * <p>Full extraction config.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage config(ExtractConfigJson config);

        /**
         * <p>Optional extractorId to clone.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage cloneExtractorId(Optional<String> cloneExtractorId);

        /**
         * <p>Optional extractorId to clone.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage cloneExtractorId(String cloneExtractorId);
    }
}
