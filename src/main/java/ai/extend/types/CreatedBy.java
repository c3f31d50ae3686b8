/*
 * Holds an immutable pair of strings, type and id, plus any extra JSON keys. Construction runs
 * through a staged Builder: builder() yields TypeStage, type leads to IdStage, and only id reaches
 * build, so both fields must be supplied in that order. Jackson uses the same Builder, mapping the
 * type and id keys to those setters and gathering other keys into the @JsonAnySetter map that
 * @JsonAnyGetter writes back out.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * The type and ID of the user or API key that created an object.
 */
@JsonDeserialize(builder = CreatedBy.Builder.class)
public final class CreatedBy {
    private final String type;

    private final String id;

    /**
     * Extra keys from the JSON; not part of equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private CreatedBy(
            String type,
            String id,
            Map<String, Object> additionalProperties) {
        this.type = type;
        this.id = id;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof CreatedBy && equalTo((CreatedBy) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(CreatedBy other) {
        // Two values are equal when both type and id match; extra keys are ignored, which matches
        // hashCode.
        return type.equals(other.type) && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.id);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The only entry point besides from; the IdStage that type returns exposes nothing but id.
     */
    public static TypeStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements TypeStage, IdStage, _FinalStage {
        private String type;

        private String id;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(CreatedBy other) {
            // Goes through the null-checking setters, so a source with a null field fails here;
            // extra keys are not copied.
            type(other.getType());
            id(other.getId());
            return this;
        }

        @Override
        @JsonSetter("type")
        public IdStage type(@NotNull String type) {
            // Null throws NullPointerException with the given message instead of being stored.
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        @Override
        @JsonSetter("id")
        public _FinalStage id(@NotNull String id) {
            // Same null rule as type; a successful call is what makes build reachable.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @Override
        public CreatedBy build() {
            return new CreatedBy(type, id, additionalProperties);
        }
    }

    public interface TypeStage {
        IdStage type(@NotNull String type);

        Builder from(CreatedBy other);
    }

    public interface IdStage {
        _FinalStage id(@NotNull String id);
    }

    public interface _FinalStage {
        CreatedBy build();
    }
}
