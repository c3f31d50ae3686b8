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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = RuleValidationResultRulesItem.Builder.class
)
public final class RuleValidationResultRulesItem {
    private final String name;

    private final boolean valid;

    /**
     * Empty when the key was absent or null in the input.
     */
    private final Optional<List<Boolean>> validArray;

    private final Optional<RuleValidationResultRulesItemFailureReason> failureReason;

    private final Optional<String> error;

    private final Map<String, Object> additionalProperties;

    private RuleValidationResultRulesItem(String name, boolean valid, Optional<List<Boolean>> validArray,
            Optional<RuleValidationResultRulesItemFailureReason> failureReason, Optional<String> error,
            Map<String, Object> additionalProperties) {
        this.name = name;
        // valid is not derived from validArray. For example, validArray [false, true] with valid
        // false is kept exactly as given, so the caller keeps the two consistent.
        this.valid = valid;
        this.validArray = validArray;
        this.failureReason = failureReason;
        this.error = error;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The name of the rule that was validated.
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @return Whether the rule passed or not. Note that for rules with multiple items, this will be true if _any_ item passed the rule.
     */
    @JsonProperty("valid")
    public boolean getValid() {
        return valid;
    }

    /**
     * @return An array representing the validity of each extracted item for this rule. All rules have one extracted item. Repeating rules will have one for every repeat instance.
     */
    @JsonProperty("validArray")
    public Optional<List<Boolean>> getValidArray() {
        return validArray;
    }

    /**
     * @return The reason why the rule failed.
     * PARSE_ERROR: the rule attempted to access a value at a path that doesn't exist, or the rule contains a type error (e.g. "CAN" + 0)
     * VALUE_ERROR: the rule contains a value error (e.g. index out of range, invalid date, etc.)
     * RULE_FAILED: the rule returned `false`.
     */
    @JsonProperty("failureReason")
    public Optional<RuleValidationResultRulesItemFailureReason> getFailureReason() {
        return failureReason;
    }

    /**
     * @return A string describing the error returned by the rule. This is only populated if the rule failed (i.e. `false` was NOT returned).
     */
    @JsonProperty("error")
    public Optional<String> getError() {
        return error;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof RuleValidationResultRulesItem && equalTo((RuleValidationResultRulesItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Optionals compare by content, so an empty failureReason differs from any present one. Extra
     * properties are ignored.
     */
    private boolean equalTo(RuleValidationResultRulesItem other) {
        return name.equals(other.name)
                && valid == other.valid
                && validArray.equals(other.validArray)
                && failureReason.equals(other.failureReason)
                && error.equals(other.error);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.name, this.valid, this.validArray, this.failureReason, this.error);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Staged builder. name comes first, then valid. After that the optional setters may be called
     * in any order, or not at all, before build().
     */
    public static NameStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements NameStage, ValidStage, _FinalStage {
        private String name;

        private boolean valid;

        /**
         * The optional fields start empty, so skipping their setters gives Optional.empty() rather
         * than null.
         */
        private Optional<String> error = Optional.empty();

        private Optional<RuleValidationResultRulesItemFailureReason> failureReason = Optional.empty();

        private Optional<List<Boolean>> validArray = Optional.empty();

        /**
         * Unknown JSON keys are collected here instead of being ignored.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies all five named fields but none of the extra properties of other.
         */
        @java.lang.Override
        public Builder from(RuleValidationResultRulesItem other) {
            name(other.getName());
            valid(other.getValid());
            validArray(other.getValidArray());
            failureReason(other.getFailureReason());
            error(other.getError());
            return this;
        }

        /**
         * <p>The name of the rule that was validated.</p>
         * <p>The name of the rule that was validated.</p>
         */
        @java.lang.Override
        @JsonSetter("name")
        public ValidStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>Whether the rule passed or not.
         * Note that for rules with multiple items, this will be true if _any_ item passed the rule.</p>
         * <p>Whether the rule passed or not.
         * Note that for rules with multiple items, this will be true if _any_ item passed the rule.</p>
         */
        @java.lang.Override
        @JsonSetter("valid")
        public _FinalStage valid(boolean valid) {
            this.valid = valid;
            return this;
        }

        /**
         * <p>A string describing the error returned by the rule.
         * This is only populated if the rule failed (i.e. `false` was NOT returned).</p>
         */
        @java.lang.Override
        public _FinalStage error(String error) {
            // null becomes Optional.empty(), the same as never calling the setter. When both
            // overloads are called, the last call wins.
            this.error = Optional.ofNullable(error);
            return this;
        }

        /**
         * <p>A string describing the error returned by the rule.
         * This is only populated if the rule failed (i.e. `false` was NOT returned).</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "error",
                nulls = Nulls.SKIP
        )
        public _FinalStage error(Optional<String> error) {
            // Stores the Optional as given. A JSON null is skipped by Jackson, so the field keeps
            // its previous value.
            this.error = error;
            return this;
        }

        /**
         * <p>The reason why the rule failed.</p>
         * <ul>
         * <li>PARSE_ERROR: the rule attempted to access a value at a path that doesn't exist, or the rule contains a type error (e.g. "CAN" + 0)</li>
         * <li>VALUE_ERROR: the rule contains a value error (e.g. index out of range, invalid date, etc.)</li>
         * <li>RULE_FAILED: the rule returned `false`.</li>
         * </ul>
         */
        @java.lang.Override
        public _FinalStage failureReason(RuleValidationResultRulesItemFailureReason failureReason) {
            // null becomes Optional.empty(). This overload and the Optional one overwrite each
            // other.
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        /**
         * <p>The reason why the rule failed.</p>
         * <ul>
         * <li>PARSE_ERROR: the rule attempted to access a value at a path that doesn't exist, or the rule contains a type error (e.g. "CAN" + 0)</li>
         * <li>VALUE_ERROR: the rule contains a value error (e.g. index out of range, invalid date, etc.)</li>
         * <li>RULE_FAILED: the rule returned `false`.</li>
         * </ul>
         */
        @java.lang.Override
        @JsonSetter(
                value = "failureReason",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureReason(Optional<RuleValidationResultRulesItemFailureReason> failureReason) {
            // A JSON null is skipped by Jackson and never reaches this setter.
            this.failureReason = failureReason;
            return this;
        }

        /**
         * <p>An array representing the validity of each extracted item for this rule. All rules have one extracted item. Repeating rules will have one for every repeat instance.</p>
         */
        @java.lang.Override
        public _FinalStage validArray(List<Boolean> validArray) {
            // null becomes Optional.empty(). The list is wrapped as given, not copied.
            this.validArray = Optional.ofNullable(validArray);
            return this;
        }

        /**
         * <p>An array representing the validity of each extracted item for this rule. All rules have one extracted item. Repeating rules will have one for every repeat instance.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "validArray",
                nulls = Nulls.SKIP
        )
        public _FinalStage validArray(Optional<List<Boolean>> validArray) {
            // A JSON null is skipped, so validArray stays empty instead of null.
            this.validArray = validArray;
            return this;
        }

        @java.lang.Override
        public RuleValidationResultRulesItem build() {
            // Passes the builder's map without copying it, so a reused builder shares it with the
            // built item.
            return new RuleValidationResultRulesItem(name, valid, validArray, failureReason, error, additionalProperties);
        }
    }

    public interface NameStage {
        /**
         * <p>The name of the rule that was validated.</p>
         * <p>The name of the rule that was validated.</p>
         */
        ValidStage name(@NotNull String name);

        Builder from(RuleValidationResultRulesItem other);
    }

    public interface ValidStage {
        /**
         * <p>Whether the rule passed or not.
         * Note that for rules with multiple items, this will be true if _any_ item passed the rule.</p>
         * <p>Whether the rule passed or not.
         * Note that for rules with multiple items, this will be true if _any_ item passed the rule.</p>
         */
        _FinalStage valid(boolean valid);
    }

    public interface _FinalStage {
        RuleValidationResultRulesItem build();

        /**
         * <p>An array representing the validity of each extracted item for this rule. All rules have one extracted item. Repeating rules will have one for every repeat instance.</p>
         */
        _FinalStage validArray(Optional<List<Boolean>> validArray);

        /**
         * <p>An array representing the validity of each extracted item for this rule. All rules have one extracted item. Repeating rules will have one for every repeat instance.</p>
         */
        _FinalStage validArray(List<Boolean> validArray);

        /**
         * <p>The reason why the rule failed.</p>
         * <ul>
         * <li>PARSE_ERROR: the rule attempted to access a value at a path that doesn't exist, or the rule contains a type error (e.g. "CAN" + 0)</li>
         * <li>VALUE_ERROR: the rule contains a value error (e.g. index out of range, invalid date, etc.)</li>
         * <li>RULE_FAILED: the rule returned `false`.</li>
         * </ul>
         */
        _FinalStage failureReason(Optional<RuleValidationResultRulesItemFailureReason> failureReason);

        /**
         * <p>The reason why the rule failed.</p>
         * <ul>
         * <li>PARSE_ERROR: the rule attempted to access a value at a path that doesn't exist, or the rule contains a type error (e.g. "CAN" + 0)</li>
         * <li>VALUE_ERROR: the rule contains a value error (e.g. index out of range, invalid date, etc.)</li>
         * <li>RULE_FAILED: the rule returned `false`.</li>
         * </ul>
         */
        _FinalStage failureReason(RuleValidationResultRulesItemFailureReason failureReason);

        /**
         * <p>A string describing the error returned by the rule.
         * This is only populated if the rule failed (i.e. `false` was NOT returned).</p>
         */
        _FinalStage error(Optional<String> error);

        /**
         * <p>A string describing the error returned by the rule.
         * This is only populated if the rule failed (i.e. `false` was NOT returned).</p>
         */
        _FinalStage error(String error);
    }
}
