/*
 * Wraps an optional numeric credits amount, plus any unrecognized keys, for JSON reading and
 * writing. Jackson builds it through the nested Builder, whose null-skipping credits setter fills
 * the one named field while every other key goes to the any-setter map. build() then makes the
 * immutable instance.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditRunUsage.Builder.class
)
public final class EditRunUsage {
    /**
     * Empty when the key is absent or null; NON_ABSENT then drops it from output, so credits of
     * zero is written but unset credits is not.
     */
    private final Optional<Double> credits;

    private final Map<String, Object> additionalProperties;

    private EditRunUsage(Optional<Double> credits, Map<String, Object> additionalProperties) {
        this.credits = credits;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("credits")
    public Optional<Double> getCredits() {
        return credits;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRunUsage && equalTo((EditRunUsage) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EditRunUsage other) {
        // Optional.equals compares the boxed Double with Double.equals, so 0.0 and -0.0 count as
        // different and NaN equals NaN here.
        return credits.equals(other.credits);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.credits);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<Double> credits = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies only credits; the extra keys of the other object are left out.
         */
        public Builder from(EditRunUsage other) {
            credits(other.getCredits());
            return this;
        }

        @JsonSetter(
                value = "credits",
                nulls = Nulls.SKIP
        )
        public Builder credits(Optional<Double> credits) {
            this.credits = credits;
            return this;
        }

        /**
         * ofNullable turns null into an empty Optional, so credits(null) after credits(2.5) clears
         * the value.
         */
        public Builder credits(Double credits) {
            this.credits = Optional.ofNullable(credits);
            return this;
        }

        /**
         * Nothing is required, so build() succeeds on a fresh builder and leaves credits empty.
         */
        public EditRunUsage build() {
            return new EditRunUsage(credits, additionalProperties);
        }
    }
}
