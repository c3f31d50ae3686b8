/*
 * Immutable request settings that hold a required url and method, optional headers and content
 * type, and any extra JSON properties. The Builder chains UrlStage to MethodStage to _FinalStage,
 * so hand-written code must give url and then method before the optional setters or build become
 * reachable. Jackson reads JSON through the same Builder. The content type and method are open
 * enumerations, so unrecognised strings survive a read and write round trip.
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

/**
 * Empty headers or contentType Optionals are left out of the output, while url and method are
 * always written when non-null.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ExternalDataValidationStepDefinitionConfigRequestOptions.Builder.class
)
public final class ExternalDataValidationStepDefinitionConfigRequestOptions {
  private final String url;

  private final ExternalDataValidationStepDefinitionConfigRequestOptionsMethod method;

  /**
   * Header names map to single string values. The map is stored as given, with no copying or
   * normalisation of names.
   */
  private final Optional<Map<String, String>> headers;

  private final Optional<ExternalDataValidationStepDefinitionConfigRequestOptionsContentType> contentType;

  private final Map<String, Object> additionalProperties;

  private ExternalDataValidationStepDefinitionConfigRequestOptions(String url,
      ExternalDataValidationStepDefinitionConfigRequestOptionsMethod method,
      Optional<Map<String, String>> headers,
      Optional<ExternalDataValidationStepDefinitionConfigRequestOptionsContentType> contentType,
      Map<String, Object> additionalProperties) {
    this.url = url;
    this.method = method;
    this.headers = headers;
    this.contentType = contentType;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("url")
  public String getUrl() {
    return url;
  }

  @JsonProperty("method")
  public ExternalDataValidationStepDefinitionConfigRequestOptionsMethod getMethod() {
    return method;
  }

  @JsonProperty("headers")
  public Optional<Map<String, String>> getHeaders() {
    return headers;
  }

  @JsonProperty("contentType")
  public Optional<ExternalDataValidationStepDefinitionConfigRequestOptionsContentType> getContentType(
      ) {
    return contentType;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExternalDataValidationStepDefinitionConfigRequestOptions && equalTo((ExternalDataValidationStepDefinitionConfigRequestOptions) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares url, method, headers and contentType but not additional properties, and matches the
   * four fields hashed below.
   */
  private boolean equalTo(ExternalDataValidationStepDefinitionConfigRequestOptions other) {
    return url.equals(other.url) && method.equals(other.method) && headers.equals(other.headers) && contentType.equals(other.contentType);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.url, this.method, this.headers, this.contentType);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Typed as UrlStage, so url must come first; for example builder().url(u).method(GET).build()
   * gives empty headers and contentType.
   */
  public static ExternalDataValidationStepDefinitionConfigRequestOptions.UrlStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements ExternalDataValidationStepDefinitionConfigRequestOptions.UrlStage, ExternalDataValidationStepDefinitionConfigRequestOptions.MethodStage, ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage {
    private String url;

    private ExternalDataValidationStepDefinitionConfigRequestOptionsMethod method;

    private Optional<ExternalDataValidationStepDefinitionConfigRequestOptionsContentType> contentType = Optional.empty();

    private Optional<Map<String, String>> headers = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    private Builder() {
    }

    /**
     * Follows the stage order url then method, copies headers and contentType, and drops
     * additional properties. A null url or method in the source throws from requireNonNull.
     */
    @java.lang.Override
    public Builder from(ExternalDataValidationStepDefinitionConfigRequestOptions other) {
      url(other.getUrl());
      method(other.getMethod());
      headers(other.getHeaders());
      contentType(other.getContentType());
      return this;
    }

    @java.lang.Override
    @JsonSetter("url")
    public ExternalDataValidationStepDefinitionConfigRequestOptions.MethodStage url(
        @NotNull String url) {
      // Rejects null right away and returns MethodStage, so method is the only call allowed next.
      this.url = Objects.requireNonNull(url, "url must not be null");
      return this;
    }

    @java.lang.Override
    @JsonSetter("method")
    public ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage method(
        @NotNull ExternalDataValidationStepDefinitionConfigRequestOptionsMethod method) {
      // Null is rejected here too; returning _FinalStage is what makes the optional setters and
      // build available.
      this.method = Objects.requireNonNull(method, "method must not be null");
      return this;
    }

    /**
     * ofNullable turns a null argument into an empty Optional, so contentType is never null.
     */
    @java.lang.Override
    public ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage contentType(
        ExternalDataValidationStepDefinitionConfigRequestOptionsContentType contentType) {
      this.contentType = Optional.ofNullable(contentType);
      return this;
    }

    /**
     * Nulls.SKIP keeps the empty default when JSON has "contentType": null.
     */
    @java.lang.Override
    @JsonSetter(
        value = "contentType",
        nulls = Nulls.SKIP
    )
    public ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage contentType(
        Optional<ExternalDataValidationStepDefinitionConfigRequestOptionsContentType> contentType) {
      this.contentType = contentType;
      return this;
    }

    /**
     * Passing null clears headers to empty rather than storing null.
     */
    @java.lang.Override
    public ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage headers(
        Map<String, String> headers) {
      this.headers = Optional.ofNullable(headers);
      return this;
    }

    /**
     * The Optional overload is the one bound to the "headers" key; a JSON null is skipped and
     * leaves headers empty.
     */
    @java.lang.Override
    @JsonSetter(
        value = "headers",
        nulls = Nulls.SKIP
    )
    public ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage headers(
        Optional<Map<String, String>> headers) {
      this.headers = headers;
      return this;
    }

    /**
     * Passes the builder's additionalProperties map by reference, with no copy.
     */
    @java.lang.Override
    public ExternalDataValidationStepDefinitionConfigRequestOptions build() {
      return new ExternalDataValidationStepDefinitionConfigRequestOptions(url, method, headers, contentType, additionalProperties);
    }
  }

  public interface UrlStage {
    ExternalDataValidationStepDefinitionConfigRequestOptions.MethodStage url(@NotNull String url);

    Builder from(ExternalDataValidationStepDefinitionConfigRequestOptions other);
  }

  public interface MethodStage {
    ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage method(
        @NotNull ExternalDataValidationStepDefinitionConfigRequestOptionsMethod method);
  }

  public interface _FinalStage {
    ExternalDataValidationStepDefinitionConfigRequestOptions build();

    ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage headers(
        Optional<Map<String, String>> headers);

    ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage headers(
        Map<String, String> headers);

    ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage contentType(
        Optional<ExternalDataValidationStepDefinitionConfigRequestOptionsContentType> contentType);

    ExternalDataValidationStepDefinitionConfigRequestOptions._FinalStage contentType(
        ExternalDataValidationStepDefinitionConfigRequestOptionsContentType contentType);
  }
}
