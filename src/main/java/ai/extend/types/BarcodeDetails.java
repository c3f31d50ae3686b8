/*
 * Describes a detected barcode with three optional string fields, built through a nested Builder
 * that Jackson also uses for deserialization. The type property is not stored: getType always
 * returns the constant barcode_details, so every serialized instance carries that tag. Empty
 * optionals are omitted under NON_ABSENT. Unmodeled keys are held in a side map that is written
 * out but ignored by equals and hashCode.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = BarcodeDetails.Builder.class)
public final class BarcodeDetails {
    private final Optional<String> imageUrl;

    private final Optional<String> decodedValue;

    private final Optional<String> format;

    private final Map<String, Object> additionalProperties;

    private BarcodeDetails(
            Optional<String> imageUrl,
            Optional<String> decodedValue,
            Optional<String> format,
            Map<String, Object> additionalProperties) {
        this.imageUrl = imageUrl;
        this.decodedValue = decodedValue;
        this.format = format;
        this.additionalProperties = additionalProperties;
    }

    /**
     * No field or builder setter backs this property, so a type key in incoming JSON is not read
     * into any modeled field, and getType's value is always the fixed tag.
     */
    @JsonProperty("type")
    public String getType() {
        return "barcode_details";
    }

    /**
     * @return URL to the barcode bounding box image
     */
    @JsonProperty("imageUrl")
    public Optional<String> getImageUrl() {
        return imageUrl;
    }

    /**
     * @return Decoded barcode value
     */
    @JsonProperty("decodedValue")
    public Optional<String> getDecodedValue() {
        return decodedValue;
    }

    /**
     * @return Barcode format (e.g., QR-Code, Code 128, PDF417)
     */
    @JsonProperty("format")
    public Optional<String> getFormat() {
        return format;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BarcodeDetails && equalTo((BarcodeDetails) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only imageUrl, decodedValue and format, so two instances that differ only in extra
     * properties are equal, which matches the three-field hashCode.
     */
    private boolean equalTo(BarcodeDetails other) {
        return imageUrl.equals(other.imageUrl) && decodedValue.equals(other.decodedValue) && format.equals(other.format);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.imageUrl, this.decodedValue, this.format);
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
        private Optional<String> imageUrl = Optional.empty();

        private Optional<String> decodedValue = Optional.empty();

        private Optional<String> format = Optional.empty();

        /**
         * The any-setter gathers JSON keys that have no matching setter here, and build later
         * hands this same map instance to the built object.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the three modeled fields; the new builder's extra-properties map stays empty.
         */
        public Builder from(BarcodeDetails other) {
            imageUrl(other.getImageUrl());
            decodedValue(other.getDecodedValue());
            format(other.getFormat());
            return this;
        }

        /**
         * Jackson uses this overload; Nulls.SKIP makes a JSON null keep the empty default.
         */
        @JsonSetter(value = "imageUrl", nulls = Nulls.SKIP)
        public Builder imageUrl(Optional<String> imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Plain-string overload: ofNullable turns null into Optional.empty(), so imageUrl(null)
         * clears the field.
         */
        public Builder imageUrl(String imageUrl) {
            this.imageUrl = Optional.ofNullable(imageUrl);
            return this;
        }

        @JsonSetter(value = "decodedValue", nulls = Nulls.SKIP)
        public Builder decodedValue(Optional<String> decodedValue) {
            this.decodedValue = decodedValue;
            return this;
        }

        public Builder decodedValue(String decodedValue) {
            this.decodedValue = Optional.ofNullable(decodedValue);
            return this;
        }

        @JsonSetter(value = "format", nulls = Nulls.SKIP)
        public Builder format(Optional<String> format) {
            this.format = format;
            return this;
        }

        public Builder format(String format) {
            this.format = Optional.ofNullable(format);
            return this;
        }

        /**
         * No field is required, so builder().build() yields an instance with all three values
         * empty, and it serializes to just the type tag.
         */
        public BarcodeDetails build() {
            return new BarcodeDetails(imageUrl, decodedValue, format, additionalProperties);
        }
    }
}
