/*
 * Holds a webhook's payload options: a format, an optional URL size threshold, and any extra JSON
 * properties. Code builds instances through a staged builder whose first step asks for a format.
 * Jackson deserialises through the same Builder, collecting unrecognised keys in
 * additionalProperties, and writes them back out through the any-getter. equals and hashCode cover
 * only format and threshold.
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
 * NON_ABSENT drops null values and empty Optionals on output, so an unset threshold produces no
 * urlThresholdBytes key at all.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WebhookPayloadOptions.Builder.class
)
public final class WebhookPayloadOptions {
    private final WebhookPayloadFormat format;

    /**
     * Empty when no threshold was given. build passes on the Builder's Optional, which starts out
     * empty.
     */
    private final Optional<Integer> urlThresholdBytes;

    private final Map<String, Object> additionalProperties;

    private WebhookPayloadOptions(
            WebhookPayloadFormat format,
            Optional<Integer> urlThresholdBytes,
            Map<String, Object> additionalProperties) {
        this.format = format;
        this.urlThresholdBytes = urlThresholdBytes;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("format")
    public WebhookPayloadFormat getFormat() {
        return format;
    }

    @JsonProperty("urlThresholdBytes")
    public Optional<Integer> getUrlThresholdBytes() {
        return urlThresholdBytes;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookPayloadOptions && equalTo((WebhookPayloadOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is left out, so two options with the same format and threshold but
     * different extra keys are equal. hashCode uses the same two fields, which keeps the contract.
     */
    private boolean equalTo(WebhookPayloadOptions other) {
        return format.equals(other.format) && urlThresholdBytes.equals(other.urlThresholdBytes);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.format, this.urlThresholdBytes);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The declared return type is FormatStage, so the compiler requires format or from to be
     * called before build can be reached.
     */
    public static FormatStage builder() {
        return new Builder();
    }

    public interface FormatStage {
        _FinalStage format(@NotNull WebhookPayloadFormat format);

        Builder from(WebhookPayloadOptions other);
    }

    public interface _FinalStage {
        WebhookPayloadOptions build();

        _FinalStage urlThresholdBytes(Optional<Integer> urlThresholdBytes);

        _FinalStage urlThresholdBytes(Integer urlThresholdBytes);
    }

    /**
     * ignoreUnknown stops keys that have no named setter from raising an error. The any-setter map
     * below collects those keys instead.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements FormatStage, _FinalStage {
        private WebhookPayloadFormat format;

        private Optional<Integer> urlThresholdBytes = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies format and threshold only; the other object's extra properties are not carried
         * over.
         */
        @java.lang.Override
        public Builder from(WebhookPayloadOptions other) {
            format(other.getFormat());
            urlThresholdBytes(other.getUrlThresholdBytes());
            return this;
        }

        @java.lang.Override
        @JsonSetter("format")
        public _FinalStage format(@NotNull WebhookPayloadFormat format) {
            // A null format throws NullPointerException with this message. Jackson calls this
            // setter for the "format" key.
            this.format = Objects.requireNonNull(format, "format must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage urlThresholdBytes(Integer urlThresholdBytes) {
            // Optional.ofNullable turns null into Optional.empty(), so passing null clears any
            // threshold set earlier.
            this.urlThresholdBytes = Optional.ofNullable(urlThresholdBytes);
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson skip this setter for a JSON null, which leaves the field at its
         * current Optional instead of null.
         */
        @java.lang.Override
        @JsonSetter(
                value = "urlThresholdBytes",
                nulls = Nulls.SKIP
        )
        public _FinalStage urlThresholdBytes(Optional<Integer> urlThresholdBytes) {
            this.urlThresholdBytes = urlThresholdBytes;
            return this;
        }

        @java.lang.Override
        public WebhookPayloadOptions build() {
            // The instance keeps the same map object the Builder filled; no copy is made here.
            return new WebhookPayloadOptions(format, urlThresholdBytes, additionalProperties);
        }
    }
}
