package ai.extend.resources.parseruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.parseruns.types.ParseRunsCreateRequestFile;
import ai.extend.types.DataRetention;
import ai.extend.types.ParseConfig;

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

/**
 * Empty config, metadata and dataRetention are left out of the JSON. File is always written.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseRunsCreateRequest.Builder.class)
public final class ParseRunsCreateRequest {
  /**
   * Required. The staged builder only reaches build() after file() has stored a non-null value.
   */
  private final ParseRunsCreateRequestFile file;

  private final Optional<ParseConfig> config;

  /**
   * Serialized as given. Keys and values are not checked here.
   */
  private final Optional<Map<String, Object>> metadata;

  private final Optional<DataRetention> dataRetention;

  private final Map<String, Object> additionalProperties;

  private ParseRunsCreateRequest(
      ParseRunsCreateRequestFile file,
      Optional<ParseConfig> config,
      Optional<Map<String, Object>> metadata,
      Optional<DataRetention> dataRetention,
      Map<String, Object> additionalProperties) {
    this.file = file;
    this.config = config;
    this.metadata = metadata;
    this.dataRetention = dataRetention;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The file to parse.
   */
  @JsonProperty("file")
  public ParseRunsCreateRequestFile getFile() {
    return file;
  }

  /**
   * @return Configuration object which contains additional parsing options.
   */
  @JsonProperty("config")
  public Optional<ParseConfig> getConfig() {
    return config;
  }

  /**
   * @return Arbitrary metadata
   */
  @JsonProperty("metadata")
  public Optional<Map<String, Object>> getMetadata() {
    return metadata;
  }

  /**
   * @return Configuration for how Extend retains the data associated with this run.
   */
  @JsonProperty("dataRetention")
  public Optional<DataRetention> getDataRetention() {
    return dataRetention;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ParseRunsCreateRequest
        && equalTo((ParseRunsCreateRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares the four declared fields but not extra properties, matching hashCode.
   */
  private boolean equalTo(ParseRunsCreateRequest other) {
    return file.equals(other.file)
        && config.equals(other.config)
        && metadata.equals(other.metadata)
        && dataRetention.equals(other.dataRetention);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.file, this.config, this.metadata, this.dataRetention);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the first stage so callers must supply file before build() becomes reachable. For
   * example, builder().file(f).build() compiles, but builder().build() does not.
   */
  public static FileStage builder() {
    return new Builder();
  }

  /**
   * Only file() and from() are offered here. Both lead to a stage that can build.
   */
  public interface FileStage {
    _FinalStage file(@NotNull ParseRunsCreateRequestFile file);

    /**
     * Returns the full Builder, because from() sets file and so skips the file stage.
     */
    Builder from(ParseRunsCreateRequest other);
  }

  public interface _FinalStage {
    ParseRunsCreateRequest build();

    _FinalStage config(Optional<ParseConfig> config);

    _FinalStage config(ParseConfig config);

    _FinalStage metadata(Optional<Map<String, Object>> metadata);

    _FinalStage metadata(Map<String, Object> metadata);

    _FinalStage dataRetention(Optional<DataRetention> dataRetention);

    _FinalStage dataRetention(DataRetention dataRetention);
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements FileStage, _FinalStage {
    /**
     * Null until file() runs. It has no default, unlike the Optional fields below.
     */
    private ParseRunsCreateRequestFile file;

    private Optional<DataRetention> dataRetention = Optional.empty();

    private Optional<Map<String, Object>> metadata = Optional.empty();

    private Optional<ParseConfig> config = Optional.empty();

    /**
     * Unknown JSON keys go here. The map is passed to build() without copying.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @java.lang.Override
    public Builder from(ParseRunsCreateRequest other) {
      // Goes through file(), so a source object with a null file makes this throw.
      file(other.getFile());
      config(other.getConfig());
      metadata(other.getMetadata());
      dataRetention(other.getDataRetention());
      return this;
    }

    /**
     * <p>The file to parse.</p>
     * @return Reference to builder so that calls can be chained together.
     */
    @java.lang.Override
    @JsonSetter("file")
    public _FinalStage file(@NotNull ParseRunsCreateRequestFile file) {
      // Throws NullPointerException with this message on null. This includes a JSON "file": null,
      // since this setter does not skip nulls.
      this.file = Objects.requireNonNull(file, "file must not be null");
      return this;
    }

    /**
     * <p>Configuration for how Extend retains the data associated with this run.</p>
     * @return Reference to builder so that calls can be chained together.
     */
    @java.lang.Override
    public _FinalStage dataRetention(DataRetention dataRetention) {
      // A null argument becomes an empty Optional, which leaves data retention unset.
      this.dataRetention = Optional.ofNullable(dataRetention);
      return this;
    }

    /**
     * <p>Configuration for how Extend retains the data associated with this run.</p>
     * @return Reference to builder so that calls can be chained together.
     */
    @java.lang.Override
    @JsonSetter(value = "dataRetention", nulls = Nulls.SKIP)
    public _FinalStage dataRetention(Optional<DataRetention> dataRetention) {
      // A JSON null is skipped by Jackson and keeps the previous value. A Java caller must pass a
      // non-null Optional.
      this.dataRetention = dataRetention;
      return this;
    }

    /**
     * <p>Arbitrary metadata</p>
     * @return Reference to builder so that calls can be chained together.
     */
    @java.lang.Override
    public _FinalStage metadata(Map<String, Object> metadata) {
      // A null map becomes empty, so the metadata key is omitted from the JSON.
      this.metadata = Optional.ofNullable(metadata);
      return this;
    }

    /**
     * <p>Arbitrary metadata</p>
     * @return Reference to builder so that calls can be chained together.
     */
    @java.lang.Override
    @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
    public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
      this.metadata = metadata;
      return this;
    }

    /**
     * <p>Configuration object which contains additional parsing options.</p>
     * @return Reference to builder so that calls can be chained together.
     */
    @java.lang.Override
    public _FinalStage config(ParseConfig config) {
      // A null argument leaves config empty rather than storing null.
      this.config = Optional.ofNullable(config);
      return this;
    }

    /**
     * <p>Configuration object which contains additional parsing options.</p>
     * @return Reference to builder so that calls can be chained together.
     */
    @java.lang.Override
    @JsonSetter(value = "config", nulls = Nulls.SKIP)
    public _FinalStage config(Optional<ParseConfig> config) {
      this.config = config;
      return this;
    }

    @java.lang.Override
    public ParseRunsCreateRequest build() {
      return new ParseRunsCreateRequest(file, config, metadata, dataRetention, additionalProperties);
    }
  }
}
