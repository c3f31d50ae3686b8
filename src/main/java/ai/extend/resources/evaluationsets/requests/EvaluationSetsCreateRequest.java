/*
 * Holds the body and header values for creating an evaluation set, built through a staged builder
 * so that build can only be reached after name, description and entityId are set. Jackson reads
 * JSON back through that same builder. The three strings are written to the JSON body and the
 * workspace id is kept out of it. Unknown JSON keys are kept in a side map that is written back
 * out as flat fields. Equality and hashing use only the four named fields.
 */
package ai.extend.resources.evaluationsets.requests;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * name, description and entityId are required, in that order; the workspace id is optional and
 * goes in a header, not the body.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EvaluationSetsCreateRequest.Builder.class
)
public final class EvaluationSetsCreateRequest {
    private final Optional<String> extendWorkspaceId;

    private final String name;

    private final String description;

    private final String entityId;

    /**
     * Holds keys Jackson met while reading that match no setter; the any-getter below writes them
     * out as top-level JSON fields beside name, description and entityId.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so the builder is the only way to make an instance; the arguments are stored as
     * given, with no null checks here.
     */
    private EvaluationSetsCreateRequest(
            Optional<String> extendWorkspaceId,
            String name,
            String description,
            String entityId,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.name = name;
        this.description = description;
        this.entityId = entityId;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("entityId")
    public String getEntityId() {
        return entityId;
    }

    /**
     * Two requests are equal when equalTo matches, which leaves additionalProperties out of the
     * comparison.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetsCreateRequest && equalTo((EvaluationSetsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EvaluationSetsCreateRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && name.equals(other.name)
                && description.equals(other.description)
                && entityId.equals(other.entityId);
    }

    /**
     * Hashes the same four fields that equalTo compares, so equal requests always get equal hash
     * codes.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId, this.name, this.description, this.entityId);
    }

    /**
     * Gives the Jackson JSON form, so the workspace id is absent from the string while any extra
     * keys are included.
     */
    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The NameStage return type leaves name or from as the only possible first call, so a chain
     * that skips a required field does not compile.
     */
    public static NameStage builder() {
        return new Builder();
    }

    public interface NameStage {
        DescriptionStage name(@NotNull String name);

        Builder from(EvaluationSetsCreateRequest other);
    }

    public interface DescriptionStage {
        EntityIdStage description(@NotNull String description);
    }

    public interface EntityIdStage {
        _FinalStage entityId(@NotNull String entityId);
    }

    /**
     * Reached only after entityId; from also lands here in effect, because it returns the Builder,
     * which implements every stage.
     */
    public interface _FinalStage {
        EvaluationSetsCreateRequest build();

        _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId);

        /**
         * A null argument becomes Optional.empty() through Optional.ofNullable, so passing null
         * clears any id set earlier.
         */
        _FinalStage extendWorkspaceId(String extendWorkspaceId);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements NameStage, DescriptionStage, EntityIdStage, _FinalStage {
        private String name;

        private String description;

        private String entityId;

        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Sends each value through the stage setters, so a null name, description or entityId in
         * the source throws NullPointerException here; the builder's additionalProperties map is
         * left as it is.
         */
        @java.lang.Override
        public Builder from(EvaluationSetsCreateRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            name(other.getName());
            description(other.getDescription());
            entityId(other.getEntityId());
            return this;
        }

        /**
         * Each required setter rejects null with a NullPointerException naming the field, both for
         * direct builder calls and when Jackson reads a JSON null for that key.
         */
        @java.lang.Override
        @JsonSetter("name")
        public DescriptionStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("description")
        public EntityIdStage description(@NotNull String description) {
            this.description = Objects.requireNonNull(description, "description must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("entityId")
        public _FinalStage entityId(@NotNull String entityId) {
            this.entityId = Objects.requireNonNull(entityId, "entityId must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        @java.lang.Override
        public _FinalStage extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Does not check the required fields again; a Builder that Jackson fills from JSON
         * lacking, say, entityId produces a request whose entityId is null.
         */
        @java.lang.Override
        public EvaluationSetsCreateRequest build() {
            return new EvaluationSetsCreateRequest(extendWorkspaceId, name, description, entityId, additionalProperties);
        }
    }
}
