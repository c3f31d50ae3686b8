/*
 * Immutable usage figure holding a single double, credits, plus any extra JSON properties, which
 * Jackson reads through the nested Builder. The builder is staged: builder() returns CreditsStage,
 * and its credits(...) call leads to _FinalStage, the only stage with build(). Extra properties
 * gathered by the builder's any-setter are passed by reference into the built object and written
 * back out by the any-getter.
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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParserRunCredits.Builder.class
)
public final class ParserRunCredits {
    /**
     * Primitive double, so JSON without "credits" leaves the builder's default of 0.0, and an
     * absent value cannot be told apart from zero.
     */
    private final double credits;

    private final Map<String, Object> additionalProperties;

    private ParserRunCredits(double credits, Map<String, Object> additionalProperties) {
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
        return other instanceof ParserRunCredits && equalTo((ParserRunCredits) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares credits with the primitive == operator only; additionalProperties take no part in
     * equality or hashCode.
     */
    private boolean equalTo(ParserRunCredits other) {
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

        Builder from(ParserRunCredits other);
    }

    public interface _FinalStage {
        ParserRunCredits build();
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
         * Copies credits only; extra properties of the source are not carried over.
         */
        @java.lang.Override
        public Builder from(ParserRunCredits other) {
            credits(other.getCredits());
            return this;
        }

        /**
         * The parameter is primitive, so no null check is needed, and this is the one required
         * step before build() becomes reachable.
         */
        @java.lang.Override
        @JsonSetter("credits")
        public _FinalStage credits(double credits) {
            this.credits = credits;
            return this;
        }

        @java.lang.Override
        public ParserRunCredits build() {
            return new ParserRunCredits(credits, additionalProperties);
        }
    }
}
