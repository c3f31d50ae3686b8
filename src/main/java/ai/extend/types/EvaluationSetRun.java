/*
 * Records one run by its own id and the id of the set it belongs to, as an immutable value that
 * also keeps unrecognized JSON keys. builder() returns IdStage, id returns EvaluationSetIdStage,
 * and only evaluationSetId leads to build, so both ids are required and must be given in that
 * order. Jackson drives the same Builder through its @JsonSetter methods and stores other keys in
 * the @JsonAnySetter map, which @JsonAnyGetter writes back.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = EvaluationSetRun.Builder.class)
public final class EvaluationSetRun {
    private final String id;

    private final String evaluationSetId;

    /**
     * Extra keys, carried for output only and never compared or hashed.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetRun(
            String id,
            String evaluationSetId,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.evaluationSetId = evaluationSetId;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("object")
    public String getObject() {
        // Fixed tag written as object on every instance; it is neither stored nor compared.
        return "evaluation_set_run";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("evaluationSetId")
    public String getEvaluationSetId() {
        return evaluationSetId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetRun && equalTo((EvaluationSetRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EvaluationSetRun other) {
        // Both ids must match, and hashCode uses the same pair.
        return id.equals(other.id)
                && evaluationSetId.equals(other.evaluationSetId);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.id, this.evaluationSetId);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static IdStage builder() {
        return new Builder();
    }

    public interface IdStage {
        EvaluationSetIdStage id(@NotNull String id);

        Builder from(EvaluationSetRun other);
    }

    public interface EvaluationSetIdStage {
        _FinalStage evaluationSetId(@NotNull String evaluationSetId);
    }

    public interface _FinalStage {
        EvaluationSetRun build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, EvaluationSetIdStage, _FinalStage {
        private String id;

        private String evaluationSetId;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(EvaluationSetRun other) {
            // Copies both ids through the null-checking setters; extra keys are left out.
            id(other.getId());
            evaluationSetId(other.getEvaluationSetId());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public EvaluationSetIdStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("evaluationSetId")
        public _FinalStage evaluationSetId(@NotNull String evaluationSetId) {
            // Null fails with NullPointerException naming the field, so this setter never stores a
            // null id.
            this.evaluationSetId = Objects.requireNonNull(evaluationSetId, "evaluationSetId must not be null");
            return this;
        }

        @java.lang.Override
        public EvaluationSetRun build() {
            // Hands the two ids and the collected extra keys to the private constructor; each call
            // yields a new instance.
            return new EvaluationSetRun(id, evaluationSetId, additionalProperties);
        }
    }
}
