/*
 * Identifies the entity that an evaluation set run targets: a required id, an optional version and
 * any extra JSON keys. Construction goes through a staged builder. builder() returns IdStage,
 * whose id(...) or from(...) leads to _FinalStage, where version can be set and build() called.
 * Code therefore cannot reach build() without passing through id or from first. Jackson
 * deserializes through the same Builder and collects unknown keys with its any-setter.
 */
package ai.extend.resources.evaluationsetruns.types;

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
 * Specification of the system to evaluate: its id and, optionally, the version to run.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = EvaluationSetRunsCreateRequestEntity.Builder.class)
public final class EvaluationSetRunsCreateRequestEntity {
    private final String id;

    /**
     * Empty when no version was given, and with NON_ABSENT the version key is then left out of the
     * JSON.
     */
    private final Optional<String> version;

    private final Map<String, Object> additionalProperties;

    private EvaluationSetRunsCreateRequestEntity(String id, Optional<String> version,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.version = version;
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

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetRunsCreateRequestEntity
                && equalTo((EvaluationSetRunsCreateRequestEntity) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Leaves out additionalProperties, which keeps it consistent with hashCode.
     */
    private boolean equalTo(EvaluationSetRunsCreateRequestEntity other) {
        return id.equals(other.id) && version.equals(other.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.version);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Exposes only IdStage, so the first call must be id(...) or from(...).
     */
    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, _FinalStage {
        private String id;

        private Optional<String> version = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies through the setters, so a null id in other throws here; extra properties are not
         * copied.
         */
        @java.lang.Override
        public Builder from(EvaluationSetRunsCreateRequestEntity other) {
            id(other.getId());
            version(other.getVersion());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public _FinalStage id(@NotNull String id) {
            // Throws NullPointerException on null, so an explicit JSON "id": null makes
            // deserialization fail.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage version(String version) {
            // A null argument becomes Optional.empty() rather than a null field.
            this.version = Optional.ofNullable(version);
            return this;
        }

        /**
         * With Nulls.SKIP, a JSON "version": null does not call this setter, so version stays
         * empty.
         */
        @java.lang.Override
        @JsonSetter(
                value = "version",
                nulls = Nulls.SKIP
        )
        public _FinalStage version(Optional<String> version) {
            this.version = version;
            return this;
        }

        @java.lang.Override
        public EvaluationSetRunsCreateRequestEntity build() {
            return new EvaluationSetRunsCreateRequestEntity(id, version, additionalProperties);
        }
    }

    /**
     * Builder implements both stage interfaces and returns itself typed as the next stage, which
     * restricts the calls each step allows.
     */
    public interface IdStage {
        _FinalStage id(@NotNull String id);

        Builder from(EvaluationSetRunsCreateRequestEntity other);
    }

    public interface _FinalStage {
        EvaluationSetRunsCreateRequestEntity build();

        _FinalStage version(Optional<String> version);

        _FinalStage version(String version);
    }
}
