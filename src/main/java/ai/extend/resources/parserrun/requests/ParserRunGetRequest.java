/*
 * Immutable query parameters for fetching a parser run: an optional response type, plus any extra
 * properties. Instances are built through Builder, and Jackson also deserializes through that
 * Builder. Unknown JSON properties are collected into the builder's additionalProperties map by
 * the any-setter and written back out by the any-getter. They take no part in equals or hashCode,
 * which compare only responseType.
 */
package ai.extend.resources.parserrun.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.parserrun.types.ParserRunGetRequestResponseType;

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

/**
 * NON_ABSENT leaves null and empty-Optional values out of the serialized JSON, so an unset
 * responseType is not written.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParserRunGetRequest.Builder.class)
public final class ParserRunGetRequest {
    private final Optional<ParserRunGetRequestResponseType> responseType;

    private final Map<String, Object> additionalProperties;

    private ParserRunGetRequest(
            Optional<ParserRunGetRequestResponseType> responseType, Map<String, Object> additionalProperties) {
        this.responseType = responseType;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("responseType")
    public Optional<ParserRunGetRequestResponseType> getResponseType() {
        return responseType;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParserRunGetRequest && equalTo((ParserRunGetRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParserRunGetRequest other) {
        return responseType.equals(other.responseType);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.responseType);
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
        private Optional<ParserRunGetRequestResponseType> responseType = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only responseType; the source object's additionalProperties are not carried into
         * this builder.
         */
        public Builder from(ParserRunGetRequest other) {
            responseType(other.getResponseType());
            return this;
        }

        /**
         * Nulls.SKIP makes a JSON null keep the Optional.empty() default instead of storing null,
         * which equalTo would dereference.
         */
        @JsonSetter(value = "responseType", nulls = Nulls.SKIP)
        public Builder responseType(Optional<ParserRunGetRequestResponseType> responseType) {
            this.responseType = responseType;
            return this;
        }

        public Builder responseType(ParserRunGetRequestResponseType responseType) {
            // A null argument becomes Optional.empty(), so passing null clears a previously set
            // response type.
            this.responseType = Optional.ofNullable(responseType);
            return this;
        }

        public ParserRunGetRequest build() {
            // The builder's map is passed in without copying, so later any-setter writes to this
            // builder also reach objects it has already built.
            return new ParserRunGetRequest(responseType, additionalProperties);
        }
    }
}
