/*
 * Immutable description of a processor with seven required fields: an object tag, id, name, type,
 * creation and update timestamps, and a draft version. Jackson reads it through the nested
 * Builder, calling its @JsonSetter methods per JSON key before build(). Code callers start at
 * builder() and must supply the seven fields in declaration order, one stage interface per field,
 * before build() is offered. Unrecognised keys are held in additionalProperties and written back
 * as top-level keys.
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

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = Processor.Builder.class)
public final class Processor {
  /**
   * Stored as given rather than fixed, so whatever string the JSON or the caller supplies is kept
   * and written back.
   */
  private final String object;

  private final String id;

  private final String name;

  private final LegacyProcessorType type;

  private final OffsetDateTime createdAt;

  private final OffsetDateTime updatedAt;

  private final LegacyProcessorVersion draftVersion;

  /**
   * This is the same map the Builder filled, passed in by build() without copying.
   */
  private final Map<String, Object> additionalProperties;

  private Processor(
      String object,
      String id,
      String name,
      LegacyProcessorType type,
      OffsetDateTime createdAt,
      OffsetDateTime updatedAt,
      LegacyProcessorVersion draftVersion,
      Map<String, Object> additionalProperties) {
    this.object = object;
    this.id = id;
    this.name = name;
    this.type = type;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.draftVersion = draftVersion;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("object")
  public String getObject() {
    return object;
  }

  @JsonProperty("id")
  public String getId() {
    return id;
  }

  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @JsonProperty("type")
  public LegacyProcessorType getType() {
    return type;
  }

  @JsonProperty("createdAt")
  public OffsetDateTime getCreatedAt() {
    return createdAt;
  }

  @JsonProperty("updatedAt")
  public OffsetDateTime getUpdatedAt() {
    return updatedAt;
  }

  @JsonProperty("draftVersion")
  public LegacyProcessorVersion getDraftVersion() {
    return draftVersion;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof Processor && equalTo((Processor) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares all seven fields with equals and ignores additionalProperties. OffsetDateTime.equals
   * also compares offsets, so 10:00Z and 12:00+02:00 name the same instant yet make two Processors
   * unequal. Use isEqual on the getters for an instant comparison.
   */
  private boolean equalTo(Processor other) {
    return object.equals(other.object)
        && id.equals(other.id)
        && name.equals(other.name)
        && type.equals(other.type)
        && createdAt.equals(other.createdAt)
        && updatedAt.equals(other.updatedAt)
        && draftVersion.equals(other.draftVersion);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equalTo compares.
    return Objects.hash(this.object, this.id, this.name, this.type, this.createdAt, this.updatedAt, this.draftVersion);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the Builder typed as ObjectStage; each setter returns the next stage, so skipping or
   * reordering a required field fails to compile.
   */
  public static ObjectStage builder() {
    return new Builder();
  }

  public interface ObjectStage {
    IdStage object(@NotNull String object);

    /**
     * Copies all seven fields through the checked setters and returns the full Builder, so any
     * field can then be replaced before build(); extra properties are not copied.
     */
    Builder from(Processor other);
  }

  public interface IdStage {
    NameStage id(@NotNull String id);
  }

  public interface NameStage {
    TypeStage name(@NotNull String name);
  }

  public interface TypeStage {
    CreatedAtStage type(@NotNull LegacyProcessorType type);
  }

  public interface CreatedAtStage {
    UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
  }

  public interface UpdatedAtStage {
    DraftVersionStage updatedAt(@NotNull OffsetDateTime updatedAt);
  }

  public interface DraftVersionStage {
    _FinalStage draftVersion(@NotNull LegacyProcessorVersion draftVersion);
  }

  public interface _FinalStage {
    Processor build();
  }

  /**
   * Unknown keys go to the any-setter map rather than being rejected.
   */
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements ObjectStage, IdStage, NameStage, TypeStage, CreatedAtStage, UpdatedAtStage, DraftVersionStage, _FinalStage {
    private String object;

    private String id;

    private String name;

    private LegacyProcessorType type;

    private OffsetDateTime createdAt;

    private OffsetDateTime updatedAt;

    private LegacyProcessorVersion draftVersion;

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @Override
    public Builder from(Processor other) {
      object(other.getObject());
      id(other.getId());
      name(other.getName());
      type(other.getType());
      createdAt(other.getCreatedAt());
      updatedAt(other.getUpdatedAt());
      draftVersion(other.getDraftVersion());
      return this;
    }

    @Override
    @JsonSetter("object")
    public IdStage object(@NotNull String object) {
      // Each setter throws a NullPointerException naming its field on null, so a JSON null for any
      // of the seven keys makes deserialization fail.
      this.object = Objects.requireNonNull(object, "object must not be null");
      return this;
    }

    @Override
    @JsonSetter("id")
    public NameStage id(@NotNull String id) {
      this.id = Objects.requireNonNull(id, "id must not be null");
      return this;
    }

    @Override
    @JsonSetter("name")
    public TypeStage name(@NotNull String name) {
      this.name = Objects.requireNonNull(name, "name must not be null");
      return this;
    }

    @Override
    @JsonSetter("type")
    public CreatedAtStage type(@NotNull LegacyProcessorType type) {
      this.type = Objects.requireNonNull(type, "type must not be null");
      return this;
    }

    @Override
    @JsonSetter("createdAt")
    public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
      this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
      return this;
    }

    @Override
    @JsonSetter("updatedAt")
    public DraftVersionStage updatedAt(@NotNull OffsetDateTime updatedAt) {
      this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
      return this;
    }

    @Override
    @JsonSetter("draftVersion")
    public _FinalStage draftVersion(@NotNull LegacyProcessorVersion draftVersion) {
      this.draftVersion = Objects.requireNonNull(draftVersion, "draftVersion must not be null");
      return this;
    }

    @Override
    public Processor build() {
      // A JSON object missing a key never calls that setter, so the matching field stays null
      // here; the null checks cover only values actually supplied.
      return new Processor(object, id, name, type, createdAt, updatedAt, draftVersion, additionalProperties);
    }
  }
}
