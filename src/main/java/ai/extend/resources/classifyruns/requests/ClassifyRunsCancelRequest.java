/*
 * Carries the optional workspace id for a cancel call plus any extra JSON properties, and can only
 * be built through its Builder, which Jackson also uses when reading JSON. @JsonIgnore keeps the
 * workspace id out of the JSON form, while additionalProperties are written out as top-level
 * fields through the any-getter.
 */
package ai.extend.resources.classifyruns.requests;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * NON_ABSENT drops null and empty Optional values when serialising, so an unset field produces no
 * key at all.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifyRunsCancelRequest.Builder.class)
public final class ClassifyRunsCancelRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private ClassifyRunsCancelRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The Extend workspace ID.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        // Empty when the id was never set or when the String setter received null.
        return extendWorkspaceId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyRunsCancelRequest && equalTo((ClassifyRunsCancelRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the workspace id, so two requests with different additionalProperties are
     * still equal; hashCode hashes the same single field to stay consistent with this.
     */
    private boolean equalTo(ClassifyRunsCancelRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId);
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
         * Starts empty, so build() without any setter call gives a request with no workspace id.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the workspace id; the source's additionalProperties are not carried into
         * this builder.
         */
        public Builder from(ClassifyRunsCancelRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>The Extend workspace ID.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // ofNullable maps null to Optional.empty(), so passing null clears an id set earlier.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public ClassifyRunsCancelRequest build() {
            return new ClassifyRunsCancelRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
