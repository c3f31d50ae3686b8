/*
 * Describes one classification by a required id, type and description plus an optional
 * identifierKey, as an immutable JSON value. Deserialization runs through the nested Builder. JSON
 * keys it does not recognise go into additionalProperties, and @JsonAnyGetter writes them back
 * out. The staged interfaces make callers set id, then type, then description, in that order,
 * before build() and the identifierKey setters become reachable. from() skips the stages by
 * copying an existing instance.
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

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT omits an empty identifierKey from the serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = Classification.Builder.class
)
public final class Classification {
    private final String id;

    private final String type;

    private final String description;

    /**
     * Empty unless a setter stores a present value; a null String passed to the String setter also
     * gives empty.
     */
    private final Optional<String> identifierKey;

    private final Map<String, Object> additionalProperties;

    private Classification(
            String id,
            String type,
            String description,
            Optional<String> identifierKey,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.type = type;
        this.description = description;
        this.identifierKey = identifierKey;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("identifierKey")
    public Optional<String> getIdentifierKey() {
        return identifierKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof Classification && equalTo((Classification) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * The strings compare by content, and additionalProperties take no part, so two
     * classifications with the same four fields are equal whatever extra keys they carried.
     */
    private boolean equalTo(Classification other) {
        return id.equals(other.id)
                && type.equals(other.type)
                && description.equals(other.description)
                && identifierKey.equals(other.identifierKey);
    }

    @Override
    public int hashCode() {
        // Hashes the four fields equalTo compares, keeping equal objects on equal hash codes.
        return Objects.hash(this.id, this.type, this.description, this.identifierKey);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Example: builder().id("c1").type("invoice").description("Invoices").build(); calling type
     * before id does not compile, because IdStage offers only id and from.
     */
    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, TypeStage, DescriptionStage, _FinalStage {
        private String id;

        private String type;

        private String description;

        private Optional<String> identifierKey = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Returns the full Builder, so every setter is open afterwards; it copies the four
         * declared fields but not additionalProperties.
         */
        @java.lang.Override
        public Builder from(Classification other) {
            id(other.getId());
            type(other.getType());
            description(other.getDescription());
            identifierKey(other.getIdentifierKey());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public TypeStage id(@NotNull String id) {
            // A null argument fails at once with a NullPointerException carrying this message,
            // before build() is reached.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("type")
        public DescriptionStage type(@NotNull String type) {
            // Same null rule as id; the return type moves the caller on to DescriptionStage.
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("description")
        public _FinalStage description(@NotNull String description) {
            // Last required field; returning _FinalStage opens build() and the identifierKey
            // setters.
            this.description = Objects.requireNonNull(description, "description must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage identifierKey(String identifierKey) {
            // Optional.ofNullable turns a null argument into an empty key.
            this.identifierKey = Optional.ofNullable(identifierKey);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "identifierKey", nulls = Nulls.SKIP)
        public _FinalStage identifierKey(Optional<String> identifierKey) {
            // With Nulls.SKIP a JSON null does not call this setter, so the key stays empty.
            this.identifierKey = identifierKey;
            return this;
        }

        @java.lang.Override
        public Classification build() {
            return new Classification(id, type, description, identifierKey, additionalProperties);
        }
    }

    /**
     * Entry stage returned by builder(): only id or from() can be called here.
     */
    public interface IdStage {
        TypeStage id(@NotNull String id);

        Builder from(Classification other);
    }

    public interface TypeStage {
        DescriptionStage type(@NotNull String type);
    }

    public interface DescriptionStage {
        _FinalStage description(@NotNull String description);
    }

    public interface _FinalStage {
        Classification build();

        _FinalStage identifierKey(String identifierKey);

        _FinalStage identifierKey(Optional<String> identifierKey);
    }
}
