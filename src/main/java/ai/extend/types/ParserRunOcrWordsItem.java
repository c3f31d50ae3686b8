/*
 * Holds one recognised word as an immutable value: its text, a bounding box, a confidence score
 * and a page number. Jackson builds it through the nested Builder, calling each @JsonSetter method
 * by JSON key and then build(). Code callers instead start at builder() and go through a chain of
 * stage interfaces. That chain forces content, boundingBox, confidence and pageNumber to be given
 * in that order before build() becomes reachable. JSON keys without a setter are gathered into
 * additionalProperties and written back out as top-level keys.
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
 * NON_ABSENT drops null properties on output; confidence and pageNumber are primitives, so they
 * are always written.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParserRunOcrWordsItem.Builder.class)
public final class ParserRunOcrWordsItem {
  private final String content;

  private final ParserRunOcrWordsItemBoundingBox boundingBox;

  /**
   * Primitive, so a JSON object without this key reads as 0.0 rather than null, since the Builder
   * field starts at 0.0; pageNumber behaves the same.
   */
  private final double confidence;

  private final double pageNumber;

  /**
   * This is the Builder's own map, handed over by build() without copying, and the getter returns
   * that same instance.
   */
  private final Map<String, Object> additionalProperties;

  private ParserRunOcrWordsItem(
      String content,
      ParserRunOcrWordsItemBoundingBox boundingBox,
      double confidence,
      double pageNumber,
      Map<String, Object> additionalProperties) {
    this.content = content;
    this.boundingBox = boundingBox;
    this.confidence = confidence;
    this.pageNumber = pageNumber;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("content")
  public String getContent() {
    return content;
  }

  @JsonProperty("boundingBox")
  public ParserRunOcrWordsItemBoundingBox getBoundingBox() {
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

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ParserRunOcrWordsItem && equalTo((ParserRunOcrWordsItem) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Uses equals for content and boundingBox and primitive == for the two doubles.
   * additionalProperties is left out, so two items differing only in extra keys are equal,
   * matching the fields hashed below.
   */
  private boolean equalTo(ParserRunOcrWordsItem other) {
    return content.equals(other.content)
        && boundingBox.equals(other.boundingBox)
        && confidence == other.confidence
        && pageNumber == other.pageNumber;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.content, this.boundingBox, this.confidence, this.pageNumber);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the Builder typed as its first stage, so the compiler offers only content() or from()
   * next.
   */
  public static ContentStage builder() {
    return new Builder();
  }

  public interface ContentStage {
    BoundingBoxStage content(@NotNull String content);

    /**
     * Unlike the stage methods, from() returns the concrete Builder, so after copying, any field
     * can be overridden in any order before build().
     */
    Builder from(ParserRunOcrWordsItem other);
  }

  public interface BoundingBoxStage {
    ConfidenceStage boundingBox(@NotNull ParserRunOcrWordsItemBoundingBox boundingBox);
  }

  public interface ConfidenceStage {
    PageNumberStage confidence(double confidence);
  }

  public interface PageNumberStage {
    _FinalStage pageNumber(double pageNumber);
  }

  public interface _FinalStage {
    ParserRunOcrWordsItem build();
  }

  /**
   * Unknown keys are not an error; the any-setter below keeps them in additionalProperties rather
   * than dropping them.
   */
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements ContentStage, BoundingBoxStage, ConfidenceStage, PageNumberStage, _FinalStage {
    private String content;

    private ParserRunOcrWordsItemBoundingBox boundingBox;

    private double confidence;

    private double pageNumber;

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @Override
    public Builder from(ParserRunOcrWordsItem other) {
      // Copies through the public setters, so the null checks run again on the copied values; the
      // other item's additionalProperties are not carried over.
      content(other.getContent());
      boundingBox(other.getBoundingBox());
      confidence(other.getConfidence());
      pageNumber(other.getPageNumber());
      return this;
    }

    @Override
    @JsonSetter("content")
    public BoundingBoxStage content(@NotNull String content) {
      // A null from a caller, or an explicit JSON null, fails here with a NullPointerException
      // naming the field.
      this.content = Objects.requireNonNull(content, "content must not be null");
      return this;
    }

    @Override
    @JsonSetter("boundingBox")
    public ConfidenceStage boundingBox(@NotNull ParserRunOcrWordsItemBoundingBox boundingBox) {
      this.boundingBox = Objects.requireNonNull(boundingBox, "boundingBox must not be null");
      return this;
    }

    @Override
    @JsonSetter("confidence")
    public PageNumberStage confidence(double confidence) {
      // No range check is made, so any double is stored as given.
      this.confidence = confidence;
      return this;
    }

    @Override
    @JsonSetter("pageNumber")
    public _FinalStage pageNumber(double pageNumber) {
      this.pageNumber = pageNumber;
      return this;
    }

    @Override
    public ParserRunOcrWordsItem build() {
      // Builds from whatever the fields hold, so a key Jackson never saw leaves its field at its
      // default (null or 0.0).
      return new ParserRunOcrWordsItem(content, boundingBox, confidence, pageNumber, additionalProperties);
    }
  }
}
