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

import org.jetbrains.annotations.NotNull;

/**
 * Result of one classification. The staged builder makes id, type and confidence mandatory before
 * build() can be reached.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifyOutput.Builder.class
)
public final class ClassifyOutput {
    private final String id;

    private final String type;

    private final double confidence;

    /**
     * Always non-null when built through the builder, because the builder starts from an empty
     * list.
     */
    private final List<Insight> insights;

    private final Map<String, Object> additionalProperties;

    private ClassifyOutput(
            String id,
            String type,
            double confidence,
            List<Insight> insights,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.type = type;
        this.confidence = confidence;
        this.insights = insights;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return ID of the object being classified.
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return Name of inferred classification type.
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * @return Confidence score of the inferred classification.
     */
    @JsonProperty("confidence")
    public double getConfidence() {
        return confidence;
    }

    @JsonProperty("insights")
    public List<Insight> getInsights() {
        return insights;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyOutput && equalTo((ClassifyOutput) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Dereferences id and type, relying on the builder's non-null checks. additionalProperties are
     * not compared.
     */
    private boolean equalTo(ClassifyOutput other) {
        return id.equals(other.id)
                && type.equals(other.type)
                && confidence == other.confidence
                && insights.equals(other.insights);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.id, this.type, this.confidence, this.insights);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts the staged chain. id, then type, then confidence must be supplied in that order
     * before build() becomes callable.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Each stage interface exposes only the next required setter, so leaving out a required field
     * is a compile error rather than a runtime one.
     */
    public interface IdStage {
        TypeStage id(@NotNull String id);

        /**
         * Copying from an existing output returns the full Builder and skips the stages, since the
         * source already has every required field.
         */
        Builder from(ClassifyOutput other);
    }

    public interface TypeStage {
        ConfidenceStage type(@NotNull String type);
    }

    public interface ConfidenceStage {
        _FinalStage confidence(double confidence);
    }

    /**
     * Only the final stage can build. Insights are optional and default to an empty list.
     */
    public interface _FinalStage {
        ClassifyOutput build();

        _FinalStage insights(List<Insight> insights);

        _FinalStage addInsights(Insight insights);

        _FinalStage addAllInsights(List<Insight> insights);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, TypeStage, ConfidenceStage, _FinalStage {
        private String id;

        private String type;

        /**
         * Primitive, so a JSON document without confidence builds with 0.0.
         */
        private double confidence;

        /**
         * Starts empty and is mutated in place by the insight setters. This is the list handed to
         * the built instance.
         */
        private List<Insight> insights = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ClassifyOutput other) {
            // additionalProperties are not copied. The required fields go through the same
            // null-checked setters as normal building.
            id(other.getId());
            type(other.getType());
            confidence(other.getConfidence());
            insights(other.getInsights());
            return this;
        }

        /**
         * <p>ID of the object being classified.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public TypeStage id(@NotNull String id) {
            // Fails fast with a message naming the field rather than keeping a null that equalTo
            // would later dereference.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>Name of inferred classification type.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("type")
        public ConfidenceStage type(@NotNull String type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        /**
         * <p>Confidence score of the inferred classification.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("confidence")
        public _FinalStage confidence(double confidence) {
            this.confidence = confidence;
            return this;
        }

        /**
         * <p>Adds elements to <li>{@link ClassifyOutput#getInsights}.</li></p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addAllInsights(List<Insight> insights) {
            // A null list is a no-op rather than an error. Existing elements are kept.
            if (insights != null) {
                this.insights.addAll(insights);
            }
            return this;
        }

        /**
         * <p>Adds an element to <li>{@link ClassifyOutput#getInsights}.</li></p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addInsights(Insight insights) {
            // Appends the element as given, without a null check.
            this.insights.add(insights);
            return this;
        }

        /**
         * <p>Replaces the elements of {@link ClassifyOutput#getInsights}.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "insights",
                nulls = Nulls.SKIP
        )
        public _FinalStage insights(List<Insight> insights) {
            // Clearing first makes this a replacement rather than an append, and a null argument
            // leaves the list empty. A JSON null is skipped by Nulls.SKIP and keeps the current
            // contents.
            this.insights.clear();
            if (insights != null) {
                this.insights.addAll(insights);
            }
            return this;
        }

        @java.lang.Override
        public ClassifyOutput build() {
            return new ClassifyOutput(id, type, confidence, insights, additionalProperties);
        }
    }
}
