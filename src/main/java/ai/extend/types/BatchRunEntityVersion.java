/*
 * Models a versioned batch-run target as a tagged union over JSON: an extractor, classifier or
 * splitter version summary, or an unrecognised payload. The `object` property on the private Value
 * interface selects the variant class during deserialization. The outer class only wraps the
 * chosen Value, and callers reach the content either through the paired is/get methods or through
 * visit, which calls one Visitor method per variant. Writing JSON goes back through getValue.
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

public final class BatchRunEntityVersion {
  private final Value value;

  /**
   * Not called directly by code. Jackson binds the entire JSON node to Value first, so the type
   * choice happens on that interface and not here.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  private BatchRunEntityVersion(Value value) {
    this.value = value;
  }

  /**
   * The result type T is chosen by the caller's Visitor. The held variant decides which of the
   * four methods runs, and that method's return value is passed straight back.
   */
  public <T> T visit(Visitor<T> visitor) {
    return value.visit(visitor);
  }

  /**
   * Each factory pairs a summary with its variant wrapper. A null summary is stored as given, and
   * getExtractorVersion then throws, because Optional.of rejects null.
   */
  public static BatchRunEntityVersion extractorVersion(ExtractorVersionSummary value) {
    return new BatchRunEntityVersion(new ExtractorVersionValue(value));
  }

  public static BatchRunEntityVersion classifierVersion(ClassifierVersionSummary value) {
    return new BatchRunEntityVersion(new ClassifierVersionValue(value));
  }

  public static BatchRunEntityVersion splitterVersion(SplitterVersionSummary value) {
    return new BatchRunEntityVersion(new SplitterVersionValue(value));
  }

  public boolean isExtractorVersion() {
    return value instanceof ExtractorVersionValue;
  }

  public boolean isClassifierVersion() {
    return value instanceof ClassifierVersionValue;
  }

  public boolean isSplitterVersion() {
    return value instanceof SplitterVersionValue;
  }

  /**
   * True when `object` was missing or held a name other than extractor_version, classifier_version
   * or splitter_version.
   */
  public boolean _isUnknown() {
    return value instanceof _UnknownValue;
  }

  /**
   * The instanceof check guards the cast. For JSON tagged `"object": "splitter_version"`, this
   * getter returns empty and only getSplitterVersion is present.
   */
  public Optional<ExtractorVersionSummary> getExtractorVersion() {
    if (isExtractorVersion()) {
      return Optional.of(((ExtractorVersionValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<ClassifierVersionSummary> getClassifierVersion() {
    if (isClassifierVersion()) {
      return Optional.of(((ClassifierVersionValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<SplitterVersionSummary> getSplitterVersion() {
    if (isSplitterVersion()) {
      return Optional.of(((SplitterVersionValue) value).value);
    }
    return Optional.empty();
  }

  /**
   * Gives the raw deserialized node, so callers can still read kinds this class does not model.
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

  public interface Visitor<T> {
    T visitExtractorVersion(ExtractorVersionSummary value);

    T visitClassifierVersion(ClassifierVersionSummary value);

    T visitSplitterVersion(SplitterVersionSummary value);

    T _visitUnknown(Object unknownType);
  }

  /**
   * This type name is the exact string matched against the `object` property. Ignoring `object`
   * stops the visible tag from being treated as a summary field.
   */
  @JsonTypeName("extractor_version")
  @JsonIgnoreProperties("object")
  private static final class ExtractorVersionValue implements Value {
    /**
     * Unwrapped: the summary's fields are read from and written to the same JSON level as the
     * `object` tag.
     */
    @JsonUnwrapped
    private ExtractorVersionSummary value;

    /**
     * Jackson calls this no-argument creator to make an empty holder and then fills value from the
     * unwrapped properties.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    private ExtractorVersionValue() {}

    private ExtractorVersionValue(ExtractorVersionSummary value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitExtractorVersion(this.value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ExtractorVersionValue && equalTo((ExtractorVersionValue) other);
    }

    private boolean equalTo(ExtractorVersionValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      // Every summary variant prints this same prefix, so the text does not name the case.
      return "BatchRunEntityVersion{" + "value: " + value + "}";
    }
  }

  @JsonTypeName("classifier_version")
  @JsonIgnoreProperties("object")
  private static final class ClassifierVersionValue implements Value {
    @JsonUnwrapped
    private ClassifierVersionSummary value;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    private ClassifierVersionValue() {}

    private ClassifierVersionValue(ClassifierVersionSummary value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitClassifierVersion(this.value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ClassifierVersionValue && equalTo((ClassifierVersionValue) other);
    }

    private boolean equalTo(ClassifierVersionValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "BatchRunEntityVersion{" + "value: " + value + "}";
    }
  }

  @JsonTypeName("splitter_version")
  @JsonIgnoreProperties("object")
  private static final class SplitterVersionValue implements Value {
    @JsonUnwrapped
    private SplitterVersionSummary value;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    private SplitterVersionValue() {}

    private SplitterVersionValue(SplitterVersionSummary value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitSplitterVersion(this.value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof SplitterVersionValue && equalTo((SplitterVersionValue) other);
    }

    private boolean equalTo(SplitterVersionValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "BatchRunEntityVersion{" + "value: " + value + "}";
    }
  }

  @JsonIgnoreProperties("object")
  private static final class _UnknownValue implements Value {
    private String type;

    @JsonValue
    private Object value;

    /**
     * Delegating mode binds the whole JSON node to Object without looking at individual
     * properties, so payloads of any shape are kept.
     */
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
      return "BatchRunEntityVersion{" + "type: " + type + ", value: " + value + "}";
    }
  }

  /**
   * defaultImpl catches any tag value outside the three listed subtypes, and a missing tag too, in
   * place of a deserialization error. ignoreUnknown lets known variants skip fields their summary
   * does not map.
   */
  @JsonTypeInfo(
      use = JsonTypeInfo.Id.NAME,
      property = "object",
      visible = true,
      defaultImpl = _UnknownValue.class
  )
  @JsonSubTypes({
      @JsonSubTypes.Type(ExtractorVersionValue.class),
      @JsonSubTypes.Type(ClassifierVersionValue.class),
      @JsonSubTypes.Type(SplitterVersionValue.class)
  })
  @JsonIgnoreProperties(ignoreUnknown = true)
  private interface Value {
    <T> T visit(Visitor<T> visitor);
  }
}
