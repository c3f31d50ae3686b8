/*
 * Carries a processor's version history: a success flag, a list of versions and extra JSON fields.
 * Unlike the single-version replies, only success is a required stage. After it, _FinalStage lets
 * callers replace or append versions in any order before build. Jackson reads through the Builder,
 * taking versions via the versions setter and leftover fields via the any-setter. It writes the
 * getters plus the extra map as one object.
 */
package ai.extend.resources.processorversion.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacyProcessorVersion;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorVersionListResponse.Builder.class)
public final class ProcessorVersionListResponse {
    private final boolean success;

    /**
     * The builder's own list, passed through without copying, so later changes through that
     * builder also change what getVersions returns.
     */
    private final List<LegacyProcessorVersion> versions;

    private final Map<String, Object> additionalProperties;

    private ProcessorVersionListResponse(
            boolean success,
            List<LegacyProcessorVersion> versions,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.versions = versions;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("versions")
    public List<LegacyProcessorVersion> getVersions() {
        return versions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorVersionListResponse
                && equalTo((ProcessorVersionListResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ProcessorVersionListResponse other) {
        // versions is never null here, because the builder starts with an empty list and only
        // clears or appends to it.
        return success == other.success && versions.equals(other.versions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.success, this.versions);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        _FinalStage success(boolean success);

        Builder from(ProcessorVersionListResponse other);
    }

    /**
     * Every method here returns the same stage, so calls to versions, addVersions and
     * addAllVersions can repeat and mix before build.
     */
    public interface _FinalStage {
        ProcessorVersionListResponse build();

        _FinalStage versions(List<LegacyProcessorVersion> versions);

        _FinalStage addVersions(LegacyProcessorVersion versions);

        _FinalStage addAllVersions(List<LegacyProcessorVersion> versions);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements SuccessStage, _FinalStage {
        private boolean success;

        /**
         * Starts empty, so JSON with no versions field, or with versions set to null, yields an
         * empty list.
         */
        private List<LegacyProcessorVersion> versions = new ArrayList<>();

        /**
         * Catches unmapped JSON fields and passes them to the instance unchanged.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(ProcessorVersionListResponse other) {
            // Goes through versions, which clears first, so the copy's list equals other's rather
            // than being added to existing entries.
            success(other.getSuccess());
            versions(other.getVersions());
            return this;
        }

        @Override
        @JsonSetter("success")
        public _FinalStage success(boolean success) {
            this.success = success;
            return this;
        }

        /** Version history of processor. */
        @Override
        public _FinalStage addAllVersions(List<LegacyProcessorVersion> versions) {
            // A null list is ignored. Otherwise its elements are appended after any already
            // present, so adding [a] and then [b, c] gives [a, b, c].
            if (versions != null) {
                this.versions.addAll(versions);
            }
            return this;
        }

        /** Version history of processor. */
        @Override
        public _FinalStage addVersions(LegacyProcessorVersion versions) {
            // Appends one element. A null argument is stored as a null element.
            this.versions.add(versions);
            return this;
        }

        /** Version history of processor. */
        @Override
        @JsonSetter(
                value = "versions",
                nulls = Nulls.SKIP)
        public _FinalStage versions(List<LegacyProcessorVersion> versions) {
            // Clearing first makes this a replacement: calling addVersions(a) and then
            // versions([b, c]) leaves [b, c]. With Nulls.SKIP, a JSON null never reaches this
            // method, so the list stays as it was.
            this.versions.clear();
            if (versions != null) {
                this.versions.addAll(versions);
            }
            return this;
        }

        @Override
        public ProcessorVersionListResponse build() {
            // The instance receives the builder's list and map themselves.
            return new ProcessorVersionListResponse(success, versions, additionalProperties);
        }
    }
}
