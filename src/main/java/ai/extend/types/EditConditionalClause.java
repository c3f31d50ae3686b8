/*
 * Represents a recursive, JSON Schema style condition: a clause can name properties and required
 * fields and can nest further clauses under if, then, else, not and the allOf, oneOf and anyOf
 * lists. Every schema keyword is an Optional that stays empty unless set, and NON_ABSENT inclusion
 * leaves empty ones out of the written JSON. The Builder serves both callers and Jackson, each
 * keyword having an Optional setter used by Jackson and a plain overload that turns null into
 * empty. Unrecognized keys are kept in additionalProperties and written back, but excluded from
 * equality and hashing.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * A subset of a JSON Schema object used to describe a piece of conditional data.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditConditionalClause.Builder.class
)
public final class EditConditionalClause {
    /**
     * Property name to its conditional description; empty when the clause sets no properties.
     */
    private final Optional<Map<String, EditConditionalProperty>> properties;

    private final Optional<List<String>> required;

    /**
     * Key field name to the field names that must accompany it, e.g. "a" -> ["b","c"] means that
     * when a is present, b and c should be too.
     */
    private final Optional<Map<String, List<String>>> dependentRequired;

    /**
     * Trailing underscore because if is a Java keyword; getIf exposes it under the JSON name "if".
     */
    private final Optional<EditConditionalClause> if_;

    /**
     * The clause paired with if_; both are independent Optionals, so either can be set without the
     * other.
     */
    private final Optional<EditConditionalClause> then;

    private final Optional<EditConditionalClause> else_;

    /**
     * Lists of nested clauses; each element is a full clause and may nest further.
     */
    private final Optional<List<EditConditionalClause>> allOf;

    private final Optional<List<EditConditionalClause>> oneOf;

    private final Optional<List<EditConditionalClause>> anyOf;

    private final Optional<EditConditionalClause> not;

    /**
     * Keys not matched by any setter, passed in from the builder's any-setter map.
     */
    private final Map<String, Object> additionalProperties;

    private EditConditionalClause(Optional<Map<String, EditConditionalProperty>> properties,
                                  Optional<List<String>> required, Optional<Map<String, List<String>>> dependentRequired,
                                  Optional<EditConditionalClause> if_, Optional<EditConditionalClause> then,
                                  Optional<EditConditionalClause> else_, Optional<List<EditConditionalClause>> allOf,
                                  Optional<List<EditConditionalClause>> oneOf, Optional<List<EditConditionalClause>> anyOf, Optional<EditConditionalClause> not,
                                  Map<String, Object> additionalProperties) {
        this.properties = properties;
        this.required = required;
        this.dependentRequired = dependentRequired;
        this.if_ = if_;
        this.then = then;
        this.else_ = else_;
        this.allOf = allOf;
        this.oneOf = oneOf;
        this.anyOf = anyOf;
        this.not = not;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Returns the stored Optional itself; an empty result means the keyword was never set, or was
     * set to null through the plain overload.
     */
    @JsonProperty("properties")
    public Optional<Map<String, EditConditionalProperty>> getProperties() {
        return properties;
    }

    @JsonProperty("required")
    public Optional<List<String>> getRequired() {
        return required;
    }

    @JsonProperty("dependentRequired")
    public Optional<Map<String, List<String>>> getDependentRequired() {
        return dependentRequired;
    }

    @JsonProperty("if")
    public Optional<EditConditionalClause> getIf() {
        return if_;
    }

    @JsonProperty("then")
    public Optional<EditConditionalClause> getThen() {
        return then;
    }

    /**
     * Serialized as "else"; the field carries an underscore since else is reserved.
     */
    @JsonProperty("else")
    public Optional<EditConditionalClause> getElse() {
        return else_;
    }

    @JsonProperty("allOf")
    public Optional<List<EditConditionalClause>> getAllOf() {
        return allOf;
    }

    @JsonProperty("oneOf")
    public Optional<List<EditConditionalClause>> getOneOf() {
        return oneOf;
    }

    @JsonProperty("anyOf")
    public Optional<List<EditConditionalClause>> getAnyOf() {
        return anyOf;
    }

    @JsonProperty("not")
    public Optional<EditConditionalClause> getNot() {
        return not;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The identity check skips walking the whole clause tree when an object is compared with
        // itself.
        return other instanceof EditConditionalClause && equalTo((EditConditionalClause) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Jackson writes each entry here as a top-level key beside the schema keywords, so unknown
        // input keys round-trip.
        return this.additionalProperties;
    }

    /**
     * Recurses through nested clauses via Optional.equals and List.equals, so cost grows with the
     * size of the whole clause tree; additionalProperties is left out.
     */
    private boolean equalTo(EditConditionalClause other) {
        return properties.equals(other.properties) &&
                required.equals(other.required) &&
                dependentRequired.equals(other.dependentRequired) &&
                if_.equals(other.if_) &&
                then.equals(other.then) &&
                else_.equals(other.else_) &&
                allOf.equals(other.allOf) &&
                oneOf.equals(other.oneOf) &&
                anyOf.equals(other.anyOf) &&
                not.equals(other.not);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equalTo compares, recursing into nested clauses, so
        // equal clauses hash alike.
        return Objects.hash(this.properties, this.required, this.dependentRequired, this.if_, this.then, this.else_
                , this.allOf, this.oneOf, this.anyOf, this.not);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Unlike a staged builder, every setter here is optional and may be called in any order or
     * repeated, the last call winning.
     */
    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * Every keyword starts empty, so an unset field in a built clause is Optional.empty rather
         * than null.
         */
        private Optional<Map<String, EditConditionalProperty>> properties = Optional.empty();

        private Optional<List<String>> required = Optional.empty();

        private Optional<Map<String, List<String>>> dependentRequired = Optional.empty();

        private Optional<EditConditionalClause> if_ = Optional.empty();

        private Optional<EditConditionalClause> then = Optional.empty();

        private Optional<EditConditionalClause> else_ = Optional.empty();

        private Optional<List<EditConditionalClause>> allOf = Optional.empty();

        private Optional<List<EditConditionalClause>> oneOf = Optional.empty();

        private Optional<List<EditConditionalClause>> anyOf = Optional.empty();

        private Optional<EditConditionalClause> not = Optional.empty();

        /**
         * Jackson puts any key without a matching setter here, such as "$id" or "type"; build
         * passes this map object unchanged.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the ten schema keywords, sharing nested clause objects and collections by
         * reference; additionalProperties is not copied.
         */
        public Builder from(EditConditionalClause other) {
            properties(other.getProperties());
            required(other.getRequired());
            dependentRequired(other.getDependentRequired());
            if_(other.getIf());
            then(other.getThen());
            else_(other.getElse());
            allOf(other.getAllOf());
            oneOf(other.getOneOf());
            anyOf(other.getAnyOf());
            not(other.getNot());
            return this;
        }

        /**
         * <p>Named fields in the JSON data object</p>
         */
        @JsonSetter(
                value = "properties",
                nulls = Nulls.SKIP
        )
        public Builder properties(Optional<Map<String, EditConditionalProperty>> properties) {
            // Stores the Optional as given; with Nulls.SKIP an explicit JSON null never reaches
            // this setter, so the field stays empty.
            this.properties = properties;
            return this;
        }

        public Builder properties(Map<String, EditConditionalProperty> properties) {
            // Plain overload for callers: null becomes Optional.empty, so properties(null) clears
            // a previously set value.
            this.properties = Optional.ofNullable(properties);
            return this;
        }

        /**
         * <p>Named fields that should be present if this clause is used</p>
         */
        @JsonSetter(
                value = "required",
                nulls = Nulls.SKIP
        )
        public Builder required(Optional<List<String>> required) {
            this.required = required;
            return this;
        }

        public Builder required(List<String> required) {
            // null becomes empty; an empty list stays present and is written as [].
            this.required = Optional.ofNullable(required);
            return this;
        }

        /**
         * <p>Map describing additional fields that should be present if the key field is there</p>
         */
        @JsonSetter(
                value = "dependentRequired",
                nulls = Nulls.SKIP
        )
        public Builder dependentRequired(Optional<Map<String, List<String>>> dependentRequired) {
            // Stored as given, including keys mapped to empty lists.
            this.dependentRequired = dependentRequired;
            return this;
        }

        public Builder dependentRequired(Map<String, List<String>> dependentRequired) {
            this.dependentRequired = Optional.ofNullable(dependentRequired);
            return this;
        }

        @JsonSetter(
                value = "if",
                nulls = Nulls.SKIP
        )
        public Builder if_(Optional<EditConditionalClause> if_) {
            // Nested clauses are deserialized through this same builder, so an "if" object may
            // itself hold if, then and else keys to any depth.
            this.if_ = if_;
            return this;
        }

        public Builder if_(EditConditionalClause if_) {
            this.if_ = Optional.ofNullable(if_);
            return this;
        }

        @JsonSetter(
                value = "then",
                nulls = Nulls.SKIP
        )
        public Builder then(Optional<EditConditionalClause> then) {
            this.then = then;
            return this;
        }

        public Builder then(EditConditionalClause then) {
            this.then = Optional.ofNullable(then);
            return this;
        }

        @JsonSetter(
                value = "else",
                nulls = Nulls.SKIP
        )
        public Builder else_(Optional<EditConditionalClause> else_) {
            this.else_ = else_;
            return this;
        }

        public Builder else_(EditConditionalClause else_) {
            this.else_ = Optional.ofNullable(else_);
            return this;
        }

        /**
         * <p>Must match ALL of the clauses in this list</p>
         */
        @JsonSetter(
                value = "allOf",
                nulls = Nulls.SKIP
        )
        public Builder allOf(Optional<List<EditConditionalClause>> allOf) {
            this.allOf = allOf;
            return this;
        }

        public Builder allOf(List<EditConditionalClause> allOf) {
            this.allOf = Optional.ofNullable(allOf);
            return this;
        }

        /**
         * <p>Must match EXACTLY ONE of the clauses in this list</p>
         */
        @JsonSetter(
                value = "oneOf",
                nulls = Nulls.SKIP
        )
        public Builder oneOf(Optional<List<EditConditionalClause>> oneOf) {
            this.oneOf = oneOf;
            return this;
        }

        public Builder oneOf(List<EditConditionalClause> oneOf) {
            // A null list gives empty, while an empty list gives Optional.of of it, which
            // NON_ABSENT still writes as [].
            this.oneOf = Optional.ofNullable(oneOf);
            return this;
        }

        /**
         * <p>Must match AT LEAST ONE of the clauses in this list</p>
         */
        @JsonSetter(
                value = "anyOf",
                nulls = Nulls.SKIP
        )
        public Builder anyOf(Optional<List<EditConditionalClause>> anyOf) {
            this.anyOf = anyOf;
            return this;
        }

        public Builder anyOf(List<EditConditionalClause> anyOf) {
            this.anyOf = Optional.ofNullable(anyOf);
            return this;
        }

        /**
         * <p>Must NOT match this clause</p>
         */
        @JsonSetter(
                value = "not",
                nulls = Nulls.SKIP
        )
        public Builder not(Optional<EditConditionalClause> not) {
            this.not = not;
            return this;
        }

        public Builder not(EditConditionalClause not) {
            // Takes a single clause, not a list: the negation wraps one nested clause.
            this.not = Optional.ofNullable(not);
            return this;
        }

        /**
         * No keyword is required, so builder().build() gives a clause whose ten keywords are all
         * empty.
         */
        public EditConditionalClause build() {
            return new EditConditionalClause(properties, required, dependentRequired, if_, then, else_, allOf,
                    oneOf, anyOf, not, additionalProperties);
        }
    }
}
