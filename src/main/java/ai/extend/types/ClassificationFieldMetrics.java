/*
 * Pairs the path of a classification field with an accuracy score as an immutable JSON value.
 * Jackson reads it through the nested Builder, which keeps unknown keys in additionalProperties so
 * they are serialized back out. Callers use builder(), whose stages require path and then accuracy
 * before build() is offered. Equality and hashing cover path and accuracy only.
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
@JsonDeserialize(builder = ClassificationFieldMetrics.Builder.class)
public final class ClassificationFieldMetrics {
    private final String path;

    /**
     * A primitive double, so if the JSON has no accuracy the builder's default of 0.0 is used.
     */
    private final double accuracy;

    private final Map<String, Object> additionalProperties;

    private ClassificationFieldMetrics(
            String path, double accuracy, Map<String, Object> additionalProperties) {
        this.path = path;
        this.accuracy = accuracy;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The path to a classification field
     */
    @JsonProperty("path")
    public String getPath() {
        return path;
    }

    /**
     * @return The accuracy score for the field
     */
    @JsonProperty("accuracy")
    public double getAccuracy() {
        return accuracy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassificationFieldMetrics && equalTo((ClassificationFieldMetrics) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ClassificationFieldMetrics other) {
        // accuracy is compared with ==, an exact match, so 0.9 and 0.90000001 are different.
        // additionalProperties are not compared.
        return path.equals(other.path) && accuracy == other.accuracy;
    }

    @Override
    public int hashCode() {
        // accuracy is boxed to a Double here, and the path string is hashed along with it.
        return Objects.hash(this.path, this.accuracy);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static PathStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements PathStage, AccuracyStage, _FinalStage {
        private String path;

        private double accuracy;

        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(ClassificationFieldMetrics other) {
            path(other.getPath());
            accuracy(other.getAccuracy());
            return this;
        }

        @java.lang.Override
        @JsonSetter("path")
        public AccuracyStage path(@NotNull String path) {
            // A null path fails here with a NullPointerException naming the field.
            this.path = Objects.requireNonNull(path, "path must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("accuracy")
        public _FinalStage accuracy(double accuracy) {
            // Any double is accepted, since no range check is made here.
            this.accuracy = accuracy;
            return this;
        }

        @java.lang.Override
        public ClassificationFieldMetrics build() {
            return new ClassificationFieldMetrics(path, accuracy, additionalProperties);
        }
    }

    /**
     * Entry stage returned by builder(): path or from() must come first.
     */
    public interface PathStage {
        AccuracyStage path(@NotNull String path);

        Builder from(ClassificationFieldMetrics other);
    }

    public interface AccuracyStage {
        _FinalStage accuracy(double accuracy);
    }

    /**
     * Only build() remains once path and accuracy are set, as there are no optional fields.
     */
    public interface _FinalStage {
        ClassificationFieldMetrics build();
    }
}
