/*
 * Carries a schema-generation reply: a required generated schema, plus an optional annotated
 * schema and an optional mapping result. A staged builder requires schema before build or the
 * optional setters become available. Each optional field can be in three states: null (stored by a
 * Nullable overload when isNull() is true), Optional.empty, or present. The public getters turn
 * null into empty for callers. Jackson writes through private accessors that expose the raw field,
 * and NullableNonemptyFilter decides whether each one appears.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = EditSchemaGenerationResponse.Builder.class
)
public final class EditSchemaGenerationResponse {
  private final EditRootJson schema;

  /**
   * Can be null, empty or present, and equality treats null and empty as different states.
   */
  private final Optional<EditRootJson> annotatedSchema;

  /**
   * Follows the same three-state rule as annotatedSchema.
   */
  private final Optional<EditSchemaGenerationMappingResult> mappingResult;

  private final Map<String, Object> additionalProperties;

  private EditSchemaGenerationResponse(EditRootJson schema,
      Optional<EditRootJson> annotatedSchema,
      Optional<EditSchemaGenerationMappingResult> mappingResult,
      Map<String, Object> additionalProperties) {
    this.schema = schema;
    this.annotatedSchema = annotatedSchema;
    this.mappingResult = mappingResult;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The generated schema
   */
  @JsonProperty("schema")
  public EditRootJson getSchema() {
    return schema;
  }

  /**
   * @return The generated annotated schema
   */
  @JsonIgnore
  public Optional<EditRootJson> getAnnotatedSchema() {
    // Turns the null state into Optional.empty, so callers never receive null even when a Nullable
    // setter stored one.
    if (annotatedSchema == null) {
      return Optional.empty();
    }
    return annotatedSchema;
  }

  /**
   * @return The results from mapping the Edit input fields to the generated schema
   */
  @JsonIgnore
  public Optional<EditSchemaGenerationMappingResult> getMappingResult() {
    // Applies the same null-to-empty conversion, for the same reason as getAnnotatedSchema.
    if (mappingResult == null) {
      return Optional.empty();
    }
    return mappingResult;
  }

  /**
   * @return The generated annotated schema
   */
  @JsonInclude(
      value = JsonInclude.Include.CUSTOM,
      valueFilter = NullableNonemptyFilter.class
  )
  @JsonProperty("annotatedSchema")
  private Optional<EditRootJson> _getAnnotatedSchema() {
    // Returns the raw field, possibly null, so the custom filter can tell the null state from
    // empty; the public getter is @JsonIgnore, so only this accessor is serialized.
    return annotatedSchema;
  }

  /**
   * @return The results from mapping the Edit input fields to the generated schema
   */
  @JsonInclude(
      value = JsonInclude.Include.CUSTOM,
      valueFilter = NullableNonemptyFilter.class
  )
  @JsonProperty("mappingResult")
  private Optional<EditSchemaGenerationMappingResult> _getMappingResult() {
    // Returns the raw field for the filter, like _getAnnotatedSchema.
    return mappingResult;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof EditSchemaGenerationResponse && equalTo((EditSchemaGenerationResponse) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(EditSchemaGenerationResponse other) {
    // schema is compared with equals, assuming it is set; the Optionals use Objects.equals because
    // they may be null, so a null field and an Optional.empty field compare unequal even though
    // their getters both return empty.
    return schema.equals(other.schema) && Objects.equals(annotatedSchema, other.annotatedSchema) && Objects.equals(mappingResult, other.mappingResult);
  }

  @Override
  public int hashCode() {
    // Objects.hash accepts null elements, so a null optional field still hashes without error.
    return Objects.hash(this.schema, this.annotatedSchema, this.mappingResult);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returning SchemaStage allows only schema or from as the first call.
   */
  public static SchemaStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements SchemaStage, _FinalStage {
    /**
     * Has no default; it stays null until schema() or from sets it.
     */
    private EditRootJson schema;

    /**
     * Defaults to empty, which the NON_ABSENT rule treats as absent.
     */
    private Optional<EditSchemaGenerationMappingResult> mappingResult = Optional.empty();

    private Optional<EditRootJson> annotatedSchema = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @Override
    public Builder from(EditSchemaGenerationResponse other) {
      // The getters used here have already turned null into empty, so from copies a null state as
      // empty through the Optional overloads.
      schema(other.getSchema());
      annotatedSchema(other.getAnnotatedSchema());
      mappingResult(other.getMappingResult());
      return this;
    }

    /**
     * <p>The generated schema</p>
     */
    @Override
    @JsonSetter("schema")
    public _FinalStage schema(@NotNull EditRootJson schema) {
      // Rejects null immediately, which is how the required field is enforced for builder callers.
      this.schema = Objects.requireNonNull(schema, "schema must not be null");
      return this;
    }

    /**
     * <p>The results from mapping the Edit input fields to the generated schema</p>
     */
    @Override
    public _FinalStage mappingResult(Nullable<EditSchemaGenerationMappingResult> mappingResult) {
      // Maps the three states of Nullable onto the field: isNull stores null, isEmpty stores
      // Optional.empty, and anything else wraps the value.
      if (mappingResult.isNull()) {
        this.mappingResult = null;
      } else if (mappingResult.isEmpty()) {
        this.mappingResult = Optional.empty();
      } else {
        this.mappingResult = Optional.of(mappingResult.get());
      }
      return this;
    }

    /**
     * <p>The results from mapping the Edit input fields to the generated schema</p>
     */
    @Override
    public _FinalStage mappingResult(EditSchemaGenerationMappingResult mappingResult) {
      // ofNullable means a null argument gives empty, not the null state; only the Nullable
      // overload can store null.
      this.mappingResult = Optional.ofNullable(mappingResult);
      return this;
    }

    /**
     * <p>The results from mapping the Edit input fields to the generated schema</p>
     */
    @Override
    @JsonSetter(
        value = "mappingResult",
        nulls = Nulls.SKIP
    )
    public _FinalStage mappingResult(Optional<EditSchemaGenerationMappingResult> mappingResult) {
      // Stores the argument as given; Nulls.SKIP means a JSON null never reaches this setter, so
      // the field stays at its default empty.
      this.mappingResult = mappingResult;
      return this;
    }

    /**
     * <p>The generated annotated schema</p>
     */
    @Override
    public _FinalStage annotatedSchema(Nullable<EditRootJson> annotatedSchema) {
      // Uses the same three-way mapping as mappingResult(Nullable).
      if (annotatedSchema.isNull()) {
        this.annotatedSchema = null;
      } else if (annotatedSchema.isEmpty()) {
        this.annotatedSchema = Optional.empty();
      } else {
        this.annotatedSchema = Optional.of(annotatedSchema.get());
      }
      return this;
    }

    /**
     * <p>The generated annotated schema</p>
     */
    @Override
    public _FinalStage annotatedSchema(EditRootJson annotatedSchema) {
      // A null argument gives empty rather than the null state.
      this.annotatedSchema = Optional.ofNullable(annotatedSchema);
      return this;
    }

    /**
     * <p>The generated annotated schema</p>
     */
    @Override
    @JsonSetter(
        value = "annotatedSchema",
        nulls = Nulls.SKIP
    )
    public _FinalStage annotatedSchema(Optional<EditRootJson> annotatedSchema) {
      // Stored as given; a JSON null skips this setter and the default empty remains.
      this.annotatedSchema = annotatedSchema;
      return this;
    }

    @Override
    public EditSchemaGenerationResponse build() {
      // Passes the builder's map reference, not a copy.
      return new EditSchemaGenerationResponse(schema, annotatedSchema, mappingResult, additionalProperties);
    }
  }

  public interface SchemaStage {
    /**
     * <p>The generated schema</p>
     */
    _FinalStage schema(@NotNull EditRootJson schema);

    Builder from(EditSchemaGenerationResponse other);
  }

  public interface _FinalStage {
    EditSchemaGenerationResponse build();

    /**
     * <p>The results from mapping the Edit input fields to the generated schema</p>
     */
    _FinalStage mappingResult(Optional<EditSchemaGenerationMappingResult> mappingResult);

    /**
     * <p>The results from mapping the Edit input fields to the generated schema</p>
     */
    _FinalStage mappingResult(EditSchemaGenerationMappingResult mappingResult);

    /**
     * <p>The results from mapping the Edit input fields to the generated schema</p>
     */
    _FinalStage mappingResult(Nullable<EditSchemaGenerationMappingResult> mappingResult);

    /**
     * <p>The generated annotated schema</p>
     */
    _FinalStage annotatedSchema(Optional<EditRootJson> annotatedSchema);

    /**
     * <p>The generated annotated schema</p>
     */
    _FinalStage annotatedSchema(EditRootJson annotatedSchema);

    /**
     * <p>The generated annotated schema</p>
     */
    _FinalStage annotatedSchema(Nullable<EditRootJson> annotatedSchema);
  }
}
