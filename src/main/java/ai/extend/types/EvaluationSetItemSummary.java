/*
 * Immutable JSON model of an evaluation set item in short form: an ID, a file summary, an optional
 * creator and any extra properties. Objects are built through the staged Builder, whose interfaces
 * require id and then file before build and the createdBy setters become reachable; Jackson uses
 * the same Builder when reading JSON. createdBy has three states: an Optional holding a value,
 * Optional.empty for absent, and a null field for an explicit null. The public getter reports the
 * explicit null as empty, while the private JSON getter passes it on to the output filter.
 */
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
 * A summary of an EvaluationSetItem
 */
@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = EvaluationSetItemSummary.Builder.class
)
public final class EvaluationSetItemSummary {
    private final String id;

    private final FileSummary file;

    /**
     * A null here is a distinct state meaning createdBy was explicitly set to null through the
     * Nullable setter, separate from Optional.empty for not set.
     */
    private final Optional<CreatedBy> createdBy;

    /**
     * Holds JSON properties the builder did not map to a field; build passes in the builder's own
     * map without copying it.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetItemSummary(
            String id,
            FileSummary file,
            Optional<CreatedBy> createdBy,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.file = file;
        this.createdBy = createdBy;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return always "evaluation_set_item"
     */
    @JsonProperty("object")
    public String getObject() {
        // Constant type tag written as "object" on output; it is not stored and plays no part in
        // equality.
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
     * @return A file summary for the file
     */
    @JsonProperty("file")
    public FileSummary getFile() {
        return file;
    }

    /**
     * Turns the explicit-null state into empty, so callers see only present or absent; JsonIgnore
     * keeps this getter out of JSON.
     */
    @JsonIgnore
    public Optional<CreatedBy> getCreatedBy() {
        if (createdBy == null) {
            return Optional.empty();
        }
        return createdBy;
    }

    /**
     * Serialization reads the raw field here, including the null state, and NullableNonemptyFilter
     * decides whether the property is written.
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
        return other instanceof EvaluationSetItemSummary && equalTo((EvaluationSetItemSummary) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EvaluationSetItemSummary other) {
        // Equality covers id, file and createdBy only, ignoring additionalProperties; createdBy is
        // compared with Objects.equals because the field may be null.
        return id.equals(other.id) && file.equals(other.file) && Objects.equals(createdBy, other.createdBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.file, this.createdBy);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Unmatched JSON properties are collected by the any setter below rather than causing an
     * error.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, FileStage, _FinalStage {
        private String id;

        private FileSummary file;

        /**
         * Starts empty, so a build that never calls a createdBy setter yields an absent creator.
         */
        private Optional<CreatedBy> createdBy = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies through getCreatedBy, which reports an explicit null as empty, so the copy holds
         * Optional.empty in that case.
         */
        @Override
        public Builder from(EvaluationSetItemSummary other) {
            id(other.getId());
            file(other.getFile());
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
        public FileStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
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
        public _FinalStage file(@NotNull FileSummary file) {
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * Maps the three Nullable states onto the field: isNull gives a null field, isEmpty gives
         * Optional.empty, anything else wraps the held value.
         */
        @Override
        public _FinalStage createdBy(Nullable<CreatedBy> createdBy) {
            if (createdBy.isNull()) {
                this.createdBy = null;
            } else if (createdBy.isEmpty()) {
                this.createdBy = Optional.empty();
            } else {
                this.createdBy = Optional.of(createdBy.get());
            }
            return this;
        }

        @Override
        public _FinalStage createdBy(CreatedBy createdBy) {
            // A null argument here means absent, not explicit null, because ofNullable yields
            // Optional.empty.
            this.createdBy = Optional.ofNullable(createdBy);
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson skip this setter on a JSON null, so the field keeps its default
         * Optional.empty and reading JSON never produces the null state.
         */
        @Override
        @JsonSetter(
                value = "createdBy",
                nulls = Nulls.SKIP
        )
        public _FinalStage createdBy(Optional<CreatedBy> createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        @Override
        public EvaluationSetItemSummary build() {
            // Passes the fields as they stand; only id and file were null-checked, and only by
            // their own setters.
            return new EvaluationSetItemSummary(id, file, createdBy, additionalProperties);
        }
    }

    /**
     * Each stage interface exposes only the next required setter, so chained calls supply id, then
     * file; from instead copies an existing summary in one step.
     */
    public interface IdStage {
        /**
         * <p>The ID</p>
         * <p>The ID</p>
         *
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        FileStage id(@NotNull String id);

        Builder from(EvaluationSetItemSummary other);
    }

    public interface FileStage {
        /**
         * <p>A file summary for the file</p>
         * <p>A file summary for the file</p>
         *
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage file(@NotNull FileSummary file);
    }

    /**
     * Only the final stage offers build and the createdBy setters, which may be called in any
     * order and more than once, the last call winning.
     */
    public interface _FinalStage {
        EvaluationSetItemSummary build();

        _FinalStage createdBy(Optional<CreatedBy> createdBy);

        _FinalStage createdBy(CreatedBy createdBy);

        _FinalStage createdBy(Nullable<CreatedBy> createdBy);
    }
}
