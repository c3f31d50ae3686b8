/*
 * Carries the reply to a request for one processor version: a success flag, that version and any
 * extra JSON fields. Deserialisation goes through the nested Builder, whose named setters take
 * success and version and whose any-setter keeps everything else. Serialisation writes the two
 * getters and spreads the extra map alongside them. Hand-built instances come from builder(),
 * whose stage interfaces require success and then version before build.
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
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorVersionGetResponse.Builder.class)
public final class ProcessorVersionGetResponse {
    private final boolean success;

    private final LegacyProcessorVersion version;

    /**
     * Holds unmapped JSON fields for output only; equals and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorVersionGetResponse(
            boolean success,
            LegacyProcessorVersion version,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.version = version;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("version")
    public LegacyProcessorVersion getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorVersionGetResponse
                && equalTo((ProcessorVersionGetResponse) other);
    }

    /**
     * Each entry is written as a sibling of success and version, not as a nested object.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ProcessorVersionGetResponse other) {
        // Calls version.equals, so it depends on version being non-null, which the version setter
        // enforces.
        return success == other.success && version.equals(other.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.success, this.version);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        VersionStage success(boolean success);

        Builder from(ProcessorVersionGetResponse other);
    }

    /**
     * Reached only after success, so the order of stages is success, version, build.
     */
    public interface VersionStage {
        _FinalStage version(@NotNull LegacyProcessorVersion version);
    }

    public interface _FinalStage {
        ProcessorVersionGetResponse build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements SuccessStage, VersionStage, _FinalStage {
        private boolean success;

        private LegacyProcessorVersion version;

        /**
         * Receives every JSON field without a setter. The constructed instance holds this map
         * itself, not a copy.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies success and version only. Extra fields from other are not carried over.
         */
        @Override
        public Builder from(ProcessorVersionGetResponse other) {
            success(other.getSuccess());
            version(other.getVersion());
            return this;
        }

        @Override
        @JsonSetter("success")
        public VersionStage success(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        @JsonSetter("version")
        public _FinalStage version(@NotNull LegacyProcessorVersion version) {
            // A null version fails here with a NullPointerException instead of producing an
            // instance.
            this.version = Objects.requireNonNull(version, "version must not be null");
            return this;
        }

        @Override
        public ProcessorVersionGetResponse build() {
            return new ProcessorVersionGetResponse(success, version, additionalProperties);
        }
    }
}
