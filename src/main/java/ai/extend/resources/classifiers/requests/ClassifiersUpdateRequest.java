/*
 * Holds the optional inputs for updating a classifier: a workspace id, a new name and a config,
 * plus free-form extra properties. A builder gathers them. Jackson serializes the built object
 * into the POST body of RawClassifiersClient.update, writing name and config only when present and
 * extra properties as top-level keys. The workspace id is kept out of the JSON and is sent as a
 * header instead, and Jackson can also build a request from JSON through the same builder.
 */
package ai.extend.resources.classifiers.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ClassifyConfig;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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
 * Every field is optional; NON_ABSENT leaves an unset name or config out of the JSON, so only what
 * is set gets sent.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifiersUpdateRequest.Builder.class)
public final class ClassifiersUpdateRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<String> name;

    private final Optional<ClassifyConfig> config;

    private final Map<String, Object> additionalProperties;

    private ClassifiersUpdateRequest(
            Optional<String> extendWorkspaceId,
            Optional<String> name,
            Optional<ClassifyConfig> config,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.name = name;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The Extend workspace identifier.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        // Marked @JsonIgnore so the id never enters the JSON body; RawClassifiersClient.update
        // sends it as the x-extend-workspace-id header instead.
        return extendWorkspaceId;
    }

    /**
     * @return The new name for the classifier.
     */
    @JsonProperty("name")
    public Optional<String> getName() {
        return name;
    }

    /**
     * @return Full classification config.
     */
    @JsonProperty("config")
    public Optional<ClassifyConfig> getConfig() {
        return config;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Null or an object of another type fails the instanceof test and gives false.
        return other instanceof ClassifiersUpdateRequest && equalTo((ClassifiersUpdateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is not compared, so two requests that differ only in extra properties
     * are equal.
     */
    private boolean equalTo(ClassifiersUpdateRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && name.equals(other.name)
                && config.equals(other.config);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same three fields that equalTo compares, so equal requests get equal hash
        // codes.
        return Objects.hash(this.extendWorkspaceId, this.name, this.config);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Every field starts empty, so build() with nothing set yields a request that serializes
         * to {}.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<String> name = Optional.empty();

        private Optional<ClassifyConfig> config = Optional.empty();

        /**
         * Collects JSON keys that no setter claims while Jackson builds the request.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the three declared fields; additionalProperties of other is not carried over.
         */
        public Builder from(ClassifiersUpdateRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            name(other.getName());
            config(other.getConfig());
            return this;
        }

        /**
         * @param extendWorkspaceId The Extend workspace identifier.
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            // The Optional overloads store the argument as given, while the String and
            // ClassifyConfig overloads wrap it with Optional.ofNullable, so passing null to those
            // clears the field.
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * @param name The new name for the classifier.
         */
        @JsonSetter(value = "name", nulls = Nulls.SKIP)
        public Builder name(Optional<String> name) {
            // With Nulls.SKIP, a JSON null for name never reaches this setter, so the field stays
            // empty.
            this.name = name;
            return this;
        }

        public Builder name(String name) {
            // A null name becomes Optional.empty(), so the field is omitted from the JSON.
            this.name = Optional.ofNullable(name);
            return this;
        }

        /**
         * @param config Full classification config.
         */
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public Builder config(Optional<ClassifyConfig> config) {
            // With Nulls.SKIP, a JSON null for config leaves the empty default in place.
            this.config = config;
            return this;
        }

        public Builder config(ClassifyConfig config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        public ClassifiersUpdateRequest build() {
            // Passes the builder's map as it is, so the request and this builder share one
            // additionalProperties map.
            return new ClassifiersUpdateRequest(extendWorkspaceId, name, config, additionalProperties);
        }
    }
}
