/*
 * Options for fetching one form detection run, which here amount to an optional workspace id.
 * Nothing is required, so a plain builder is used instead of a staged one. The id getter is marked
 * @JsonIgnore, so the id never appears in this object's JSON or its toString text; only the
 * additional properties do. The Builder is also what Jackson uses to read the type back, and
 * equality compares only the id.
 */
package ai.extend.resources.formdetectionruns.requests;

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
@JsonDeserialize(builder = FormDetectionRunsRetrieveRequest.Builder.class)
public final class FormDetectionRunsRetrieveRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private FormDetectionRunsRetrieveRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FormDetectionRunsRetrieveRequest && equalTo((FormDetectionRunsRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(FormDetectionRunsRetrieveRequest other) {
        // Only the id is compared; additional properties do not affect equality or the hash.
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @Override
    public int hashCode() {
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
        /**
         * Starts empty, so build() without a setter call gives Optional.empty(), never null.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        public Builder from(FormDetectionRunsRetrieveRequest other) {
            // Copies the id only; the source request's additional properties are not copied.
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // null becomes Optional.empty(), so extendWorkspaceId((String) null) clears a
            // previously set id.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public FormDetectionRunsRetrieveRequest build() {
            // The builder's map is handed over directly rather than copied.
            return new FormDetectionRunsRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
