/*
 * Describes one reference attached to an extracted field: an id, a field name, a page number and a
 * list of bounding boxes, with extra JSON keys kept aside. Jackson reads it through the nested
 * Builder. Code builds it through staged interfaces that require id, then fieldName, then page
 * before boxes can be added and build called. ExtractionFieldResult holds these objects in its
 * references list.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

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

import org.jetbrains.annotations.NotNull;

@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = ExtractionFieldResultReference.Builder.class
)
public final class ExtractionFieldResultReference {
    private final String id;

    private final String fieldName;

    /**
     * A primitive double, so it is never absent; when a JSON object has no page key, the builder's
     * default of 0.0 is kept.
     */
    private final double page;

    /**
     * Not Optional: a missing or null boundingBoxes key gives an empty list.
     */
    private final List<ExtractionFieldResultReferenceBoundingBoxesItem> boundingBoxes;

    private final Map<String, Object> additionalProperties;

    private ExtractionFieldResultReference(
            String id,
            String fieldName,
            double page,
            List<ExtractionFieldResultReferenceBoundingBoxesItem> boundingBoxes,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.fieldName = fieldName;
        this.page = page;
        this.boundingBoxes = boundingBoxes;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("fieldName")
    public String getFieldName() {
        return fieldName;
    }

    @JsonProperty("page")
    public double getPage() {
        return page;
    }

    @JsonProperty("boundingBoxes")
    public List<ExtractionFieldResultReferenceBoundingBoxesItem> getBoundingBoxes() {
        return boundingBoxes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractionFieldResultReference && equalTo((ExtractionFieldResultReference) other);
    }

    /**
     * Writes each extra key back out at the top level, beside the named properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Leaves out additionalProperties to match hashCode; page is compared as a primitive double
     * with ==.
     */
    private boolean equalTo(ExtractionFieldResultReference other) {
        return id.equals(other.id)
                && fieldName.equals(other.fieldName)
                && page == other.page
                && boundingBoxes.equals(other.boundingBoxes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.fieldName, this.page, this.boundingBoxes);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returned as IdStage, so the compiler allows only id or from as the first call.
     */
    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, FieldNameStage, PageStage, _FinalStage {
        private String id;

        private String fieldName;

        private double page;

        /**
         * A single list, edited in place by boundingBoxes, addBoundingBoxes and
         * addAllBoundingBoxes, and passed to build without a copy.
         */
        private List<ExtractionFieldResultReferenceBoundingBoxesItem> boundingBoxes = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(ExtractionFieldResultReference other) {
            id(other.getId());
            fieldName(other.getFieldName());
            page(other.getPage());
            boundingBoxes(other.getBoundingBoxes());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public FieldNameStage id(@NotNull String id) {
            // Throws a NullPointerException naming id when given null, which includes a JSON null.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("fieldName")
        public PageStage fieldName(@NotNull String fieldName) {
            this.fieldName = Objects.requireNonNull(fieldName, "fieldName must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("page")
        public _FinalStage page(double page) {
            // No range check: any double is stored, including negatives and fractions.
            this.page = page;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllBoundingBoxes(
                List<ExtractionFieldResultReferenceBoundingBoxesItem> boundingBoxes) {
            // A null argument does nothing; otherwise the boxes are appended after the existing
            // ones.
            if (boundingBoxes != null) {
                this.boundingBoxes.addAll(boundingBoxes);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addBoundingBoxes(ExtractionFieldResultReferenceBoundingBoxesItem boundingBoxes) {
            // Adds one box without checking it, so a null argument is stored as a null element.
            this.boundingBoxes.add(boundingBoxes);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "boundingBoxes",
                nulls = Nulls.SKIP
        )
        public _FinalStage boundingBoxes(
                List<ExtractionFieldResultReferenceBoundingBoxesItem> boundingBoxes) {
            // Clears before adding, so the call replaces the list and a null argument leaves it
            // empty; Nulls.SKIP stops a JSON null from reaching this method.
            this.boundingBoxes.clear();
            if (boundingBoxes != null) {
                this.boundingBoxes.addAll(boundingBoxes);
            }
            return this;
        }

        @java.lang.Override
        public ExtractionFieldResultReference build() {
            // The instance shares the builder's list and map rather than copies of them.
            return new ExtractionFieldResultReference(id, fieldName, page, boundingBoxes, additionalProperties);
        }
    }

    public interface IdStage {
        FieldNameStage id(@NotNull String id);

        Builder from(ExtractionFieldResultReference other);
    }

    public interface FieldNameStage {
        PageStage fieldName(@NotNull String fieldName);
    }

    public interface PageStage {
        _FinalStage page(double page);
    }

    /**
     * Reached after page; the box methods return this same stage, so boxes can be added any number
     * of times before build.
     */
    public interface _FinalStage {
        ExtractionFieldResultReference build();

        _FinalStage boundingBoxes(List<ExtractionFieldResultReferenceBoundingBoxesItem> boundingBoxes);

        _FinalStage addBoundingBoxes(ExtractionFieldResultReferenceBoundingBoxesItem boundingBoxes);

        _FinalStage addAllBoundingBoxes(List<ExtractionFieldResultReferenceBoundingBoxesItem> boundingBoxes);
    }
}
