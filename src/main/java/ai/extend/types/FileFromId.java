/*
 * Wraps a single required file id as an immutable JSON-mapped value built through a one-step
 * Builder. Its build rechecks the id, so Jackson input without "id" fails instead of producing an
 * instance whose id is null.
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
 * A file given by the ID of a previously uploaded file.
 */
@JsonDeserialize(builder = FileFromId.Builder.class)
public final class FileFromId {
    private final String id;

    /**
     * Holds the keys captured by the builder's any-setter, which getAdditionalProperties writes
     * back out as top-level keys.
     */
    private final Map<String, Object> additionalProperties;

    private FileFromId(
            String id,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FileFromId && equalTo((FileFromId) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only the id decides equality and the hash code, and extra keys are ignored.
     */
    private boolean equalTo(FileFromId other) {
        return id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * One required setter, then build. from copies just the id and no extra keys.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Keys other than "id" go into the any-setter map below.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, _FinalStage {
        private String id;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(FileFromId other) {
            id(other.getId());
            return this;
        }

        /**
         * Throws NullPointerException on null, so a JSON "id": null fails in this setter before
         * build is reached.
         */
        @Override
        @JsonSetter("id")
        public _FinalStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @Override
        public FileFromId build() {
            // Jackson calls build() even when a required key is missing; failing here lets a union
            // move on to its next variant.
            Objects.requireNonNull(id, "id must not be null");
            return new FileFromId(id, additionalProperties);
        }
    }

    public interface IdStage {
        _FinalStage id(@NotNull String id);

        Builder from(FileFromId other);
    }

    public interface _FinalStage {
        FileFromId build();
    }
}
