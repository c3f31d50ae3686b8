/*
 * Holds exactly one of fourteen kinds of workflow step definition, or an unrecognised JSON value,
 * and maps it to and from JSON through Jackson. The "type" property in the JSON picks a private
 * Value subclass, and that subclass holds the typed payload. Callers build instances with the
 * static factories, test the kind with the isX methods, and read the payload with the getX
 * methods, which return Optional, or with visit. A new kind needs changes in five places that must
 * agree: a factory, an is/get pair, a Value class with a type name, an entry in the subtype list
 * and a Visitor method.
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

/**
 * Immutable wrapper around one Value; outside this class, instances come only from the factories
 * below or from Jackson through the private delegating constructor.
 */
public final class WorkflowStepDefinition {
  /**
   * Decides every isX, getX and visit result; it is final, so the kind of a step never changes
   * after construction.
   */
  private final Value value;

  /**
   * Jackson first turns the JSON into a Value, choosing the subtype from the "type" property, and
   * then passes that Value to this constructor; the constructor is private, so only Jackson and
   * the factories call it.
   */
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  private WorkflowStepDefinition(Value value) {
    this.value = value;
  }

  /**
   * Double dispatch: the concrete Value calls the one Visitor method for its kind and returns that
   * method's result unchanged, so a wrapper from split(s) ends up in visitor.visitSplit(s).
   */
  public <T> T visit(Visitor<T> visitor) {
    return value.visit(visitor);
  }

  /**
   * Each factory stores its argument without a null check, inside the Value class that matches its
   * name, so the matching isX check becomes true.
   */
  public static WorkflowStepDefinition trigger(TriggerStepDefinition value) {
    return new WorkflowStepDefinition(new TriggerValue(value));
  }

  public static WorkflowStepDefinition parse(ParseStepDefinition value) {
    return new WorkflowStepDefinition(new ParseValue(value));
  }

  public static WorkflowStepDefinition extract(ExtractStepDefinition value) {
    return new WorkflowStepDefinition(new ExtractValue(value));
  }

  public static WorkflowStepDefinition classify(ClassifyStepDefinition value) {
    return new WorkflowStepDefinition(new ClassifyValue(value));
  }

  public static WorkflowStepDefinition split(SplitStepDefinition value) {
    return new WorkflowStepDefinition(new SplitValue(value));
  }

  public static WorkflowStepDefinition mergeExtract(MergeExtractStepDefinition value) {
    return new WorkflowStepDefinition(new MergeExtractValue(value));
  }

  public static WorkflowStepDefinition conditional(ConditionalStepDefinition value) {
    return new WorkflowStepDefinition(new ConditionalValue(value));
  }

  public static WorkflowStepDefinition conditionalExtract(ConditionalExtractStepDefinition value) {
    return new WorkflowStepDefinition(new ConditionalExtractValue(value));
  }

  public static WorkflowStepDefinition externalDataValidation(ExternalDataValidationStepDefinition value) {
    return new WorkflowStepDefinition(new ExternalDataValidationValue(value));
  }

  public static WorkflowStepDefinition webhookResponse(WebhookResponseStepDefinition value) {
    return new WorkflowStepDefinition(new WebhookResponseValue(value));
  }

  public static WorkflowStepDefinition ruleValidation(RuleValidationStepDefinition value) {
    return new WorkflowStepDefinition(new RuleValidationValue(value));
  }

  public static WorkflowStepDefinition humanReview(HumanReviewStepDefinition value) {
    return new WorkflowStepDefinition(new HumanReviewValue(value));
  }

  public static WorkflowStepDefinition collect(CollectStepDefinition value) {
    return new WorkflowStepDefinition(new CollectValue(value));
  }

  /**
   * The last of fourteen factories, one for each known kind; no factory builds the unknown
   * variant, which only deserialization creates.
   */
  public static WorkflowStepDefinition fileConversion(FileConversionStepDefinition value) {
    return new WorkflowStepDefinition(new FileConversionValue(value));
  }

  /**
   * Checks the runtime class of the held Value; for a wrapper made by a factory, only the check
   * named after that factory returns true.
   */
  public boolean isTrigger() {
    return value instanceof TriggerValue;
  }

  public boolean isParse() {
    return value instanceof ParseValue;
  }

  public boolean isExtract() {
    return value instanceof ExtractValue;
  }

  public boolean isClassify() {
    return value instanceof ClassifyValue;
  }

  public boolean isSplit() {
    return value instanceof SplitValue;
  }

  public boolean isMergeExtract() {
    return value instanceof MergeExtractValue;
  }

  public boolean isConditional() {
    return value instanceof ConditionalValue;
  }

  public boolean isConditionalExtract() {
    return value instanceof ConditionalExtractValue;
  }

  public boolean isExternalDataValidation() {
    return value instanceof ExternalDataValidationValue;
  }

  public boolean isWebhookResponse() {
    return value instanceof WebhookResponseValue;
  }

  public boolean isRuleValidation() {
    return value instanceof RuleValidationValue;
  }

  public boolean isHumanReview() {
    return value instanceof HumanReviewValue;
  }

  public boolean isCollect() {
    return value instanceof CollectValue;
  }

  public boolean isFileConversion() {
    return value instanceof FileConversionValue;
  }

  /**
   * True when deserialization met a "type" that matches none of the fourteen names, or met no
   * "type" at all, because _UnknownValue is the defaultImpl in the type info below.
   */
  public boolean _isUnknown() {
    return value instanceof _UnknownValue;
  }

  /**
   * Optional.of throws NullPointerException on a null payload, so trigger(null).getTrigger()
   * throws instead of returning an empty Optional; for any other kind this returns
   * Optional.empty().
   */
  public Optional<TriggerStepDefinition> getTrigger() {
    if (isTrigger()) {
      return Optional.of(((TriggerValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<ParseStepDefinition> getParse() {
    if (isParse()) {
      return Optional.of(((ParseValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<ExtractStepDefinition> getExtract() {
    if (isExtract()) {
      return Optional.of(((ExtractValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<ClassifyStepDefinition> getClassify() {
    if (isClassify()) {
      return Optional.of(((ClassifyValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<SplitStepDefinition> getSplit() {
    if (isSplit()) {
      return Optional.of(((SplitValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<MergeExtractStepDefinition> getMergeExtract() {
    if (isMergeExtract()) {
      return Optional.of(((MergeExtractValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<ConditionalStepDefinition> getConditional() {
    if (isConditional()) {
      return Optional.of(((ConditionalValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<ConditionalExtractStepDefinition> getConditionalExtract() {
    if (isConditionalExtract()) {
      return Optional.of(((ConditionalExtractValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<ExternalDataValidationStepDefinition> getExternalDataValidation() {
    if (isExternalDataValidation()) {
      return Optional.of(((ExternalDataValidationValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<WebhookResponseStepDefinition> getWebhookResponse() {
    if (isWebhookResponse()) {
      return Optional.of(((WebhookResponseValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<RuleValidationStepDefinition> getRuleValidation() {
    if (isRuleValidation()) {
      return Optional.of(((RuleValidationValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<HumanReviewStepDefinition> getHumanReview() {
    if (isHumanReview()) {
      return Optional.of(((HumanReviewValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<CollectStepDefinition> getCollect() {
    if (isCollect()) {
      return Optional.of(((CollectValue) value).value);
    }
    return Optional.empty();
  }

  public Optional<FileConversionStepDefinition> getFileConversion() {
    if (isFileConversion()) {
      return Optional.of(((FileConversionValue) value).value);
    }
    return Optional.empty();
  }

  /**
   * Returns the untyped object Jackson produced for an unrecognised step, such as a Map for a JSON
   * object, or empty for any known kind.
   */
  public Optional<Object> _getUnknown() {
    if (_isUnknown()) {
      return Optional.of(((_UnknownValue) value).value);
    }
    return Optional.empty();
  }

  /**
   * Serialization goes through the held Value, so the output is the variant's type name plus its
   * unwrapped payload fields, not an object that wraps a "value" key; only Jackson uses this
   * accessor.
   */
  @JsonValue
  private Value getValue() {
    return this.value;
  }

  @JsonTypeInfo(
      use = JsonTypeInfo.Id.NAME,
      property = "type",
      visible = true,
      defaultImpl = _UnknownValue.class
  )
  @JsonSubTypes({
      // Type ids are taken from each listed class's @JsonTypeName; a Value class left out of this
      // list cannot be chosen during deserialization, even if it has a name.
      @JsonSubTypes.Type(TriggerValue.class),
      @JsonSubTypes.Type(ParseValue.class),
      @JsonSubTypes.Type(ExtractValue.class),
      @JsonSubTypes.Type(ClassifyValue.class),
      @JsonSubTypes.Type(SplitValue.class),
      @JsonSubTypes.Type(MergeExtractValue.class),
      @JsonSubTypes.Type(ConditionalValue.class),
      @JsonSubTypes.Type(ConditionalExtractValue.class),
      @JsonSubTypes.Type(ExternalDataValidationValue.class),
      @JsonSubTypes.Type(WebhookResponseValue.class),
      @JsonSubTypes.Type(RuleValidationValue.class),
      @JsonSubTypes.Type(HumanReviewValue.class),
      @JsonSubTypes.Type(CollectValue.class),
      @JsonSubTypes.Type(FileConversionValue.class)
  })
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  private interface Value {
    <T> T visit(Visitor<T> visitor);
  }

  /**
   * A JSON object with "type": "TRIGGER" becomes this class, and getTrigger then returns its
   * payload.
   */
  @JsonTypeName("TRIGGER")
  @JsonIgnoreProperties("type")
  private static final class TriggerValue implements Value {
    /**
     * The payload's properties sit next to "type" in the same JSON object, not nested under a
     * "value" key, both when reading and when writing.
     */
    @JsonUnwrapped
    private TriggerStepDefinition value;

    /**
     * This no-argument creator lets Jackson build an empty instance and then fill the unwrapped
     * field from the remaining properties.
     */
    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private TriggerValue() {
    }

    /**
     * Used only by the trigger factory.
     */
    private TriggerValue(TriggerStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitTrigger(value);
    }

    /**
     * Equal only to another TriggerValue with an equal payload; the instanceof check keeps
     * different kinds apart even if their payloads compare equal.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof TriggerValue && equalTo((TriggerValue) other);
    }

    /**
     * Calls equals on this side's payload, so this side must not hold null, while a null payload
     * on the other side just gives false.
     */
    private boolean equalTo(TriggerValue other) {
      return value.equals(other.value);
    }

    /**
     * Objects.hash accepts a null payload, and it stays consistent with equals for non-null
     * payloads.
     */
    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    /**
     * Every variant prints the outer class name, so the printed payload is the only clue to the
     * kind.
     */
    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "PARSE"; the field and constructors follow the same pattern as
   * TriggerValue.
   */
  @JsonTypeName("PARSE")
  @JsonIgnoreProperties("type")
  private static final class ParseValue implements Value {
    @JsonUnwrapped
    private ParseStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private ParseValue() {
    }

    private ParseValue(ParseStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      // Sends a parse step to visitParse and no other Visitor method.
      return visitor.visitParse(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ParseValue && equalTo((ParseValue) other);
    }

    private boolean equalTo(ParseValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "EXTRACT", which is a different tag from "MERGE_EXTRACT" and
   * "CONDITIONAL_EXTRACT"; each of these has its own class and getter.
   */
  @JsonTypeName("EXTRACT")
  @JsonIgnoreProperties("type")
  private static final class ExtractValue implements Value {
    @JsonUnwrapped
    private ExtractStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private ExtractValue() {
    }

    private ExtractValue(ExtractStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitExtract(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ExtractValue && equalTo((ExtractValue) other);
    }

    private boolean equalTo(ExtractValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "CLASSIFY"; getClassify then returns the payload built from the other
   * properties.
   */
  @JsonTypeName("CLASSIFY")
  @JsonIgnoreProperties("type")
  private static final class ClassifyValue implements Value {
    @JsonUnwrapped
    private ClassifyStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private ClassifyValue() {
    }

    private ClassifyValue(ClassifyStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitClassify(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ClassifyValue && equalTo((ClassifyValue) other);
    }

    private boolean equalTo(ClassifyValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "SPLIT"; getSplit then returns the payload built from the other
   * properties.
   */
  @JsonTypeName("SPLIT")
  @JsonIgnoreProperties("type")
  private static final class SplitValue implements Value {
    @JsonUnwrapped
    private SplitStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private SplitValue() {
    }

    private SplitValue(SplitStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitSplit(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof SplitValue && equalTo((SplitValue) other);
    }

    private boolean equalTo(SplitValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * The JSON tag is upper snake case ("MERGE_EXTRACT"), while the matching factory and getter use
   * camel case (mergeExtract, getMergeExtract).
   */
  @JsonTypeName("MERGE_EXTRACT")
  @JsonIgnoreProperties("type")
  private static final class MergeExtractValue implements Value {
    @JsonUnwrapped
    private MergeExtractStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private MergeExtractValue() {
    }

    private MergeExtractValue(MergeExtractStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitMergeExtract(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      // Requires the same variant class; a MergeExtractValue is never equal to an ExtractValue.
      return other instanceof MergeExtractValue && equalTo((MergeExtractValue) other);
    }

    private boolean equalTo(MergeExtractValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "CONDITIONAL"; getConditional then returns the payload built from the
   * other properties.
   */
  @JsonTypeName("CONDITIONAL")
  @JsonIgnoreProperties("type")
  private static final class ConditionalValue implements Value {
    @JsonUnwrapped
    private ConditionalStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private ConditionalValue() {
    }

    private ConditionalValue(ConditionalStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitConditional(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ConditionalValue && equalTo((ConditionalValue) other);
    }

    private boolean equalTo(ConditionalValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "CONDITIONAL_EXTRACT"; this kind is separate from both CONDITIONAL and
   * EXTRACT.
   */
  @JsonTypeName("CONDITIONAL_EXTRACT")
  @JsonIgnoreProperties("type")
  private static final class ConditionalExtractValue implements Value {
    @JsonUnwrapped
    private ConditionalExtractStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private ConditionalExtractValue() {
    }

    private ConditionalExtractValue(ConditionalExtractStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitConditionalExtract(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ConditionalExtractValue && equalTo((ConditionalExtractValue) other);
    }

    private boolean equalTo(ConditionalExtractValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "EXTERNAL_DATA_VALIDATION"; this tag and RULE_VALIDATION map to separate
   * classes.
   */
  @JsonTypeName("EXTERNAL_DATA_VALIDATION")
  @JsonIgnoreProperties("type")
  private static final class ExternalDataValidationValue implements Value {
    @JsonUnwrapped
    private ExternalDataValidationStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private ExternalDataValidationValue() {
    }

    private ExternalDataValidationValue(ExternalDataValidationStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitExternalDataValidation(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ExternalDataValidationValue && equalTo((ExternalDataValidationValue) other);
    }

    private boolean equalTo(ExternalDataValidationValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "WEBHOOK_RESPONSE"; getWebhookResponse then returns the payload built
   * from the other properties.
   */
  @JsonTypeName("WEBHOOK_RESPONSE")
  @JsonIgnoreProperties("type")
  private static final class WebhookResponseValue implements Value {
    @JsonUnwrapped
    private WebhookResponseStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private WebhookResponseValue() {
    }

    private WebhookResponseValue(WebhookResponseStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitWebhookResponse(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof WebhookResponseValue && equalTo((WebhookResponseValue) other);
    }

    private boolean equalTo(WebhookResponseValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "RULE_VALIDATION"; getRuleValidation then returns the payload built from
   * the other properties.
   */
  @JsonTypeName("RULE_VALIDATION")
  @JsonIgnoreProperties("type")
  private static final class RuleValidationValue implements Value {
    @JsonUnwrapped
    private RuleValidationStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private RuleValidationValue() {
    }

    private RuleValidationValue(RuleValidationStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitRuleValidation(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof RuleValidationValue && equalTo((RuleValidationValue) other);
    }

    private boolean equalTo(RuleValidationValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "HUMAN_REVIEW"; getHumanReview then returns the payload built from the
   * other properties.
   */
  @JsonTypeName("HUMAN_REVIEW")
  @JsonIgnoreProperties("type")
  private static final class HumanReviewValue implements Value {
    @JsonUnwrapped
    private HumanReviewStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private HumanReviewValue() {
    }

    private HumanReviewValue(HumanReviewStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitHumanReview(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof HumanReviewValue && equalTo((HumanReviewValue) other);
    }

    private boolean equalTo(HumanReviewValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "COLLECT"; getCollect then returns the payload built from the other
   * properties.
   */
  @JsonTypeName("COLLECT")
  @JsonIgnoreProperties("type")
  private static final class CollectValue implements Value {
    @JsonUnwrapped
    private CollectStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private CollectValue() {
    }

    private CollectValue(CollectStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      return visitor.visitCollect(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof CollectValue && equalTo((CollectValue) other);
    }

    private boolean equalTo(CollectValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Chosen when "type" is "FILE_CONVERSION", the last of the fourteen names listed in the subtype
   * list.
   */
  @JsonTypeName("FILE_CONVERSION")
  @JsonIgnoreProperties("type")
  private static final class FileConversionValue implements Value {
    @JsonUnwrapped
    private FileConversionStepDefinition value;

    @JsonCreator(
        mode = JsonCreator.Mode.PROPERTIES
    )
    private FileConversionValue() {
    }

    private FileConversionValue(FileConversionStepDefinition value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      // Sends a file conversion step to visitFileConversion and no other Visitor method.
      return visitor.visitFileConversion(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof FileConversionValue && equalTo((FileConversionValue) other);
    }

    private boolean equalTo(FileConversionValue other) {
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(this.value);
    }

    @Override
    public String toString() {
      return "WorkflowStepDefinition{" + "value: " + value + "}";
    }
  }

  /**
   * Has no type name and is absent from the subtype list, so it is reached only through
   * defaultImpl when the tag is missing or not recognised.
   */
  @JsonIgnoreProperties("type")
  private static final class _UnknownValue implements Value {
    private String type;

    /**
     * When this variant is serialized, the stored object is written back as it was read.
     */
    @JsonValue
    private Object value;

    /**
     * The delegating creator receives the whole JSON value as an untyped Object, such as a Map,
     * List, String or Number, instead of binding named properties.
     */
    @JsonCreator(
        mode = JsonCreator.Mode.DELEGATING
    )
    private _UnknownValue(Object value) {
      this.value = value;
    }

    @Override
    public <T> T visit(Visitor<T> visitor) {
      // Passes the raw object to _visitUnknown, so a Visitor can handle step kinds that this class
      // does not name.
      return visitor._visitUnknown(value);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof _UnknownValue && equalTo((_UnknownValue) other);
    }

    private boolean equalTo(_UnknownValue other) {
      // Uses Objects.equals on both fields, so null values compare without throwing, unlike the
      // known variants.
      return Objects.equals(type, other.type) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
      // Hashes the same two fields that equals compares.
      return Objects.hash(this.type, this.value);
    }

    @Override
    public String toString() {
      // The only variant whose output has a "type:" part besides the value.
      return "WorkflowStepDefinition{" + "type: " + type + ", " + "value: " + value + "}";
    }
  }

  /**
   * Has one method for each of the fourteen known kinds plus one for unknown values; adding a kind
   * adds an abstract method here, so every existing implementation must be updated before it
   * compiles.
   */
  public interface Visitor<T> {
    T visitTrigger(TriggerStepDefinition trigger);

    T visitParse(ParseStepDefinition parse);

    T visitExtract(ExtractStepDefinition extract);

    T visitClassify(ClassifyStepDefinition classify);

    T visitSplit(SplitStepDefinition split);

    T visitMergeExtract(MergeExtractStepDefinition mergeExtract);

    T visitConditional(ConditionalStepDefinition conditional);

    T visitConditionalExtract(ConditionalExtractStepDefinition conditionalExtract);

    T visitExternalDataValidation(ExternalDataValidationStepDefinition externalDataValidation);

    T visitWebhookResponse(WebhookResponseStepDefinition webhookResponse);

    T visitRuleValidation(RuleValidationStepDefinition ruleValidation);

    T visitHumanReview(HumanReviewStepDefinition humanReview);

    T visitCollect(CollectStepDefinition collect);

    T visitFileConversion(FileConversionStepDefinition fileConversion);

    /**
     * Receives the same raw object that _getUnknown returns.
     */
    T _visitUnknown(Object unknownType);
  }
}
