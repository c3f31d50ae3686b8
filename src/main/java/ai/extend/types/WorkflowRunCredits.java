/*
 * Immutable JSON model holding a single numeric credit count, deserialized through a two-stage
 * builder that requires credits(), or from(), before build(). Unrecognized keys go to
 * additionalProperties, which is serialized back but ignored by equals and hashCode.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WorkflowRunCredits.Builder.class
)
public final class WorkflowRunCredits {
    /**
     * Primitive, so it is never null, and NON_ABSENT always writes it, even when it is 0.0.
     */
    private final double credits;

    private final Map<String, Object> additionalProperties;

    private WorkflowRunCredits(double credits, Map<String, Object> additionalProperties) {
        this.credits = credits;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("credits")
    public double getCredits() {
        return credits;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunCredits && equalTo((WorkflowRunCredits) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunCredits other) {
        // Uses primitive == comparison, so 1.5 matches only exactly 1.5, and a NaN credit matches
        // no other instance.
        return credits == other.credits;
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.credits);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static CreditsStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements CreditsStage, _FinalStage {
        /**
         * Stays 0.0 when the JSON has no credits key, since Jackson calls credits() only for keys
         * it sees.
         */
        private double credits;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(WorkflowRunCredits other) {
            // Copies only credits, and the source's additionalProperties are left behind.
            credits(other.getCredits());
            return this;
        }

        /**
         * <p>Number of credits.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("credits")
        public _FinalStage credits(double credits) {
            this.credits = credits;
            return this;
        }

        @java.lang.Override
        public WorkflowRunCredits build() {
            // Hands over the builder's map itself, so keys gathered during deserialization reach
            // the instance without copying.
            return new WorkflowRunCredits(credits, additionalProperties);
        }
    }

    public interface CreditsStage {
        /**
         * <p>Number of credits.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage credits(double credits);

        Builder from(WorkflowRunCredits other);
    }

    /**
     * The final stage offers only build(), since credits is the single named field.
     */
    public interface _FinalStage {
        WorkflowRunCredits build();
    }
}
