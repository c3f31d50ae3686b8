/*
 * Holds the optional config part of an async edit request: a schema, free-text instructions and
 * nested advanced options, each wrapped in Optional. Instances are made only through the nested
 * Builder, which Jackson also uses when reading JSON, so parsed and hand-built objects take the
 * same path through the setters into the private constructor. Because of NON_ABSENT inclusion, a
 * field left empty is left out of the written JSON. JSON keys that match no declared property are
 * gathered into additionalProperties and written back out as they came.
 */
package ai.extend.resources.edit.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.EditRootJsonSchema;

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
 * Example: builder().instructions("Fill all dates").build() leaves schema and advancedOptions
 * empty, so only the instructions key and any extra properties are written.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditCreateAsyncRequestConfig.Builder.class
)
public final class EditCreateAsyncRequestConfig {
    private final Optional<EditRootJsonSchema> schema;

    private final Optional<String> instructions;

    private final Optional<EditCreateAsyncRequestConfigAdvancedOptions> advancedOptions;

    /**
     * Keys from incoming JSON with no matching property, kept so they can be written back; equals
     * and hashCode leave them out.
     */
    private final Map<String, Object> additionalProperties;

    private EditCreateAsyncRequestConfig(
            Optional<EditRootJsonSchema> schema,
            Optional<String> instructions,
            Optional<EditCreateAsyncRequestConfigAdvancedOptions> advancedOptions,
            Map<String, Object> additionalProperties) {
        this.schema = schema;
        this.instructions = instructions;
        this.advancedOptions = advancedOptions;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return JSON Schema describing the test data fields for this document
     */
    @JsonProperty("schema")
    public Optional<EditRootJsonSchema> getSchema() {
        return schema;
    }

    /**
     * @return Instructions for processing the document
     */
    @JsonProperty("instructions")
    public Optional<String> getInstructions() {
        return instructions;
    }

    /**
     * @return Advanced processing options
     */
    @JsonProperty("advancedOptions")
    public Optional<EditCreateAsyncRequestConfigAdvancedOptions> getAdvancedOptions() {
        return advancedOptions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditCreateAsyncRequestConfig && equalTo((EditCreateAsyncRequestConfig) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the three declared fields, so two configs that differ only in extra properties
     * are equal; Optional.equals treats two empty values as equal.
     */
    private boolean equalTo(EditCreateAsyncRequestConfig other) {
        return schema.equals(other.schema)
                && instructions.equals(other.instructions)
                && advancedOptions.equals(other.advancedOptions);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equalTo compares, so equal objects hash alike.
        return Objects.hash(this.schema, this.instructions, this.advancedOptions);
    }

    @Override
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
        private Optional<EditRootJsonSchema> schema = Optional.empty();

        private Optional<String> instructions = Optional.empty();

        private Optional<EditCreateAsyncRequestConfigAdvancedOptions> advancedOptions = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the three declared fields, including empty ones, over what the builder held; the
         * other object's additionalProperties are not copied.
         */
        public Builder from(EditCreateAsyncRequestConfig other) {
            schema(other.getSchema());
            instructions(other.getInstructions());
            advancedOptions(other.getAdvancedOptions());
            return this;
        }

        /**
         * <p>JSON Schema describing the test data fields for this document</p>
         */
        @JsonSetter(
                value = "schema",
                nulls = Nulls.SKIP
        )
        public Builder schema(Optional<EditRootJsonSchema> schema) {
            // With Nulls.SKIP, a JSON null for schema does not call this setter, so the field
            // keeps its empty default.
            this.schema = schema;
            return this;
        }

        /**
         * Java-side overload: a null argument becomes Optional.empty, which clears a value set
         * earlier.
         */
        public Builder schema(EditRootJsonSchema schema) {
            this.schema = Optional.ofNullable(schema);
            return this;
        }

        /**
         * <p>Instructions for processing the document</p>
         */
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

        /**
         * <p>Advanced processing options</p>
         */
        @JsonSetter(
                value = "advancedOptions",
                nulls = Nulls.SKIP
        )
        public Builder advancedOptions(Optional<EditCreateAsyncRequestConfigAdvancedOptions> advancedOptions) {
            this.advancedOptions = advancedOptions;
            return this;
        }

        public Builder advancedOptions(EditCreateAsyncRequestConfigAdvancedOptions advancedOptions) {
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        public EditCreateAsyncRequestConfig build() {
            // Passes the builder's own map, not a copy, so the built object holds the extra
            // properties collected while reading.
            return new EditCreateAsyncRequestConfig(schema, instructions, advancedOptions, additionalProperties);
        }
    }
}
