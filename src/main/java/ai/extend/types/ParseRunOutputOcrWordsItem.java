/*
 * Represents one word found by OCR: its text, bounding box, confidence, page number and an
 * optional block id. A staged builder requires content, boundingBox, confidence and pageNumber in
 * that order before build() or blockId can be called, and from() skips the chain. content and
 * boundingBox are checked for null as they are set. blockId has no explicit-null state: it is only
 * present or empty, and it is serialized directly through its public getter under the class-level
 * NON_ABSENT rule.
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

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParseRunOutputOcrWordsItem.Builder.class
)
public final class ParseRunOutputOcrWordsItem {
    /**
     * Set through the builder's checked setters, so content and boundingBox are not null once
     * those setters have run.
     */
    private final String content;

    private final BoundingBox boundingBox;

    private final double confidence;

    /**
     * Page number is held as a double, not an int.
     */
    private final double pageNumber;

    /**
     * Only two states, present or Optional.empty(). Unlike the other types, no Nullable overload
     * exists to store null.
     */
    private final Optional<String> blockId;

    private final Map<String, Object> additionalProperties;

    private ParseRunOutputOcrWordsItem(String content, BoundingBox boundingBox, double confidence, double pageNumber, Optional<String> blockId,
            Map<String, Object> additionalProperties) {
        this.content = content;
        this.boundingBox = boundingBox;
        this.confidence = confidence;
        this.pageNumber = pageNumber;
        this.blockId = blockId;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("content")
    public String getContent() {
        return content;
    }

    @JsonProperty("boundingBox")
    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    @JsonProperty("confidence")
    public double getConfidence() {
        return confidence;
    }

    @JsonProperty("pageNumber")
    public double getPageNumber() {
        return pageNumber;
    }

    /**
     * Serialized as it is. Under NON_ABSENT an empty blockId is left out of the JSON.
     */
    @JsonProperty("blockId")
    public Optional<String> getBlockId() {
        return blockId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ParseRunOutputOcrWordsItem && equalTo((ParseRunOutputOcrWordsItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Calls equals directly on content, boundingBox and blockId, relying on the builder's checks
     * to keep them non-null. additionalProperties are ignored.
     */
    private boolean equalTo(ParseRunOutputOcrWordsItem other) {
        return content.equals(other.content) && boundingBox.equals(other.boundingBox) && confidence == other.confidence
                && pageNumber == other.pageNumber && blockId.equals(other.blockId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.content, this.boundingBox, this.confidence, this.pageNumber, this.blockId);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as ContentStage, so the first call must be content or from.
     */
    public static ContentStage builder() {
        return new Builder();
    }

    public interface ContentStage {
        BoundingBoxStage content(@NotNull String content);

        Builder from(ParseRunOutputOcrWordsItem other);
    }

    public interface BoundingBoxStage {
        ConfidenceStage boundingBox(@NotNull BoundingBox boundingBox);
    }

    public interface ConfidenceStage {
        PageNumberStage confidence(double confidence);
    }

    public interface PageNumberStage {
        _FinalStage pageNumber(double pageNumber);
    }

    public interface _FinalStage {
        ParseRunOutputOcrWordsItem build();

        _FinalStage blockId(Optional<String> blockId);

        _FinalStage blockId(String blockId);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ContentStage, BoundingBoxStage, ConfidenceStage, PageNumberStage, _FinalStage {
        /**
         * Stays null until content(...) runs, and boundingBox likewise until its setter runs.
         */
        private String content;

        private BoundingBox boundingBox;

        private double confidence;

        private double pageNumber;

        private Optional<String> blockId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the four required fields and blockId through the getters. Additional properties
         * are not copied.
         */
        @Override
        public Builder from(ParseRunOutputOcrWordsItem other) {
            content(other.getContent());
            boundingBox(other.getBoundingBox());
            confidence(other.getConfidence());
            pageNumber(other.getPageNumber());
            blockId(other.getBlockId());
            return this;
        }

        @Override
        @JsonSetter("content")
        public BoundingBoxStage content(@NotNull String content) {
            this.content = Objects.requireNonNull(content, "content must not be null");
            return this;
        }

        @Override
        @JsonSetter("boundingBox")
        public ConfidenceStage boundingBox(@NotNull BoundingBox boundingBox) {
            this.boundingBox = Objects.requireNonNull(boundingBox, "boundingBox must not be null");
            return this;
        }

        @Override
        @JsonSetter("confidence")
        public PageNumberStage confidence(double confidence) {
            this.confidence = confidence;
            return this;
        }

        @Override
        @JsonSetter("pageNumber")
        public _FinalStage pageNumber(double pageNumber) {
            this.pageNumber = pageNumber;
            return this;
        }

        /**
         * A null String becomes Optional.empty(), so blockId is simply absent.
         */
        @Override
        public _FinalStage blockId(String blockId) {
            this.blockId = Optional.ofNullable(blockId);
            return this;
        }

        /**
         * Jackson's setter for blockId. With Nulls.SKIP, a JSON null leaves the default
         * Optional.empty().
         */
        @Override
        @JsonSetter(
                value = "blockId",
                nulls = Nulls.SKIP
        )
        public _FinalStage blockId(Optional<String> blockId) {
            this.blockId = blockId;
            return this;
        }

        /**
         * Passes the current values on without checking them again. If content or boundingBox were
         * never set, they reach the object as null.
         */
        @Override
        public ParseRunOutputOcrWordsItem build() {
            return new ParseRunOutputOcrWordsItem(content, boundingBox, confidence, pageNumber, blockId, additionalProperties);
        }
    }
}
