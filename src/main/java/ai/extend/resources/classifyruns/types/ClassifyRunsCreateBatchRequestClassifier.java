package ai.extend.resources.classifyruns.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ClassifyOverrideConfig;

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
 * Empty Optionals are left out when serializing, so an unset version or overrideConfig produces no
 * key at all. JSON is read through the Builder, not through a constructor.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifyRunsCreateBatchRequestClassifier.Builder.class)
public final class ClassifyRunsCreateBatchRequestClassifier {
    private final String id;

    private final Optional<String> version;

    private final Optional<ClassifyOverrideConfig> overrideConfig;

    /**
     * Holds JSON properties that have no field here. The any-getter writes them back out, but they
     * take no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyRunsCreateBatchRequestClassifier(
            String id,
            Optional<String> version,
            Optional<ClassifyOverrideConfig> overrideConfig,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.version = version;
        this.overrideConfig = overrideConfig;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The id of the classifier
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return The version of the classifier
     */
    @JsonProperty("version")
    public Optional<String> getVersion() {
        return version;
    }

    /**
     * @return The override configuration of the classifier
     */
    @JsonProperty("overrideConfig")
    public Optional<ClassifyOverrideConfig> getOverrideConfig() {
        return overrideConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyRunsCreateBatchRequestClassifier
                && equalTo((ClassifyRunsCreateBatchRequestClassifier) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is left out, so two classifiers that differ only in extra properties
     * compare equal.
     */
    private boolean equalTo(ClassifyRunsCreateBatchRequestClassifier other) {
        return id.equals(other.id)
                && version.equals(other.version)
                && overrideConfig.equals(other.overrideConfig);
    }

    /**
     * Hashes the same three fields that equalTo compares, so equal objects always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.version, this.overrideConfig);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The staged builder makes id the only first step, so build() can only be reached after id is
     * set.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Unknown JSON properties do not fail reading; the any-setter map below collects them.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, _FinalStage {
        private String id;

        private Optional<ClassifyOverrideConfig> overrideConfig = Optional.empty();

        private Optional<String> version = Optional.empty();

        /**
         * Passed to the built object without copying, so every object built from this builder shares
         * the map.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies only the three modeled fields; additionalProperties of other is not carried over.
         */
        @java.lang.Override
        public Builder from(ClassifyRunsCreateBatchRequestClassifier other) {
            id(other.getId());
            version(other.getVersion());
            overrideConfig(other.getOverrideConfig());
            return this;
        }

        /**
         * <p>The id of the classifier</p>
         * <p>The id of the classifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public _FinalStage id(@NotNull String id) {
            // A null id, including a JSON null, fails here when it is set rather than later at build().
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>The override configuration of the classifier</p>
         * <p>The override configuration of the classifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage overrideConfig(ClassifyOverrideConfig overrideConfig) {
            // A null argument becomes Optional.empty(), so the key is then omitted on output.
            this.overrideConfig = Optional.ofNullable(overrideConfig);
            return this;
        }

        /**
         * <p>The override configuration of the classifier</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "overrideConfig",
                nulls = Nulls.SKIP
        )
        public _FinalStage overrideConfig(Optional<ClassifyOverrideConfig> overrideConfig) {
            // Because of Nulls.SKIP, a JSON null never reaches this setter and the field keeps its
            // Optional.empty() default.
            this.overrideConfig = overrideConfig;
            return this;
        }

        /**
         * <p>The version of the classifier</p>
         * <p>The version of the classifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage version(String version) {
            // A null argument becomes Optional.empty(), so the key is then omitted on output.
            this.version = Optional.ofNullable(version);
            return this;
        }

        /**
         * <p>The version of the classifier</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "version",
                nulls = Nulls.SKIP
        )
        public _FinalStage version(Optional<String> version) {
            // Because of Nulls.SKIP, a JSON null leaves version at Optional.empty().
            this.version = version;
            return this;
        }

        @java.lang.Override
        public ClassifyRunsCreateBatchRequestClassifier build() {
            return new ClassifyRunsCreateBatchRequestClassifier(id, version, overrideConfig, additionalProperties);
        }
    }

    /**
     * First stage: only id() or from() is offered, and both set id.
     */
    public interface IdStage {
        /**
         * <p>The id of the classifier</p>
         * <p>The id of the classifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage id(@NotNull String id);

        Builder from(ClassifyRunsCreateBatchRequestClassifier other);
    }

    public interface _FinalStage {
        ClassifyRunsCreateBatchRequestClassifier build();

        /**
         * <p>The version of the classifier</p>
         * <p>The version of the classifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage version(Optional<String> version);

        _FinalStage version(String version);

        /**
         * <p>The override configuration of the classifier</p>
         * <p>The override configuration of the classifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage overrideConfig(Optional<ClassifyOverrideConfig> overrideConfig);

        _FinalStage overrideConfig(ClassifyOverrideConfig overrideConfig);
    }
}
