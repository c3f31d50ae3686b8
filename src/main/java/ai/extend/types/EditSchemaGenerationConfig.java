/*
 * Carries the options for generating an edit schema: an optional input schema, optional free-text
 * instructions and optional advanced options, plus unmatched JSON keys. Every field is optional,
 * so the builder has no stages and build can be called at once, giving an all-empty config. Each
 * field has two setters: one storing an Optional as given, used by Jackson, and one taking a raw
 * value that turns null into empty. Equality and hashing cover the three named fields but not the
 * extra keys.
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
 * Empty Optionals are omitted when writing, so a config with nothing set serializes with only its
 * extra keys.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditSchemaGenerationConfig.Builder.class
)
public final class EditSchemaGenerationConfig {
    private final Optional<EditRootJson> inputSchema;

    private final Optional<String> instructions;

    private final Optional<EditSchemaGenerationConfigAdvancedOptions> advancedOptions;

    /**
     * Keys from the JSON matching no named field, written back out flat by the any-getter.
     */
    private final Map<String, Object> additionalProperties;

    private EditSchemaGenerationConfig(
            Optional<EditRootJson> inputSchema,
            Optional<String> instructions,
            Optional<EditSchemaGenerationConfigAdvancedOptions> advancedOptions,
            Map<String, Object> additionalProperties
    ) {
        this.inputSchema = inputSchema;
        this.instructions = instructions;
        this.advancedOptions = advancedOptions;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("inputSchema")
    public Optional<EditRootJson> getInputSchema() {
        return inputSchema;
    }

    @JsonProperty("instructions")
    public Optional<String> getInstructions() {
        return instructions;
    }

    @JsonProperty("advancedOptions")
    public Optional<EditSchemaGenerationConfigAdvancedOptions> getAdvancedOptions() {
        return advancedOptions;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditSchemaGenerationConfig && equalTo((EditSchemaGenerationConfig) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Optional.equals treats two empties as equal and otherwise compares contents, so a config
     * with instructions unset differs from one with instructions set.
     */
    private boolean equalTo(EditSchemaGenerationConfig other) {
        return inputSchema.equals(other.inputSchema)
                && instructions.equals(other.instructions)
                && advancedOptions.equals(other.advancedOptions);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.inputSchema, this.instructions, this.advancedOptions);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * No field is required, so builder().build() is valid and yields three empty Optionals.
     */
    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<EditRootJson> inputSchema = Optional.empty();

        private Optional<String> instructions = Optional.empty();

        private Optional<EditSchemaGenerationConfigAdvancedOptions> advancedOptions = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Overwrites all three fields from the source, empty ones included; the source's extra
         * keys are not copied.
         */
        public Builder from(EditSchemaGenerationConfig other) {
            inputSchema(other.getInputSchema());
            instructions(other.getInstructions());
            advancedOptions(other.getAdvancedOptions());
            return this;
        }

        /**
         * Nulls.SKIP makes a JSON null leave inputSchema at its empty default instead of calling
         * this setter.
         */
        @JsonSetter(
                value = "inputSchema",
                nulls = Nulls.SKIP
        )
        public Builder inputSchema(Optional<EditRootJson> inputSchema) {
            this.inputSchema = inputSchema;
            return this;
        }

        /**
         * Wraps with ofNullable, so passing null clears a schema set earlier back to empty.
         */
        public Builder inputSchema(EditRootJson inputSchema) {
            this.inputSchema = Optional.ofNullable(inputSchema);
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

        /**
         * A null string gives empty, the same as never setting instructions.
         */
        public Builder instructions(String instructions) {
            this.instructions = Optional.ofNullable(instructions);
            return this;
        }

        @JsonSetter(
                value = "advancedOptions",
                nulls = Nulls.SKIP
        )
        public Builder advancedOptions(Optional<EditSchemaGenerationConfigAdvancedOptions> advancedOptions) {
            this.advancedOptions = advancedOptions;
            return this;
        }

        public Builder advancedOptions(EditSchemaGenerationConfigAdvancedOptions advancedOptions) {
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        /**
         * The builder's extra-key map is passed by reference, so the config and the builder share
         * it.
         */
        public EditSchemaGenerationConfig build() {
            return new EditSchemaGenerationConfig(
                    inputSchema, instructions, advancedOptions, additionalProperties);
        }
    }
}
