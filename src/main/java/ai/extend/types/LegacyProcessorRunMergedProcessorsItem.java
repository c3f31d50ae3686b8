/*
 * Holds one merged processor reference as an immutable value: three required strings (processor
 * ID, version ID and name) plus any extra JSON keys. Instances come from the nested Builder. Its
 * stage interfaces make callers supply processorId, then processorVersionId, then processorName
 * before build can be reached. Jackson deserializes through the same builder, so JSON input passes
 * the same non-null checks. Keys with no matching setter land in the builder's map and are written
 * back out on serialization.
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

/**
 * NON_ABSENT leaves null fields out of the serialized JSON, and the deserialize annotation makes
 * Jackson construct instances through Builder instead of this private constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyProcessorRunMergedProcessorsItem.Builder.class)
public final class LegacyProcessorRunMergedProcessorsItem {
    private final String processorId;

    private final String processorVersionId;

    private final String processorName;

    /**
     * Holds JSON keys that matched no named property; getAdditionalProperties emits them at the
     * same level as the named fields, and equality ignores them.
     */
    private final Map<String, Object> additionalProperties;

    private LegacyProcessorRunMergedProcessorsItem(
            String processorId, String processorVersionId, String processorName, Map<String, Object> additionalProperties) {
        this.processorId = processorId;
        this.processorVersionId = processorVersionId;
        this.processorName = processorName;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("processorId")
    public String getProcessorId() {
        return processorId;
    }

    @JsonProperty("processorVersionId")
    public String getProcessorVersionId() {
        return processorVersionId;
    }

    /**
     * @return The name of the processor
     */
    @JsonProperty("processorName")
    public String getProcessorName() {
        return processorName;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyProcessorRunMergedProcessorsItem
                && equalTo((LegacyProcessorRunMergedProcessorsItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the three named fields, not additionalProperties, which matches hashCode; it
     * assumes those fields are non-null, which the builder setters check.
     */
    private boolean equalTo(LegacyProcessorRunMergedProcessorsItem other) {
        return processorId.equals(other.processorId)
                && processorVersionId.equals(other.processorVersionId)
                && processorName.equals(other.processorName);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.processorId, this.processorVersionId, this.processorName);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns only the first stage, so a chain such as
     * builder().processorId("p1").processorVersionId("v1").processorName("n").build() is the order
     * that compiles.
     */
    public static ProcessorIdStage builder() {
        return new Builder();
    }

    /**
     * Because the any-setter map collects unknown keys, unrecognized properties in the input are
     * kept rather than rejected.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements ProcessorIdStage, ProcessorVersionIdStage, ProcessorNameStage, _FinalStage {
        private String processorId;

        private String processorVersionId;

        private String processorName;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the named fields through the checking setters, so a null in other throws; extra
         * properties from other are not carried over.
         */
        @java.lang.Override
        public Builder from(LegacyProcessorRunMergedProcessorsItem other) {
            processorId(other.getProcessorId());
            processorVersionId(other.getProcessorVersionId());
            processorName(other.getProcessorName());
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorId")
        public ProcessorVersionIdStage processorId(@NotNull String processorId) {
            // A null argument, or an explicit JSON null for this key, throws NullPointerException
            // with this message.
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorVersionId")
        public ProcessorNameStage processorVersionId(@NotNull String processorVersionId) {
            this.processorVersionId = Objects.requireNonNull(processorVersionId, "processorVersionId must not be null");
            return this;
        }

        /**
         * <p>The name of the processor</p>
         */
        @java.lang.Override
        @JsonSetter("processorName")
        public _FinalStage processorName(@NotNull String processorName) {
            this.processorName = Objects.requireNonNull(processorName, "processorName must not be null");
            return this;
        }

        @java.lang.Override
        public LegacyProcessorRunMergedProcessorsItem build() {
            return new LegacyProcessorRunMergedProcessorsItem(
                    processorId, processorVersionId, processorName, additionalProperties);
        }
    }

    public interface ProcessorIdStage {
        ProcessorVersionIdStage processorId(@NotNull String processorId);

        /**
         * Returns the concrete Builder, which implements every stage, so after copying, a caller
         * may override any field in any order before build.
         */
        Builder from(LegacyProcessorRunMergedProcessorsItem other);
    }

    public interface ProcessorVersionIdStage {
        ProcessorNameStage processorVersionId(@NotNull String processorVersionId);
    }

    public interface ProcessorNameStage {
        /**
         * <p>The name of the processor</p>
         */
        _FinalStage processorName(@NotNull String processorName);
    }

    public interface _FinalStage {
        LegacyProcessorRunMergedProcessorsItem build();
    }
}
