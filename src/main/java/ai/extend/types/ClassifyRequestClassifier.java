/*
 * Holds the classifier reference sent in a classify request: a required id, an optional version,
 * an optional override config, and any extra JSON fields. Callers and Jackson both create it
 * through the nested Builder. builder() first exposes only id or from, and id returns the stage
 * where the optional setters and build become available, so a caller cannot reach build without
 * giving an id. On serialization the getters supply the named fields, empty Optionals are left
 * out, and the extra fields are written at top level beside them.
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

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT drops a field whose Optional is empty, so an unset version or overrideConfig is
 * omitted rather than written as null.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifyRequestClassifier.Builder.class)
public final class ClassifyRequestClassifier {
    private final String id;

    private final Optional<String> version;

    private final Optional<ClassifyOverrideConfig> overrideConfig;

    /**
     * Unknown JSON properties collected during deserialization; they are written back out but take
     * no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyRequestClassifier(
            String id,
            Optional<String> version,
            Optional<ClassifyOverrideConfig> overrideConfig,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.version = version;
        this.overrideConfig = overrideConfig;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("version")
    public Optional<String> getVersion() {
        return version;
    }

    @JsonProperty("overrideConfig")
    public Optional<ClassifyOverrideConfig> getOverrideConfig() {
        return overrideConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyRequestClassifier && equalTo((ClassifyRequestClassifier) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only id, version and overrideConfig, so two instances that differ only in extra
     * properties are equal.
     */
    private boolean equalTo(ClassifyRequestClassifier other) {
        return id.equals(other.id)
                && version.equals(other.version)
                && overrideConfig.equals(other.overrideConfig);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.version, this.overrideConfig);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as its first stage, which requires id, or a copy through from,
     * before anything else.
     */
    public static IdStage builder() {
        return new Builder();
    }

    public interface IdStage {
        _FinalStage id(@NotNull String id);

        Builder from(ClassifyRequestClassifier other);
    }

    public interface _FinalStage {
        ClassifyRequestClassifier build();

        _FinalStage version(Optional<String> version);

        _FinalStage version(String version);

        _FinalStage overrideConfig(Optional<ClassifyOverrideConfig> overrideConfig);

        _FinalStage overrideConfig(ClassifyOverrideConfig overrideConfig);
    }

    /**
     * With the JsonAnySetter map below in place, unrecognized fields go into that map instead of
     * being dropped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, _FinalStage {
        private String id;

        private Optional<ClassifyOverrideConfig> overrideConfig = Optional.empty();

        private Optional<String> version = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(ClassifyRequestClassifier other) {
            id(other.getId());
            version(other.getVersion());
            overrideConfig(other.getOverrideConfig());
            return this;
        }

        @Override
        @JsonSetter("id")
        public _FinalStage id(@NotNull String id) {
            // A null id fails here with a NullPointerException naming the field, whether it comes
            // from a caller or from deserialization.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @Override
        public _FinalStage overrideConfig(ClassifyOverrideConfig overrideConfig) {
            // A null argument becomes Optional.empty(), so passing null clears any value set
            // earlier.
            this.overrideConfig = Optional.ofNullable(overrideConfig);
            return this;
        }

        /**
         * <p>Configuration overriding the classifier config</p>
         */
        @Override
        @JsonSetter(
                value = "overrideConfig",
                nulls = Nulls.SKIP)
        public _FinalStage overrideConfig(Optional<ClassifyOverrideConfig> overrideConfig) {
            // Because of Nulls.SKIP, a JSON null for overrideConfig never reaches this setter, so
            // the field keeps its Optional.empty() default instead of becoming null.
            this.overrideConfig = overrideConfig;
            return this;
        }

        @Override
        public _FinalStage version(String version) {
            this.version = Optional.ofNullable(version);
            return this;
        }

        /**
         * <p>The specific version of the classifier to use</p>
         */
        @Override
        @JsonSetter(
                value = "version",
                nulls = Nulls.SKIP)
        public _FinalStage version(Optional<String> version) {
            // Nulls.SKIP means a JSON null for version leaves the Optional.empty() default in
            // place.
            this.version = version;
            return this;
        }

        @Override
        public ClassifyRequestClassifier build() {
            // The builder's map is handed over without copying, so the built object and
            // getAdditionalProperties hold that same instance.
            return new ClassifyRequestClassifier(id, version, overrideConfig, additionalProperties);
        }
    }
}
