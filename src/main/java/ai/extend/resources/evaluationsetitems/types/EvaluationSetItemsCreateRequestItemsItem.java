/*
 * Holds one item of an evaluation-set-items create request: a required file ID paired with the
 * expected processor output for that file. Instances are immutable and come only from the nested
 * Builder, whose staged interfaces force the calls in order: fileId, then expectedOutput, then
 * build. Jackson reads JSON through the same Builder. Any property other than the two known ones
 * goes into a map that the any-getter writes back out, so unknown fields survive a read and write
 * round trip. Equality and hashing look only at the two known fields.
 */
package ai.extend.resources.evaluationsetitems.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacyProvidedProcessorOutput;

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
 * NON_ABSENT leaves null fields and empty Optionals out of the serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = EvaluationSetItemsCreateRequestItemsItem.Builder.class)
public final class EvaluationSetItemsCreateRequestItemsItem {
    private final String fileId;

    private final LegacyProvidedProcessorOutput expectedOutput;

    /**
     * Unknown JSON properties captured by the builder. This is the builder's own map, handed over
     * without a copy.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetItemsCreateRequestItemsItem(
            String fileId, LegacyProvidedProcessorOutput expectedOutput, Map<String, Object> additionalProperties) {
        this.fileId = fileId;
        this.expectedOutput = expectedOutput;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The ID of a file that was previously uploaded to the Extend file system.
     */
    @JsonProperty("fileId")
    public String getFileId() {
        return fileId;
    }

    /**
     * @return Represents the expected output of a Processor.
     */
    @JsonProperty("expectedOutput")
    public LegacyProvidedProcessorOutput getExpectedOutput() {
        return expectedOutput;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetItemsCreateRequestItemsItem
                && equalTo((EvaluationSetItemsCreateRequestItemsItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EvaluationSetItemsCreateRequestItemsItem other) {
        // Additional properties are left out, so two items that differ only in unrecognised JSON
        // fields compare equal.
        return fileId.equals(other.fileId) && expectedOutput.equals(other.expectedOutput);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same two fields that equalTo compares, so equal items always produce equal
        // hashes.
        return Objects.hash(this.fileId, this.expectedOutput);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Typed as FileIdStage so the first call must be fileId or from; expectedOutput and build
     * become reachable only afterwards.
     */
    public static FileIdStage builder() {
        return new Builder();
    }

    /**
     * Jackson builds instances through this class. ignoreUnknown stops unrecognised properties
     * from failing deserialization, and the any-setter field collects them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements FileIdStage, ExpectedOutputStage, _FinalStage {
        private String fileId;

        private LegacyProvidedProcessorOutput expectedOutput;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(EvaluationSetItemsCreateRequestItemsItem other) {
            fileId(other.getFileId());
            expectedOutput(other.getExpectedOutput());
            return this;
        }

        /**
         * <p>The ID of a file that was previously uploaded to the Extend file system.</p>
         */
        @java.lang.Override
        @JsonSetter("fileId")
        public ExpectedOutputStage fileId(@NotNull String fileId) {
            // Rejects null when the value is set; build itself checks nothing.
            this.fileId = Objects.requireNonNull(fileId, "fileId must not be null");
            return this;
        }

        /**
         * <p>Represents the expected output of a Processor.</p>
         */
        @java.lang.Override
        @JsonSetter("expectedOutput")
        public _FinalStage expectedOutput(@NotNull LegacyProvidedProcessorOutput expectedOutput) {
            this.expectedOutput = Objects.requireNonNull(expectedOutput, "expectedOutput must not be null");
            return this;
        }

        @java.lang.Override
        public EvaluationSetItemsCreateRequestItemsItem build() {
            // Passes the builder's map directly, so the built item and this builder share the same
            // additionalProperties.
            return new EvaluationSetItemsCreateRequestItemsItem(fileId, expectedOutput, additionalProperties);
        }
    }

    /**
     * First stage: only a file ID or a full copy from another item can start the chain.
     */
    public interface FileIdStage {
        /**
         * <p>The ID of a file that was previously uploaded to the Extend file system.</p>
         */
        ExpectedOutputStage fileId(@NotNull String fileId);

        Builder from(EvaluationSetItemsCreateRequestItemsItem other);
    }

    public interface ExpectedOutputStage {
        /**
         * <p>Represents the expected output of a Processor.</p>
         */
        _FinalStage expectedOutput(@NotNull LegacyProvidedProcessorOutput expectedOutput);
    }

    /**
     * Reached only after both required fields have been supplied.
     */
    public interface _FinalStage {
        EvaluationSetItemsCreateRequestItemsItem build();
    }
}
