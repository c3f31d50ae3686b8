/*
 * Holds the credit count of a document processor run as an immutable value that Jackson reads
 * through its staged Builder and writes through the annotated getters. The builder() entry point
 * returns CreditsStage, so Java callers must supply credits before build() becomes reachable.
 * Jackson drives the Builder directly, though, and can reach build() with credits never set, which
 * leaves 0.0. Keys other than credits land in the builder's any-setter map, which build() hands to
 * the instance and @JsonAnyGetter writes back out as top-level keys.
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

@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = LegacyDocumentProcessorRunCredits.Builder.class
)
public final class LegacyDocumentProcessorRunCredits {
    private final double credits;

    /**
     * Same map the Builder collected, kept by reference; it takes no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private LegacyDocumentProcessorRunCredits(double credits, Map<String, Object> additionalProperties) {
        this.credits = credits;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Total credits consumed
     */
    @JsonProperty("credits")
    public double getCredits() {
        return credits;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LegacyDocumentProcessorRunCredits && equalTo((LegacyDocumentProcessorRunCredits) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only credits decides equality, compared with ==, so two runs with equal credits but
     * different extra keys are equal.
     */
    private boolean equalTo(LegacyDocumentProcessorRunCredits other) {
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

    public interface CreditsStage {
        _FinalStage credits(double credits);

        Builder from(LegacyDocumentProcessorRunCredits other);
    }

    public interface _FinalStage {
        LegacyDocumentProcessorRunCredits build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements CreditsStage, _FinalStage {
        private double credits;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies credits only; extra properties of other are not carried into the new builder.
         */
        @java.lang.Override
        public Builder from(LegacyDocumentProcessorRunCredits other) {
            credits(other.getCredits());
            return this;
        }

        /**
         * <p>Total credits consumed</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("credits")
        public _FinalStage credits(double credits) {
            this.credits = credits;
            return this;
        }

        /**
         * No value is checked here: a body without a credits key builds with the primitive default
         * 0.0.
         */
        @java.lang.Override
        public LegacyDocumentProcessorRunCredits build() {
            return new LegacyDocumentProcessorRunCredits(credits, additionalProperties);
        }
    }
}
