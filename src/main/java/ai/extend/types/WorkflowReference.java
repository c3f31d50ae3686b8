/*
 * Points at a workflow by a required id and an optional version string, as an immutable value that
 * Jackson builds through the nested Builder. Java code must call id(...) first, after which
 * version may be set any number of times before build. Because version starts as Optional.empty(),
 * a reference without it omits the key when written. Unmatched keys ride along in
 * additionalProperties without affecting equality.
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
 * The workflow a run uses: its id and, optionally, a specific version. NON_ABSENT leaves an empty
 * version out of the JSON.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowReference.Builder.class)
public final class WorkflowReference {
    private final String id;

    private final Optional<String> version;

    private final Map<String, Object> additionalProperties;

    private WorkflowReference(String id, Optional<String> version, Map<String, Object> additionalProperties) {
        this.id = id;
        this.version = version;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("version")
    public Optional<String> getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowReference && equalTo((WorkflowReference) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowReference other) {
        // An absent version never matches a present one: Optional.empty() differs from
        // Optional.of("2").
        return id.equals(other.id) && version.equals(other.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.version);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static IdStage builder() {
        return new Builder();
    }

    public interface IdStage {
        _FinalStage id(@NotNull String id);

        Builder from(WorkflowReference other);
    }

    public interface _FinalStage {
        WorkflowReference build();

        _FinalStage version(Optional<String> version);

        _FinalStage version(String version);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, _FinalStage {
        private String id;

        /**
         * Default that keeps an unset version absent, not null.
         */
        private Optional<String> version = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(WorkflowReference other) {
            // Copies id and version; extra keys stay behind, and a null id in the source throws.
            id(other.getId());
            version(other.getVersion());
            return this;
        }

        @Override
        @JsonSetter("id")
        public _FinalStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @Override
        public _FinalStage version(String version) {
            // ofNullable maps version(null) to Optional.empty(), so the key is dropped on write.
            this.version = Optional.ofNullable(version);
            return this;
        }

        @Override
        @JsonSetter(
                value = "version",
                nulls = Nulls.SKIP)
        public _FinalStage version(Optional<String> version) {
            // Stores the Optional unchanged and is the overload Jackson uses. Nulls.SKIP means a
            // JSON null never calls it.
            this.version = version;
            return this;
        }

        @Override
        public WorkflowReference build() {
            return new WorkflowReference(id, version, additionalProperties);
        }
    }
}
