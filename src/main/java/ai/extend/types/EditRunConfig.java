/*
 * Bundles the settings for a run: an optional root object schema, optional instruction text,
 * optional advanced options, and any unrecognized keys. Deserialization goes through the nested
 * Builder, where each known key has a null-skipping Optional setter and all other keys land in the
 * any-setter map. build() then wraps the values into the immutable object. The nested schema and
 * options values are read through their own builders, so a full config is assembled from the
 * inside out.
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
        builder = EditRunConfig.Builder.class
)
public final class EditRunConfig {
    private final Optional<EditRootJsonSchema> schema;

    private final Optional<String> instructions;

    private final Optional<EditRunConfigAdvancedOptions> advancedOptions;

    /**
     * Unknown input keys, written back as top-level fields by the any-getter; they are not part of
     * equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private EditRunConfig(
            Optional<EditRootJsonSchema> schema,
            Optional<String> instructions,
            Optional<EditRunConfigAdvancedOptions> advancedOptions,
            Map<String, Object> additionalProperties) {
        this.schema = schema;
        this.instructions = instructions;
        this.advancedOptions = advancedOptions;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("schema")
    public Optional<EditRootJsonSchema> getSchema() {
        return schema;
    }

    @JsonProperty("instructions")
    public Optional<String> getInstructions() {
        return instructions;
    }

    @JsonProperty("advancedOptions")
    public Optional<EditRunConfigAdvancedOptions> getAdvancedOptions() {
        return advancedOptions;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRunConfig && equalTo((EditRunConfig) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EditRunConfig other) {
        // Optional.equals compares contents, so two configs that both lack instructions match, and
        // a present schema is compared through EditRootJsonSchema.equals.
        return schema.equals(other.schema) && instructions.equals(other.instructions) && advancedOptions.equals(other.advancedOptions);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same three fields that equalTo compares, so equal configs get equal hash
        // codes.
        return Objects.hash(this.schema, this.instructions, this.advancedOptions);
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
        private Optional<EditRootJsonSchema> schema = Optional.empty();

        private Optional<String> instructions = Optional.empty();

        private Optional<EditRunConfigAdvancedOptions> advancedOptions = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the schema, instructions and advanced-options Optionals as they are; the extra
         * keys of the source are not carried over.
         */
        public Builder from(EditRunConfig other) {
            schema(other.getSchema());
            instructions(other.getInstructions());
            advancedOptions(other.getAdvancedOptions());
            return this;
        }

        /**
         * Jackson routes the schema key here; with Nulls.SKIP an explicit null keeps the default
         * empty Optional.
         */
        @JsonSetter(
                value = "schema",
                nulls = Nulls.SKIP
        )
        public Builder schema(Optional<EditRootJsonSchema> schema) {
            this.schema = schema;
            return this;
        }

        /**
         * Overload for callers holding a bare value; ofNullable turns a null into
         * Optional.empty().
         */
        public Builder schema(EditRootJsonSchema schema) {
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

        /**
         * A null string yields an empty Optional, so the instructions key is omitted on output
         * rather than written as null.
         */
        public Builder instructions(String instructions) {
            this.instructions = Optional.ofNullable(instructions);
            return this;
        }

        @JsonSetter(
                value = "advancedOptions",
                nulls = Nulls.SKIP
        )
        public Builder advancedOptions(Optional<EditRunConfigAdvancedOptions> advancedOptions) {
            this.advancedOptions = advancedOptions;
            return this;
        }

        public Builder advancedOptions(EditRunConfigAdvancedOptions advancedOptions) {
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        /**
         * No field is required, so build() succeeds even on a fresh builder and gives a config
         * that serializes with none of the three keys.
         */
        public EditRunConfig build() {
            return new EditRunConfig(schema, instructions, advancedOptions, additionalProperties);
        }
    }
}
