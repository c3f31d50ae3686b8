/*
 * Holds the result of an edit run: a required edited-file record, an optional map of filled
 * values, and any extra JSON keys kept alongside. Instances come only from a staged builder, which
 * Jackson also uses when reading JSON, so an edited file must be supplied before build is
 * reachable. Equality and hashing use the two named fields and leave the extra-key map out.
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
 * NON_ABSENT drops nulls and empty Optionals when writing, so an unset filledValues produces no
 * key at all rather than a null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditRunOutput.Builder.class
)
public final class EditRunOutput {
    private final EditRunOutputEditedFile editedFile;

    private final Optional<Map<String, Object>> filledValues;

    /**
     * JSON keys that match no named property; the any-getter writes them back out flat beside the
     * named fields.
     */
    private final Map<String, Object> additionalProperties;

    private EditRunOutput(
            EditRunOutputEditedFile editedFile,
            Optional<Map<String, Object>> filledValues,
            Map<String, Object> additionalProperties
    ) {
        this.editedFile = editedFile;
        this.filledValues = filledValues;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("editedFile")
    public EditRunOutputEditedFile getEditedFile() {
        return editedFile;
    }

    @JsonProperty("filledValues")
    public Optional<Map<String, Object>> getFilledValues() {
        return filledValues;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRunOutput && equalTo((EditRunOutput) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only editedFile and filledValues, so two outputs that differ only in extra keys are
     * equal; hashCode hashes the same two fields to stay consistent.
     */
    private boolean equalTo(EditRunOutput other) {
        return editedFile.equals(other.editedFile)
                && filledValues.equals(other.filledValues);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.editedFile, this.filledValues);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The returned stage offers only editedFile and from, so build cannot be called until an
     * edited file is set.
     */
    public static EditedFileStage builder() {
        return new Builder();
    }

    public interface EditedFileStage {
        _FinalStage editedFile(@NotNull EditRunOutputEditedFile editedFile);

        Builder from(EditRunOutput other);
    }

    public interface _FinalStage {
        EditRunOutput build();

        _FinalStage filledValues(Optional<Map<String, Object>> filledValues);

        _FinalStage filledValues(Map<String, Object> filledValues);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EditedFileStage, _FinalStage {
        private EditRunOutputEditedFile editedFile;

        private Optional<Map<String, Object>> filledValues = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies both named fields through the normal setters, so a null edited file on the source
         * still fails the null check; the source's extra keys are not copied.
         */
        @java.lang.Override
        public Builder from(EditRunOutput other) {
            editedFile(other.getEditedFile());
            filledValues(other.getFilledValues());
            return this;
        }

        @java.lang.Override
        @JsonSetter("editedFile")
        public _FinalStage editedFile(@NotNull EditRunOutputEditedFile editedFile) {
            this.editedFile = Objects.requireNonNull(editedFile, "editedFile must not be null");
            return this;
        }

        /**
         * A null map becomes Optional.empty, the same state as never calling this.
         */
        @java.lang.Override
        public _FinalStage filledValues(Map<String, Object> filledValues) {
            this.filledValues = Optional.ofNullable(filledValues);
            return this;
        }

        /**
         * Nulls.SKIP means a JSON null for filledValues leaves the field at its empty default
         * instead of calling this setter.
         */
        @java.lang.Override
        @JsonSetter(
                value = "filledValues",
                nulls = Nulls.SKIP
        )
        public _FinalStage filledValues(Optional<Map<String, Object>> filledValues) {
            this.filledValues = filledValues;
            return this;
        }

        /**
         * Hands over the builder's own extra-key map, so later changes through this builder show
         * up in the built object.
         */
        @java.lang.Override
        public EditRunOutput build() {
            return new EditRunOutput(editedFile, filledValues, additionalProperties);
        }
    }
}
