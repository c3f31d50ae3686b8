/*
 * Holds the result of a classify call: a required ClassifyRun plus any extra JSON fields.
 * Instances are made only through the staged Builder, which Jackson also uses for deserialization.
 * builder() exposes classifyRun or from, and build becomes reachable only after one of them.
 * Serialization writes classifyRun and the extra fields side by side at top level.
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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifyResult.Builder.class)
public final class ClassifyResult {
    private final ClassifyRun classifyRun;

    /**
     * Extra JSON properties gathered during deserialization; they are written back out but
     * excluded from equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyResult(ClassifyRun classifyRun, Map<String, Object> additionalProperties) {
        this.classifyRun = classifyRun;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("classifyRun")
    public ClassifyRun getClassifyRun() {
        return classifyRun;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyResult && equalTo((ClassifyResult) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Equality rests on classifyRun alone, matching hashCode below.
     */
    private boolean equalTo(ClassifyResult other) {
        return classifyRun.equals(other.classifyRun);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.classifyRun);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The first stage permits only classifyRun or from, so build cannot be reached without a run.
     */
    public static ClassifyRunStage builder() {
        return new Builder();
    }

    public interface _FinalStage {
        ClassifyResult build();
    }

    public interface ClassifyRunStage {
        _FinalStage classifyRun(@NotNull ClassifyRun classifyRun);

        Builder from(ClassifyResult other);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements ClassifyRunStage, _FinalStage {
        private ClassifyRun classifyRun;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(ClassifyResult other) {
            // Copies only classifyRun; the extra properties of other stay behind.
            classifyRun(other.getClassifyRun());
            return this;
        }

        @Override
        @JsonSetter("classifyRun")
        public _FinalStage classifyRun(@NotNull ClassifyRun classifyRun) {
            // Rejects null with a NullPointerException, whether it is passed by a caller or comes
            // from a JSON null during deserialization.
            this.classifyRun = Objects.requireNonNull(classifyRun, "classifyRun must not be null");
            return this;
        }

        @Override
        public ClassifyResult build() {
            // The builder's map goes into the result without copying, so both share it.
            return new ClassifyResult(classifyRun, additionalProperties);
        }
    }
}
