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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * Empty Optional fields (validArray, failureReason, error) are omitted from serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = StepRunOutputRulesItem.Builder.class)
public final class StepRunOutputRulesItem {
    private final String name;

    /**
     * Primitive boolean, so a JSON body without valid deserializes as false.
     */
    private final boolean valid;

    private final Optional<List<String>> validArray;

    private final Optional<StepRunOutputRulesItemFailureReason> failureReason;

    private final Optional<String> error;

    /**
     * Unknown JSON keys are collected here for round-tripping. They play no part in equals or
     * hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private StepRunOutputRulesItem(
            String name,
            boolean valid,
            Optional<List<String>> validArray,
            Optional<StepRunOutputRulesItemFailureReason> failureReason,
            Optional<String> error,
            Map<String, Object> additionalProperties) {
        this.name = name;
        this.valid = valid;
        this.validArray = validArray;
        this.failureReason = failureReason;
        this.error = error;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Name of the rule
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @return Whether the rule was valid
     */
    @JsonProperty("valid")
    public boolean getValid() {
        return valid;
    }

    /**
     * @return Line items with errors for the rule
     */
    @JsonProperty("validArray")
    public Optional<List<String>> getValidArray() {
        return validArray;
    }

    @JsonProperty("failureReason")
    public Optional<StepRunOutputRulesItemFailureReason> getFailureReason() {
        return failureReason;
    }

    /**
     * @return Error message if the rule produced an error
     */
    @JsonProperty("error")
    public Optional<String> getError() {
        return error;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof StepRunOutputRulesItem && equalTo((StepRunOutputRulesItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the named fields. Optionals compare by content, so two empty errors are equal.
     */
    private boolean equalTo(StepRunOutputRulesItem other) {
        return name.equals(other.name)
                && valid == other.valid
                && validArray.equals(other.validArray)
                && failureReason.equals(other.failureReason)
                && error.equals(other.error);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same five fields equalTo compares.
        return Objects.hash(this.name, this.valid, this.validArray, this.failureReason, this.error);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The stage order is name, then valid. After that the optional setters may be called in any
     * order before build().
     */
    public static NameStage builder() {
        return new Builder();
    }

    public interface NameStage {
        ValidStage name(@NotNull String name);

        Builder from(StepRunOutputRulesItem other);
    }

    public interface ValidStage {
        _FinalStage valid(boolean valid);
    }

    public interface _FinalStage {
        StepRunOutputRulesItem build();

        _FinalStage validArray(Optional<List<String>> validArray);

        _FinalStage validArray(List<String> validArray);

        _FinalStage failureReason(Optional<StepRunOutputRulesItemFailureReason> failureReason);

        _FinalStage failureReason(StepRunOutputRulesItemFailureReason failureReason);

        _FinalStage error(Optional<String> error);

        _FinalStage error(String error);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true)
    public static final class Builder implements NameStage, ValidStage, _FinalStage {
        private String name;

        private boolean valid;

        private Optional<String> error = Optional.empty();

        private Optional<StepRunOutputRulesItemFailureReason> failureReason = Optional.empty();

        private Optional<List<String>> validArray = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the named fields of an existing item but not its additional properties.
         */
        @java.lang.Override
        public Builder from(StepRunOutputRulesItem other) {
            name(other.getName());
            valid(other.getValid());
            validArray(other.getValidArray());
            failureReason(other.getFailureReason());
            error(other.getError());
            return this;
        }

        /**
         * <p>Name of the rule</p>
         * <p>Name of the rule</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("name")
        public ValidStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>Whether the rule was valid</p>
         * <p>Whether the rule was valid</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("valid")
        public _FinalStage valid(boolean valid) {
            this.valid = valid;
            return this;
        }

        /**
         * <p>Error message if the rule produced an error</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage error(String error) {
            // A null message becomes Optional.empty(), which clears a previously set error.
            this.error = Optional.ofNullable(error);
            return this;
        }

        /**
         * <p>Error message if the rule produced an error</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "error",
                nulls = Nulls.SKIP)
        public _FinalStage error(Optional<String> error) {
            this.error = error;
            return this;
        }

        @java.lang.Override
        public _FinalStage failureReason(StepRunOutputRulesItemFailureReason failureReason) {
            // A null reason becomes Optional.empty().
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "failureReason",
                nulls = Nulls.SKIP)
        public _FinalStage failureReason(Optional<StepRunOutputRulesItemFailureReason> failureReason) {
            this.failureReason = failureReason;
            return this;
        }

        /**
         * <p>Line items with errors for the rule</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage validArray(List<String> validArray) {
            // The list is wrapped as given, not copied.
            this.validArray = Optional.ofNullable(validArray);
            return this;
        }

        /**
         * <p>Line items with errors for the rule</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "validArray",
                nulls = Nulls.SKIP)
        public _FinalStage validArray(Optional<List<String>> validArray) {
            this.validArray = validArray;
            return this;
        }

        @java.lang.Override
        public StepRunOutputRulesItem build() {
            // The builder's map is passed on directly and shared with the built item.
            return new StepRunOutputRulesItem(
                    name, valid, validArray, failureReason, error, additionalProperties);
        }
    }
}
