/*
 * Holds an immutable set of optional edit settings, which are a schema, instructions,
 * schema-generation instructions and nested advanced options, and maps it to and from JSON through
 * Jackson. Jackson does not use the private constructor. It reads JSON into the nested Builder,
 * one annotated setter per known property, and then calls build(). Keys it does not know go into a
 * shared extra-properties map. On output the getters supply the known properties, and the
 * any-getter writes the extra keys back at the same level. Code builds instances by hand with
 * builder(), the chained setters, and build().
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

/**
 * NON_ABSENT leaves out empty Optionals when writing JSON, so a setting that was never given
 * produces no key rather than a null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditConfig.Builder.class
)
public final class EditConfig {
    private final Optional<EditRootJson> schema;

    private final Optional<String> instructions;

    private final Optional<String> schemaGenerationInstructions;

    private final Optional<EditConfigAdvancedOptions> advancedOptions;

    /**
     * Holds JSON keys that match no known property, filled by the builder's any-setter. It is
     * written back flat beside the known keys but is left out of equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private EditConfig(Optional<EditRootJson> schema, Optional<String> instructions,
            Optional<String> schemaGenerationInstructions,
            Optional<EditConfigAdvancedOptions> advancedOptions, Map<String, Object> additionalProperties) {
        this.schema = schema;
        this.instructions = instructions;
        this.schemaGenerationInstructions = schemaGenerationInstructions;
        this.advancedOptions = advancedOptions;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("schema")
    public Optional<EditRootJson> getSchema() {
        return schema;
    }

    @JsonProperty("instructions")
    public Optional<String> getInstructions() {
        return instructions;
    }

    /**
     * @return Instructions for generating the Extend Edit schema.
     */
    @JsonProperty("schemaGenerationInstructions")
    public Optional<String> getSchemaGenerationInstructions() {
        return schemaGenerationInstructions;
    }

    /**
     * @return Additional config options for Extend Edit processors
     */
    @JsonProperty("advancedOptions")
    public Optional<EditConfigAdvancedOptions> getAdvancedOptions() {
        return advancedOptions;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also returns false for null, so equalTo never receives a null
        // argument.
        return other instanceof EditConfig && equalTo((EditConfig) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the four typed fields. Two configs that differ only in their extra properties
     * count as equal.
     */
    private boolean equalTo(EditConfig other) {
        return schema.equals(other.schema) && instructions.equals(other.instructions) && schemaGenerationInstructions.equals(other.schemaGenerationInstructions) && advancedOptions.equals(other.advancedOptions);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same four fields that equalTo compares, so equal configs always get equal
        // hash codes.
        return Objects.hash(this.schema, this.instructions, this.schemaGenerationInstructions, this.advancedOptions);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Jackson sends unknown keys to the annotated any-setter map, so they are collected there
     * rather than causing an error.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<EditRootJson> schema = Optional.empty();

        private Optional<String> instructions = Optional.empty();

        private Optional<String> schemaGenerationInstructions = Optional.empty();

        private Optional<EditConfigAdvancedOptions> advancedOptions = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies only the four typed fields. Extra properties of the source stay out of this
         * builder.
         */
        public Builder from(EditConfig other) {
            schema(other.getSchema());
            instructions(other.getInstructions());
            schemaGenerationInstructions(other.getSchemaGenerationInstructions());
            advancedOptions(other.getAdvancedOptions());
            return this;
        }

        /**
         * Nulls.SKIP makes a JSON null leave the field at its Optional.empty() default, so an
         * explicit null and a missing key give the same result.
         */
        @JsonSetter(
                value = "schema",
                nulls = Nulls.SKIP
        )
        public Builder schema(Optional<EditRootJson> schema) {
            this.schema = schema;
            return this;
        }

        /**
         * The plain-value overload wraps its argument with ofNullable, so passing null clears the
         * setting to empty.
         */
        public Builder schema(EditRootJson schema) {
            this.schema = Optional.ofNullable(schema);
            return this;
        }

        @JsonSetter(
                value = "instructions",
                nulls = Nulls.SKIP
        )
        public Builder instructions(Optional<String> instructions) {
            this.instructions = instructions;
            return this;
        }

        public Builder instructions(String instructions) {
            this.instructions = Optional.ofNullable(instructions);
            return this;
        }

        @JsonSetter(
                value = "schemaGenerationInstructions",
                nulls = Nulls.SKIP
        )
        public Builder schemaGenerationInstructions(Optional<String> schemaGenerationInstructions) {
            this.schemaGenerationInstructions = schemaGenerationInstructions;
            return this;
        }

        public Builder schemaGenerationInstructions(String schemaGenerationInstructions) {
            this.schemaGenerationInstructions = Optional.ofNullable(schemaGenerationInstructions);
            return this;
        }

        @JsonSetter(
                value = "advancedOptions",
                nulls = Nulls.SKIP
        )
        public Builder advancedOptions(Optional<EditConfigAdvancedOptions> advancedOptions) {
            this.advancedOptions = advancedOptions;
            return this;
        }

        public Builder advancedOptions(EditConfigAdvancedOptions advancedOptions) {
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        public EditConfig build() {
            // The builder's map is handed over as it is, so the built object and this builder hold
            // the same map instance.
            return new EditConfig(schema, instructions, schemaGenerationInstructions, advancedOptions, additionalProperties);
        }
    }
}
