/*
 * Holds one extractor version record as an immutable value that Jackson reads and writes as JSON.
 * Deserialization goes through the nested Builder, whose stage interfaces make Java callers set
 * id, version, config, extractorId and createdAt in that order before the optional description and
 * createdBy setters and build() become reachable. The two optional fields have three states: a
 * present Optional, Optional.empty(), or null for an explicit null set through the Nullable
 * overloads. Public getters fold null into empty, while private getters pass the raw value on to
 * serialization. JSON keys with no matching setter are kept in additionalProperties and written
 * back out, but they play no part in equality.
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

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * The version of the Extractor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ExtractorVersion.Builder.class
)
public final class ExtractorVersion {
  /**
   * Required field; the builder's id setter rejects null with requireNonNull.
   */
  private final String id;

  /**
   * Tri-state: null marks an explicit null, Optional.empty() marks an absent description, and a
   * present Optional holds the text.
   */
  private final Optional<String> description;

  private final String version;

  private final ExtractConfig config;

  private final String extractorId;

  private final OffsetDateTime createdAt;

  private final Optional<CreatedBy> createdBy;

  /**
   * Unmapped JSON properties gathered by the builder's any-setter; build() hands over the
   * builder's map without copying it.
   */
  private final Map<String, Object> additionalProperties;

  private ExtractorVersion(String id, Optional<String> description, String version,
      ExtractConfig config, String extractorId, OffsetDateTime createdAt,
      Optional<CreatedBy> createdBy, Map<String, Object> additionalProperties) {
    this.id = id;
    this.description = description;
    this.version = version;
    this.config = config;
    this.extractorId = extractorId;
    this.createdAt = createdAt;
    this.createdBy = createdBy;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The object type name.
   */
  @JsonProperty("object")
  public String getObject() {
    // Constant written under the object key; it has no backing field and is not part of equals or
    // hashCode.
    return "extractor_version";
  }

  /**
   * @return The extractor version ID.
   */
  @JsonProperty("id")
  public String getId() {
    return id;
  }

  /**
   * @return The user-provided extractor version description.
   */
  @JsonIgnore
  public Optional<String> getDescription() {
    // An explicit null set through the Nullable overload comes back as empty here, so callers
    // cannot tell it from an absent description; only _getDescription exposes the difference.
    if (description == null) return Optional.empty();
    return description;
  }

  /**
   * @return The extractor version.
   */
  @JsonProperty("version")
  public String getVersion() {
    return version;
  }

  /**
   * @return The Extractor config.
   */
  @JsonProperty("config")
  public ExtractConfig getConfig() {
    return config;
  }

  /**
   * @return The Extractor ID.
   */
  @JsonProperty("extractorId")
  public String getExtractorId() {
    return extractorId;
  }

  /**
   * @return The timestamp of when the extractor version was created.
   */
  @JsonProperty("createdAt")
  public OffsetDateTime getCreatedAt() {
    return createdAt;
  }

  /**
   * @return The entity that created the extractor version.
   */
  @JsonIgnore
  public Optional<CreatedBy> getCreatedBy() {
    if (createdBy == null) return Optional.empty();
    return createdBy;
  }

  /**
   * Serialization reads description through this private getter rather than the JsonIgnore'd
   * public one, so the raw field, null included, reaches NullableNonemptyFilter, which decides
   * whether the key is written.
   */
  @JsonInclude(
      value = JsonInclude.Include.CUSTOM,
      valueFilter = NullableNonemptyFilter.class
  )
  @JsonProperty("description")
  private Optional<String> _getDescription() {
    return description;
  }

  /**
   * Same arrangement as _getDescription: the raw createdBy, possibly null, goes to the custom
   * inclusion filter.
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
    return other instanceof ExtractorVersion && equalTo((ExtractorVersion) other);
  }

  /**
   * Writes each captured unknown property back out as a top-level key beside the mapped ones.
   */
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * The required fields are compared with equals directly, while the optional ones go through
   * Objects.equals. additionalProperties is not compared, so two versions that differ only in
   * unknown keys are equal.
   */
  private boolean equalTo(ExtractorVersion other) {
    // description and createdBy may be null when explicitly set to null
    return id.equals(other.id)
        && Objects.equals(description, other.description)
        && version.equals(other.version)
        && config.equals(other.config)
        && extractorId.equals(other.extractorId)
        && createdAt.equals(other.createdAt)
        && Objects.equals(createdBy, other.createdBy);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equalTo compares, which keeps hashCode consistent with
    // equals; Objects.hash accepts the null optional fields.
    return Objects.hash(this.id, this.description, this.version, this.config, this.extractorId, this.createdAt, this.createdBy);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the builder typed as IdStage, so the compiler allows only id or from() first.
   */
  public static IdStage builder() {
    return new Builder();
  }

  /**
   * Jackson creates this through the private constructor and calls the JsonSetter methods by key,
   * so the stage order binds only Java callers.
   */
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements IdStage, VersionStage, ConfigStage, ExtractorIdStage, CreatedAtStage, _FinalStage {
    private String id;

    private String version;

    private ExtractConfig config;

    private String extractorId;

    private OffsetDateTime createdAt;

    /**
     * Optional fields start out empty. A build that never sets them, or JSON that omits them or
     * sends null, therefore yields Optional.empty() rather than null.
     */
    private Optional<CreatedBy> createdBy = Optional.empty();

    private Optional<String> description = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies through the public getters, so an explicit null description or createdBy arrives as
     * Optional.empty() and the copy loses the null state; additionalProperties are not copied.
     */
    @java.lang.Override
    public Builder from(ExtractorVersion other) {
      id(other.getId());
      description(other.getDescription());
      version(other.getVersion());
      config(other.getConfig());
      extractorId(other.getExtractorId());
      createdAt(other.getCreatedAt());
      createdBy(other.getCreatedBy());
      return this;
    }

    /**
     * <p>The extractor version ID.</p>
     */
    @java.lang.Override
    @JsonSetter("id")
    public VersionStage id(@NotNull String id) {
      // A null id fails here with this message, for a Java caller and a JSON null alike, rather
      // than surfacing later at build().
      this.id = Objects.requireNonNull(id, "id must not be null");
      return this;
    }

    /**
     * <p>The extractor version.</p>
     */
    @java.lang.Override
    @JsonSetter("version")
    public ConfigStage version(@NotNull String version) {
      this.version = Objects.requireNonNull(version, "version must not be null");
      return this;
    }

    /**
     * <p>The Extractor config.</p>
     */
    @java.lang.Override
    @JsonSetter("config")
    public ExtractorIdStage config(@NotNull ExtractConfig config) {
      this.config = Objects.requireNonNull(config, "config must not be null");
      return this;
    }

    /**
     * <p>The Extractor ID.</p>
     */
    @java.lang.Override
    @JsonSetter("extractorId")
    public CreatedAtStage extractorId(@NotNull String extractorId) {
      this.extractorId = Objects.requireNonNull(extractorId, "extractorId must not be null");
      return this;
    }

    /**
     * <p>The timestamp of when the extractor version was created.</p>
     */
    @java.lang.Override
    @JsonSetter("createdAt")
    public _FinalStage createdAt(@NotNull OffsetDateTime createdAt) {
      // Returning _FinalStage here is what unlocks the optional setters and build().
      this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
      return this;
    }

    /**
     * <p>The entity that created the extractor version.</p>
     */
    @java.lang.Override
    public _FinalStage createdBy(Nullable<CreatedBy> createdBy) {
      // Maps the three Nullable states onto the field: isNull stores null, isEmpty stores
      // Optional.empty(), and otherwise the value is wrapped. The argument itself must be
      // non-null, since isNull is called on it.
      if(createdBy.isNull()) {
        this.createdBy = null;
      }
      else if(createdBy.isEmpty()) {
        this.createdBy = Optional.empty();
      }
      else {
        this.createdBy = Optional.of(createdBy.get());
      }
      return this;
    }

    /**
     * <p>The entity that created the extractor version.</p>
     */
    @java.lang.Override
    public _FinalStage createdBy(CreatedBy createdBy) {
      // Because of ofNullable, passing null gives Optional.empty(), not the explicit-null state;
      // only the Nullable overload produces that.
      this.createdBy = Optional.ofNullable(createdBy);
      return this;
    }

    /**
     * <p>The entity that created the extractor version.</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "createdBy",
        nulls = Nulls.SKIP
    )
    public _FinalStage createdBy(Optional<CreatedBy> createdBy) {
      // Stores the Optional as given. Nulls.SKIP keeps a JSON null from ever reaching this method,
      // but a Java caller passing null stores null, which is the explicit-null state.
      this.createdBy = createdBy;
      return this;
    }

    /**
     * <p>The user-provided extractor version description.</p>
     */
    @java.lang.Override
    public _FinalStage description(Nullable<String> description) {
      // Same three-way mapping as createdBy(Nullable): null, empty, or the wrapped string.
      if(description.isNull()) {
        this.description = null;
      }
      else if(description.isEmpty()) {
        this.description = Optional.empty();
      }
      else {
        this.description = Optional.of(description.get());
      }
      return this;
    }

    /**
     * <p>The user-provided extractor version description.</p>
     */
    @java.lang.Override
    public _FinalStage description(String description) {
      // A null string becomes Optional.empty() here, not an explicit null.
      this.description = Optional.ofNullable(description);
      return this;
    }

    /**
     * <p>The user-provided extractor version description.</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "description",
        nulls = Nulls.SKIP
    )
    public _FinalStage description(Optional<String> description) {
      this.description = description;
      return this;
    }

    @java.lang.Override
    public ExtractorVersion build() {
      // Required fields are not rechecked here; for Java callers, the stage interfaces ensure each
      // one passed through a setter that rejects null.
      return new ExtractorVersion(id, description, version, config, extractorId, createdAt, createdBy, additionalProperties);
    }
  }

  /**
   * Provides build() plus three overloads per optional field: an Optional stored as is, a plain
   * value wrapped with ofNullable, and a Nullable for the three-state form.
   */
  public interface _FinalStage {
    ExtractorVersion build();

    /**
     * <p>The user-provided extractor version description.</p>
     */
    _FinalStage description(Optional<String> description);

    _FinalStage description(String description);

    _FinalStage description(Nullable<String> description);

    /**
     * <p>The entity that created the extractor version.</p>
     */
    _FinalStage createdBy(Optional<CreatedBy> createdBy);

    _FinalStage createdBy(CreatedBy createdBy);

    _FinalStage createdBy(Nullable<CreatedBy> createdBy);
  }

  public interface CreatedAtStage {
    /**
     * <p>The timestamp of when the extractor version was created.</p>
     */
    _FinalStage createdAt(@NotNull OffsetDateTime createdAt);
  }

  public interface ExtractorIdStage {
    /**
     * <p>The Extractor ID.</p>
     */
    CreatedAtStage extractorId(@NotNull String extractorId);
  }

  public interface ConfigStage {
    /**
     * <p>The Extractor config.</p>
     */
    ExtractorIdStage config(@NotNull ExtractConfig config);
  }

  public interface VersionStage {
    /**
     * <p>The extractor version.</p>
     */
    ConfigStage version(@NotNull String version);
  }

  /**
   * Entry stage returned by builder(). from() returns the full Builder, so a copy can skip the
   * stage order and then change any field.
   */
  public interface IdStage {
    /**
     * <p>The extractor version ID.</p>
     */
    VersionStage id(@NotNull String id);

    Builder from(ExtractorVersion other);
  }
}
