/*
 * Immutable JSON model of a rule validation run: a list of per-rule results plus an allPassed
 * flag. The staged Builder makes allPassed the only required call. builder() returns
 * AllPassedStage, and allPassed() opens the final stage, where rules can be set, appended or left
 * empty before build(). Jackson deserializes through the same Builder, routing "rules" to rules()
 * and collecting unknown keys into additionalProperties, which the any-getter writes back on
 * serialization.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = RuleValidationResult.Builder.class
)
public final class RuleValidationResult {
    private final List<RuleValidationResultRulesItem> rules;

    private final boolean allPassed;

    private final Map<String, Object> additionalProperties;

    private RuleValidationResult(List<RuleValidationResultRulesItem> rules, boolean allPassed,
            Map<String, Object> additionalProperties) {
        this.rules = rules;
        this.allPassed = allPassed;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("rules")
    public List<RuleValidationResultRulesItem> getRules() {
        return rules;
    }

    @JsonProperty("allPassed")
    public boolean getAllPassed() {
        return allPassed;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof RuleValidationResult && equalTo((RuleValidationResult) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Rule lists are compared with List.equals, so order matters; additionalProperties are left
     * out of both equals and hashCode.
     */
    private boolean equalTo(RuleValidationResult other) {
        return rules.equals(other.rules) && allPassed == other.allPassed;
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.rules, this.allPassed);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts at AllPassedStage, so rules can only be added after allPassed is given.
     */
    public static AllPassedStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements AllPassedStage, _FinalStage {
        private boolean allPassed;

        /**
         * Starts empty, so a result built or deserialized without rules holds an empty list rather
         * than null.
         */
        private List<RuleValidationResultRulesItem> rules = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Goes through rules(), which clears the list first, so calling from() on a builder that
         * already has rules replaces them; the source's extra properties are not copied.
         */
        @java.lang.Override
        public Builder from(RuleValidationResult other) {
            rules(other.getRules());
            allPassed(other.getAllPassed());
            return this;
        }

        /**
         * <p>Whether all the rules have passed (i.e. returned true). If false, you should extract again.</p>
         * <p>Whether all the rules have passed (i.e. returned true).
         * If false, you should extract again.</p>
         */
        @java.lang.Override
        @JsonSetter("allPassed")
        public _FinalStage allPassed(boolean allPassed) {
            // If the JSON omits allPassed, this setter is never called and the field keeps its
            // default of false.
            this.allPassed = allPassed;
            return this;
        }

        /**
         * <p>Result of each rule.</p>
         */
        @java.lang.Override
        public _FinalStage addAllRules(List<RuleValidationResultRulesItem> rules) {
            // A null list is ignored and leaves the rules collected so far in place.
            if (rules != null) {
                this.rules.addAll(rules);
            }
            return this;
        }

        /**
         * <p>Result of each rule.</p>
         */
        @java.lang.Override
        public _FinalStage addRules(RuleValidationResultRulesItem rules) {
            // Appends a single item after any rules that were set or added earlier.
            this.rules.add(rules);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "rules",
                nulls = Nulls.SKIP
        )
        public _FinalStage rules(List<RuleValidationResultRulesItem> rules) {
            // Replaces rather than appends: rules([a, b]) followed by addRules(c) gives [a, b, c],
            // and a later rules([d]) leaves only [d]. Because of Nulls.SKIP, a JSON "rules": null
            // never reaches this method, so the list stays as it was.
            this.rules.clear();
            if (rules != null) {
                this.rules.addAll(rules);
            }
            return this;
        }

        @java.lang.Override
        public RuleValidationResult build() {
            return new RuleValidationResult(rules, allPassed, additionalProperties);
        }
    }

    public interface AllPassedStage {
        /**
         * <p>Whether all the rules have passed (i.e. returned true). If false, you should extract again.</p>
         * <p>Whether all the rules have passed (i.e. returned true).
         * If false, you should extract again.</p>
         */
        _FinalStage allPassed(boolean allPassed);

        Builder from(RuleValidationResult other);
    }

    public interface _FinalStage {
        RuleValidationResult build();

        _FinalStage rules(List<RuleValidationResultRulesItem> rules);

        _FinalStage addRules(RuleValidationResultRulesItem rules);

        /**
         * <p>Result of each rule.</p>
         */
        _FinalStage addAllRules(List<RuleValidationResultRulesItem> rules);
    }
}
