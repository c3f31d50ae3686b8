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
 * When writing JSON, NON_ABSENT leaves out null values and empty Optionals. Reading JSON goes
 * through Builder, not the private constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ProvidedSplitOutputSplitsItem.Builder.class
)
public final class ProvidedSplitOutputSplitsItem {
    private final String classificationId;

    private final String type;

    private final int startPage;

    private final int endPage;

    /**
     * Holds JSON keys that have no matching field. This is the builder's own map, not a copy, so
     * later changes to that map show up here.
     */
    private final Map<String, Object> additionalProperties;

    private ProvidedSplitOutputSplitsItem(String classificationId, String type, int startPage,
            int endPage, Map<String, Object> additionalProperties) {
        this.classificationId = classificationId;
        this.type = type;
        this.startPage = startPage;
        this.endPage = endPage;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The classification ID in this split.
     *                         Must be a document type ID configured in this workflow.
     */
    @JsonProperty("classificationId")
    public String getClassificationId() {
        return classificationId;
    }

    /**
     * @return Human-readable classification name.
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * @return The first page of this split.
     *                         Must be at least 1.
     */
    @JsonProperty("startPage")
    public int getStartPage() {
        return startPage;
    }

    /**
     * @return The last page of this split.
     *                         Must be equal to or greater than the start page,
     *                         and equal to or less than the total number of pages in the file.
     */
    @JsonProperty("endPage")
    public int getEndPage() {
        return endPage;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProvidedSplitOutputSplitsItem && equalTo((ProvidedSplitOutputSplitsItem) other);
    }

    /**
     * Writes each extra entry back as a top-level JSON key beside the known fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Extra properties take no part in equality, so two items that differ only in unknown keys are
     * equal. hashCode uses the same four fields to stay consistent. The two strings are
     * dereferenced directly, and the builder setters refuse null for them.
     */
    private boolean equalTo(ProvidedSplitOutputSplitsItem other) {
        return classificationId.equals(other.classificationId)
                && type.equals(other.type)
                && startPage == other.startPage
                && endPage == other.endPage;
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.classificationId, this.type, this.startPage, this.endPage);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Staged builder. The return types force classificationId, type, startPage and endPage to be
     * set in that order before build() can be reached.
     */
    public static ClassificationIdStage builder() {
        return new Builder();
    }

    /**
     * Keys without a setter go to the any-setter map below, so unknown input lands in
     * additionalProperties instead of being dropped or rejected.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ClassificationIdStage, TypeStage, StartPageStage, EndPageStage, _FinalStage {
        private String classificationId;

        private String type;

        private int startPage;

        private int endPage;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies only the four named fields. The extra properties of other are not carried over.
         */
        @java.lang.Override
        public Builder from(ProvidedSplitOutputSplitsItem other) {
            classificationId(other.getClassificationId());
            type(other.getType());
            startPage(other.getStartPage());
            endPage(other.getEndPage());
            return this;
        }

        /**
         * <p>The classification ID in this split.</p>
         * <p>Must be a document type ID configured in this workflow.</p>
         * <p>The classification ID in this split.
         *                         Must be a document type ID configured in this workflow.</p>
         */
        @java.lang.Override
        @JsonSetter("classificationId")
        public TypeStage classificationId(@NotNull String classificationId) {
            // Fails with NullPointerException at this call instead of later in equals or hashCode.
            this.classificationId = Objects.requireNonNull(classificationId, "classificationId must not be null");
            return this;
        }

        /**
         * <p>Human-readable classification name.</p>
         * <p>Human-readable classification name.</p>
         */
        @java.lang.Override
        @JsonSetter("type")
        public StartPageStage type(@NotNull String type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        /**
         * <p>The first page of this split.</p>
         * <p>Must be at least 1.</p>
         * <p>The first page of this split.
         *                         Must be at least 1.</p>
         */
        @java.lang.Override
        @JsonSetter("startPage")
        public EndPageStage startPage(int startPage) {
            // No range check is made here, so 0 or a negative value passes through to build().
            this.startPage = startPage;
            return this;
        }

        /**
         * <p>The last page of this split.</p>
         * <p>Must be equal to or greater than the start page, and equal to or less than the total number of pages in the file.</p>
         * <p>The last page of this split.
         *                         Must be equal to or greater than the start page,
         *                         and equal to or less than the total number of pages in the file.</p>
         */
        @java.lang.Override
        @JsonSetter("endPage")
        public _FinalStage endPage(int endPage) {
            this.endPage = endPage;
            return this;
        }

        @java.lang.Override
        public ProvidedSplitOutputSplitsItem build() {
            // Hands over the builder's map without copying it. A builder reused after build()
            // therefore shares that map with the item it built.
            return new ProvidedSplitOutputSplitsItem(classificationId, type, startPage, endPage, additionalProperties);
        }
    }

    public interface ClassificationIdStage {
        /**
         * <p>The classification ID in this split.</p>
         * <p>Must be a document type ID configured in this workflow.</p>
         * <p>The classification ID in this split.
         *                         Must be a document type ID configured in this workflow.</p>
         */
        TypeStage classificationId(@NotNull String classificationId);

        Builder from(ProvidedSplitOutputSplitsItem other);
    }

    public interface TypeStage {
        /**
         * <p>Human-readable classification name.</p>
         * <p>Human-readable classification name.</p>
         */
        StartPageStage type(@NotNull String type);
    }

    public interface StartPageStage {
        /**
         * <p>The first page of this split.</p>
         * <p>Must be at least 1.</p>
         * <p>The first page of this split.
         *                         Must be at least 1.</p>
         */
        EndPageStage startPage(int startPage);
    }

    public interface EndPageStage {
        /**
         * <p>The last page of this split.</p>
         * <p>Must be equal to or greater than the start page, and equal to or less than the total number of pages in the file.</p>
         * <p>The last page of this split.
         *                         Must be equal to or greater than the start page,
         *                         and equal to or less than the total number of pages in the file.</p>
         */
        _FinalStage endPage(int endPage);
    }

    public interface _FinalStage {
        ProvidedSplitOutputSplitsItem build();
    }
}
