/*
 * Describes an edit run's edited file by two required strings, an id and a presigned URL, plus any
 * unmatched JSON keys. A staged builder demands id and then presignedUrl before offering build,
 * and Jackson reads JSON through the same builder. Equality and hashing cover only the two
 * strings.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditRunOutputEditedFile.Builder.class
)
public final class EditRunOutputEditedFile {
    private final String id;

    private final String presignedUrl;

    /**
     * Extra JSON keys, emitted flat alongside id and presignedUrl by the any-getter; not part of
     * equals.
     */
    private final Map<String, Object> additionalProperties;

    private EditRunOutputEditedFile(
            String id,
            String presignedUrl,
            Map<String, Object> additionalProperties
    ) {
        this.id = id;
        this.presignedUrl = presignedUrl;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("presignedUrl")
    public String getPresignedUrl() {
        return presignedUrl;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRunOutputEditedFile && equalTo((EditRunOutputEditedFile) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares id and presignedUrl by string content; hashCode mixes the same two values in the
     * same order.
     */
    private boolean equalTo(EditRunOutputEditedFile other) {
        return id.equals(other.id)
                && presignedUrl.equals(other.presignedUrl);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.id, this.presignedUrl);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts at IdStage: id returns PresignedUrlStage, and only presignedUrl leads to the stage
     * holding build, so the order id, presignedUrl, build is fixed at compile time.
     */
    public static IdStage builder() {
        return new Builder();
    }

    public interface IdStage {
        PresignedUrlStage id(@NotNull String id);

        Builder from(EditRunOutputEditedFile other);
    }

    public interface PresignedUrlStage {
        _FinalStage presignedUrl(@NotNull String presignedUrl);
    }

    public interface _FinalStage {
        EditRunOutputEditedFile build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, PresignedUrlStage, _FinalStage {
        private String id;

        private String presignedUrl;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Runs both values through the checking setters, so copying behaves like building by hand;
         * the source's extra keys are not carried over.
         */
        @java.lang.Override
        public Builder from(EditRunOutputEditedFile other) {
            id(other.getId());
            presignedUrl(other.getPresignedUrl());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public PresignedUrlStage id(@NotNull String id) {
            // A null id throws NullPointerException with this message before the stage advances.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("presignedUrl")
        public _FinalStage presignedUrl(@NotNull String presignedUrl) {
            this.presignedUrl = Objects.requireNonNull(presignedUrl, "presignedUrl must not be null");
            return this;
        }

        @java.lang.Override
        public EditRunOutputEditedFile build() {
            // The builder's map is passed, not copied, so the instance and the builder share it.
            return new EditRunOutputEditedFile(id, presignedUrl, additionalProperties);
        }
    }
}
