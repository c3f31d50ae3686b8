package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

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

import org.jetbrains.annotations.NotNull;

/**
 * An evaluation set item
 */
@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = EvaluationSetItem.Builder.class
)
public final class EvaluationSetItem {
    /**
     * The staged builder requires these four fields before build() is reachable, and its setters
     * reject null for them.
     */
    private final String id;

    private final String evaluationSetId;

    private final FileSummary file;

    private final LegacyProvidedProcessorOutput expectedOutput;

    /**
     * Has three states. null means an explicit null set through createdBy(Nullable), empty means
     * absent, and present means a value.
     */
    private final Optional<CreatedBy> createdBy;

    /**
     * Holds input properties that this class does not model. The builder's any-setter collects
     * them and the any-getter writes them back out.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetItem(
            String id,
            String evaluationSetId,
            FileSummary file,
            LegacyProvidedProcessorOutput expectedOutput,
            Optional<CreatedBy> createdBy,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.evaluationSetId = evaluationSetId;
        this.file = file;
        this.expectedOutput = expectedOutput;
        this.createdBy = createdBy;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return always "evaluation_set_item"
     */
    @JsonProperty("object")
    public String getObject() {
        // A fixed tag that is not stored in the instance.
        return "evaluation_set_item";
    }

    /**
     * @return The ID
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return The evaluation set it belongs to
     */
    @JsonProperty("evaluationSetId")
    public String getEvaluationSetId() {
        return evaluationSetId;
    }

    /**
     * @return A file summary for the file
     */
    @JsonProperty("file")
    public FileSummary getFile() {
        return file;
    }

    /**
     * @return The expected output
     */
    @JsonProperty("expectedOutput")
    public LegacyProvidedProcessorOutput getExpectedOutput() {
        return expectedOutput;
    }

    /**
     * @return The item’s created by object
     */
    @JsonIgnore
    public Optional<CreatedBy> getCreatedBy() {
        // Maps the explicit-null state to empty, so callers never receive null.
        if (createdBy == null) {
            return Optional.empty();
        }
        return createdBy;
    }

    /**
     * Serialization reads the raw field, so the custom filter still sees the explicit-null state
     * rather than the normalized empty.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("createdBy")
    private Optional<CreatedBy> _getCreatedBy() {
        return createdBy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetItem && equalTo((EvaluationSetItem) other);
    }

    /**
     * Each entry is written as a top-level property beside the modeled fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is left out of equality and hashCode. Two items that differ only in
     * extra fields compare equal.
     */
    private boolean equalTo(EvaluationSetItem other) {
        return id.equals(other.id)
                && evaluationSetId.equals(other.evaluationSetId)
                && file.equals(other.file)
                && expectedOutput.equals(other.expectedOutput)
                && Objects.equals(createdBy, other.createdBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.evaluationSetId, this.file, this.expectedOutput, this.createdBy);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Stages run in a fixed order: id, evaluationSetId, file, expectedOutput. Only after all four
     * are build() and createdBy available.
     */
    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, EvaluationSetIdStage, FileStage, ExpectedOutputStage, _FinalStage {
        private String id;

        private String evaluationSetId;

        private FileSummary file;

        private LegacyProvidedProcessorOutput expectedOutput;

        private Optional<CreatedBy> createdBy = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies createdBy through getCreatedBy(), so an explicit null becomes empty in the copy.
         * Additional properties are not copied.
         */
        @Override
        public Builder from(EvaluationSetItem other) {
            id(other.getId());
            evaluationSetId(other.getEvaluationSetId());
            file(other.getFile());
            expectedOutput(other.getExpectedOutput());
            createdBy(other.getCreatedBy());
            return this;
        }

        /**
         * <p>The ID</p>
         * <p>The ID</p>
         *
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("id")
        public EvaluationSetIdStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>The evaluation set it belongs to</p>
         * <p>The evaluation set it belongs to</p>
         *
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("evaluationSetId")
        public FileStage evaluationSetId(@NotNull String evaluationSetId) {
            this.evaluationSetId = Objects.requireNonNull(evaluationSetId, "evaluationSetId must not be null");
            return this;
        }

        /**
         * <p>A file summary for the file</p>
         * <p>A file summary for the file</p>
         *
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("file")
        public ExpectedOutputStage file(@NotNull FileSummary file) {
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>The expected output</p>
         * <p>The expected output</p>
         *
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("expectedOutput")
        public _FinalStage expectedOutput(@NotNull LegacyProvidedProcessorOutput expectedOutput) {
            this.expectedOutput = Objects.requireNonNull(expectedOutput, "expectedOutput must not be null");
            return this;
        }

        /**
         * <p>The item’s created by object</p>
         */
        @Override
        public _FinalStage createdBy(Nullable<CreatedBy> createdBy) {
            // Maps the three states: Nullable null gives a null field, empty gives
            // Optional.empty(), and a value gives Optional.of.
            if (createdBy.isNull()) {
                this.createdBy = null;
            } else if (createdBy.isEmpty()) {
                this.createdBy = Optional.empty();
            } else {
                this.createdBy = Optional.of(createdBy.get());
            }
            return this;
        }

        /**
         * <p>The item’s created by object</p>
         */
        @Override
        public _FinalStage createdBy(CreatedBy createdBy) {
            // A null argument yields empty here, not the explicit-null state.
            this.createdBy = Optional.ofNullable(createdBy);
            return this;
        }

        /**
         * <p>The item’s created by object</p>
         */
        @Override
        @JsonSetter(
                value = "createdBy",
                nulls = Nulls.SKIP
        )
        public _FinalStage createdBy(Optional<CreatedBy> createdBy) {
            // With Nulls.SKIP, a JSON null for createdBy never reaches this setter, so the field
            // keeps its empty default. An Optional passed in code is stored unchanged.
            this.createdBy = createdBy;
            return this;
        }

        @Override
        public EvaluationSetItem build() {
            // The builder's own map is handed to the item, not a copy.
            return new EvaluationSetItem(id, evaluationSetId, file, expectedOutput, createdBy, additionalProperties);
        }
    }

    public interface IdStage {
        /**
         * <p>The ID</p>
         * <p>The ID</p>
         *
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        EvaluationSetIdStage id(@NotNull String id);

        Builder from(EvaluationSetItem other);
    }

    public interface EvaluationSetIdStage {
        /**
         * <p>The evaluation set it belongs to</p>
         * <p>The evaluation set it belongs to</p>
         *
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        FileStage evaluationSetId(@NotNull String evaluationSetId);
    }

    public interface FileStage {
        /**
         * <p>A file summary for the file</p>
         * <p>A file summary for the file</p>
         *
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        ExpectedOutputStage file(@NotNull FileSummary file);
    }

    public interface ExpectedOutputStage {
        /**
         * <p>The expected output</p>
         * <p>The expected output</p>
         *
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage expectedOutput(@NotNull LegacyProvidedProcessorOutput expectedOutput);
    }

    public interface _FinalStage {
        EvaluationSetItem build();

        /**
         * <p>The item’s created by object</p>
         */
        _FinalStage createdBy(Optional<CreatedBy> createdBy);

        /**
         * <p>The item’s created by object</p>
         */
        _FinalStage createdBy(CreatedBy createdBy);

        /**
         * <p>The item’s created by object</p>
         */
        _FinalStage createdBy(Nullable<CreatedBy> createdBy);
    }
}
