/*
 * Models a batch-run target as a tagged union: one of three summaries, or a payload of an
 * unrecognised kind. Jackson reads JSON through the delegating constructor into the private Value
 * interface, whose `object` property picks the variant class by name; a missing or unlisted name
 * falls to _UnknownValue. Callers branch either with the is/get pairs or with visit. Serialization
 * writes out the held Value through getValue.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Objects;
import java.util.Optional;

public final class BatchRunEntity {
  private final Value value;

  /**
   * Jackson first deserializes the whole JSON object as a Value, letting the type info on that
   * interface choose the variant, then wraps the result here.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  private BatchRunEntity(Value value) {
    this.value = value;
  }

  /**
   * Dispatches on the held variant: a classifier value calls visitClassifier with its summary, and
   * an unrecognised payload calls _visitUnknown with the raw object.
   */
  public <T> T visit(Visitor<T> visitor) {
    return value.visit(visitor);
  }

  /**
   * The constructor is private, so these factories are the only way to build an instance in code.
   * The argument is not checked, but getExtractor later passes it to Optional.of, which throws
   * NullPointerException on null.
   */
  public static BatchRunEntity extractor(ExtractorSummary value) {
    return new BatchRunEntity(new ExtractorValue(value));
  }

  public static BatchRunEntity classifier(ClassifierSummary value) {
    return new BatchRunEntity(new ClassifierValue(value));
  }

  public static BatchRunEntity splitter(SplitterSummary value) {
    return new BatchRunEntity(new SplitterValue(value));
  }

  public boolean isExtractor() {
    return value instanceof ExtractorValue;
  }

  public boolean isClassifier() {
    return value instanceof ClassifierValue;
  }

  public boolean isSplitter() {
    return value instanceof SplitterValue;
  }

  /**
   * True when the `object` tag was absent or named none of the three known types.
   */
  public boolean _isUnknown() {
    return value instanceof _UnknownValue;
  }

  /**
   * Returns the summary only for the matching variant: a value read from JSON tagged `"object":
   * "classifier"` gives empty here and a present result from getClassifier.
   */
  public Optional<ExtractorSummary> getExtractor() {
    if (isExtractor()) {
      return Optional.of(((ExtractorValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<ClassifierSummary> getClassifier() {
    if (isClassifier()) {
      return Optional.of(((ClassifierValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<SplitterSummary> getSplitter() {
    if (isSplitter()) {
      return Optional.of(((SplitterValue) value).value);
    }
    return Optional.empty();
  }

  /**
   * The payload is whatever Jackson bound to Object for that JSON node.
   */
  public Optional<Object> _getUnknown() {
    if (_isUnknown()) {
      return Optional.of(((_UnknownValue) value).value);
    }
    return Optional.empty();
  }

  @JsonValue
  private Value getValue() {
    return this.value;
  }

  /**
   * An implementation must handle all four cases. A new variant needs both a method here and a
   * matching visit override.
   */
  public interface Visitor<T> {
    T visitExtractor(ExtractorSummary value);

    T visitClassifier(ClassifierSummary value);

    T visitSplitter(SplitterSummary value);

    T _visitUnknown(Object unknownType);
  }

  /**
   * The name must match the `object` tag value. The tag itself is excluded from binding, so only
   * the summary's properties are read into this class.
   */
  @JsonTypeName("extractor")
  @JsonIgnoreProperties("object")
  private static final class ExtractorValue implements Value {
    /**
     * Unwrapped, so the summary's properties share the same flat JSON object as the tag instead of
     * sitting in a nested one.
     */
    @JsonUnwrapped
    private ExtractorSummary value;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    private ExtractorValue() {}

    private ExtractorValue(ExtractorSummary value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitExtractor(this.value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ExtractorValue && equalTo((ExtractorValue) other);
    }

    private boolean equalTo(ExtractorValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      // All three summary variants print this same prefix, so the text does not show which case is
      // held.
      return "BatchRunEntity{" + "value: " + value + "}";
    }
  }

  @JsonTypeName("classifier")
  @JsonIgnoreProperties("object")
  private static final class ClassifierValue implements Value {
    @JsonUnwrapped
    private ClassifierSummary value;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    private ClassifierValue() {}

    private ClassifierValue(ClassifierSummary value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitClassifier(this.value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ClassifierValue && equalTo((ClassifierValue) other);
    }

    private boolean equalTo(ClassifierValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "BatchRunEntity{" + "value: " + value + "}";
    }
  }

  @JsonTypeName("splitter")
  @JsonIgnoreProperties("object")
  private static final class SplitterValue implements Value {
    @JsonUnwrapped
    private SplitterSummary value;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    private SplitterValue() {}

    private SplitterValue(SplitterSummary value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitSplitter(this.value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof SplitterValue && equalTo((SplitterValue) other);
    }

    private boolean equalTo(SplitterValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "BatchRunEntity{" + "value: " + value + "}";
    }
  }

  @JsonIgnoreProperties("object")
  private static final class _UnknownValue implements Value {
    private String type;

    @JsonValue
    private Object value;

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private _UnknownValue(Object value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor._visitUnknown(this.value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof _UnknownValue && equalTo((_UnknownValue) other);
    }

    private boolean equalTo(_UnknownValue other) {
      return type.equals(other.type) && value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.type, this.value);
    }

    @Override
    public String toString() {
      return "BatchRunEntity{" + "type: " + type + ", value: " + value + "}";
    }
  }

  /**
   * Type ids come from `object`. visible keeps that property in the stream, and each variant then
   * drops it through its own ignore list. defaultImpl routes unmatched or missing tags to
   * _UnknownValue, so they do not fail.
   */
  @JsonTypeInfo(
      use = JsonTypeInfo.Id.NAME,
      property = "object",
      visible = true,
      defaultImpl = _UnknownValue.class
  )
  @JsonSubTypes({
      @JsonSubTypes.Type(ExtractorValue.class),
      @JsonSubTypes.Type(ClassifierValue.class),
      @JsonSubTypes.Type(SplitterValue.class)
  })
  @JsonIgnoreProperties(ignoreUnknown = true)
  private interface Value {
    <T> T visit(Visitor<T> visitor);
  }
}
