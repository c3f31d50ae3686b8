/*
 * Holds options for fetching a file from a URL; the only option is a password protecting the file.
 * The builder is unstaged because nothing is required. Jackson uses it for deserialization and
 * keeps unknown keys in the extra-property map. An empty password is left out on output.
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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileFromUrlSettings.Builder.class)
public final class FileFromUrlSettings {
  private final Optional<String> password;

  private final Map<String, Object> additionalProperties;

  private FileFromUrlSettings(
      Optional<String> password, Map<String, Object> additionalProperties) {
    this.password = password;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The password used to protect the file.
   */
  @JsonProperty("password")
  public Optional<String> getPassword() {
    return password;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FileFromUrlSettings && equalTo((FileFromUrlSettings) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(FileFromUrlSettings other) {
    // Equality rests on the password alone, with empty equal to empty. Extra properties are
    // ignored.
    return password.equals(other.password);
  }

  @java.lang.Override
  public int hashCode() {
    // Hashes the same single field that equalTo compares.
    return Objects.hash(this.password);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private Optional<String> password = Optional.empty();

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    public Builder from(FileFromUrlSettings other) {
      // Copies through the Optional overload, so an absent password stays absent. Extra properties
      // are not copied.
      password(other.getPassword());
      return this;
    }

    /**
     * <p>The password used to protect the file.</p>
     */
    @JsonSetter(value = "password", nulls = Nulls.SKIP)
    public Builder password(Optional<String> password) {
      // This is Jackson's target for "password". Nulls.SKIP keeps the empty default when the JSON
      // value is null.
      this.password = password;
      return this;
    }

    public Builder password(String password) {
      // Null maps to Optional.empty, the same as never setting a password.
      this.password = Optional.ofNullable(password);
      return this;
    }

    public FileFromUrlSettings build() {
      return new FileFromUrlSettings(password, additionalProperties);
    }
  }
}
