/*
 * Carries the optional workspace id for fetching a single splitter, plus any extra properties, as
 * an immutable value that is made only through its Builder. The workspace id is kept out of the
 * JSON form, so with no extra properties set the JSON form is empty. Equality and hashing rest on
 * the workspace id alone.
 */
package ai.extend.resources.splitters.requests;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplittersRetrieveRequest.Builder.class)
public final class SplittersRetrieveRequest {
    /**
     * The Builder sets this to empty by default; it is never null unless null is passed to the
     * Optional setter.
     */
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private SplittersRetrieveRequest(Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The ID of the workspace to retrieve the splitter from
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplittersRetrieveRequest && equalTo((SplittersRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(SplittersRetrieveRequest other) {
        // Compares only the workspace id, so two requests with different extra properties are
        // equal; an Optional field holding null would throw here.
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the single field matches equalTo, so equal requests always have equal
        // hash codes.
        return Objects.hash(this.extendWorkspaceId);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the workspace id; the additionalProperties of other are not copied.
         */
        public Builder from(SplittersRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>The ID of the workspace to retrieve the splitter from</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * Example: extendWorkspaceId("ws_1") stores Optional.of("ws_1"), while
         * extendWorkspaceId((String) null) resets the field to empty.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public SplittersRetrieveRequest build() {
            // The builder's map is handed over without copying, so the request and the builder
            // share it.
            return new SplittersRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
