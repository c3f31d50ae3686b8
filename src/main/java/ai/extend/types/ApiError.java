/*
 * Represents an error body with a required code, message and retryable flag, plus an optional
 * request id and doc URL, and is deserialized by Jackson through its Builder. The builder is
 * staged: builder() hands back only a CodeStage, whose code call returns a MessageStage, whose
 * message call returns a RetryableStage. Only after retryable does the caller reach _FinalStage
 * with the optional setters and build. One Builder object implements every stage and returns
 * itself as the next interface type, so the compiler enforces the order of the required fields.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ApiError.Builder.class)
public final class ApiError {
    private final String code;

    private final String message;

    private final boolean retryable;

    private final Optional<String> requestId;

    private final Optional<String> docUrl;

    private final Map<String, Object> additionalProperties;

    private ApiError(
            String code,
            String message,
            boolean retryable,
            Optional<String> requestId,
            Optional<String> docUrl,
            Map<String, Object> additionalProperties) {
        this.code = code;
        this.message = message;
        this.retryable = retryable;
        this.requestId = requestId;
        this.docUrl = docUrl;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("retryable")
    public boolean getRetryable() {
        return retryable;
    }

    @JsonProperty("requestId")
    public Optional<String> getRequestId() {
        return requestId;
    }

    @JsonProperty("docUrl")
    public Optional<String> getDocUrl() {
        return docUrl;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ApiError && equalTo((ApiError) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the five modeled fields, using == for the boolean and equals for the rest; the
     * extra-properties map is not compared.
     */
    private boolean equalTo(ApiError other) {
        return code.equals(other.code)
                && message.equals(other.message)
                && retryable == other.retryable
                && requestId.equals(other.requestId)
                && docUrl.equals(other.docUrl);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.code, this.message, this.retryable, this.requestId, this.docUrl);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as CodeStage, so code or from is the only first step offered, e.g.
     * builder().code(c).message(m).retryable(true).build().
     */
    public static CodeStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements CodeStage, MessageStage, RetryableStage, _FinalStage {
        private String code;

        private String message;

        /**
         * Primitive with a default of false, so when the retryable key is absent during
         * deserialization the built error reports false.
         */
        private boolean retryable;

        private Optional<String> docUrl = Optional.empty();

        private Optional<String> requestId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ApiError other) {
            code(other.getCode());
            message(other.getMessage());
            retryable(other.getRetryable());
            requestId(other.getRequestId());
            docUrl(other.getDocUrl());
            return this;
        }

        @java.lang.Override
        @JsonSetter("code")
        public MessageStage code(@NotNull String code) {
            // Rejects a null code with a NullPointerException carrying this text, whether the null
            // comes from a direct call or from a JSON null for code.
            this.code = Objects.requireNonNull(code, "code must not be null");
            return this;
        }

        /**
         * <p>Human-readable error message</p>
         */
        @java.lang.Override
        @JsonSetter("message")
        public RetryableStage message(@NotNull String message) {
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        /**
         * <p>Indicates whether the request can be safely retried</p>
         */
        @java.lang.Override
        @JsonSetter("retryable")
        public _FinalStage retryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }

        /**
         * The plain-string overload wraps the value with ofNullable, so passing null clears the
         * doc URL; Jackson uses the Optional overload below, which skips JSON nulls.
         */
        @java.lang.Override
        public _FinalStage docUrl(String docUrl) {
            this.docUrl = Optional.ofNullable(docUrl);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "docUrl", nulls = Nulls.SKIP)
        public _FinalStage docUrl(Optional<String> docUrl) {
            this.docUrl = docUrl;
            return this;
        }

        @java.lang.Override
        public _FinalStage requestId(String requestId) {
            this.requestId = Optional.ofNullable(requestId);
            return this;
        }

        /**
         * Jackson calls this overload; a JSON null for requestId is skipped, which leaves the
         * field empty.
         */
        @java.lang.Override
        @JsonSetter(value = "requestId", nulls = Nulls.SKIP)
        public _FinalStage requestId(Optional<String> requestId) {
            this.requestId = requestId;
            return this;
        }

        @java.lang.Override
        public ApiError build() {
            return new ApiError(code, message, retryable, requestId, docUrl, additionalProperties);
        }
    }

    /**
     * First stage; besides code it offers from, which copies a whole existing error and returns
     * the full Builder.
     */
    public interface CodeStage {
        MessageStage code(@NotNull String code);

        Builder from(ApiError other);
    }

    public interface MessageStage {
        RetryableStage message(@NotNull String message);
    }

    public interface RetryableStage {
        _FinalStage retryable(boolean retryable);
    }

    /**
     * Last stage: the optional fields may be set in any order and any number of times, with the
     * last call winning, before build.
     */
    public interface _FinalStage {
        ApiError build();

        _FinalStage requestId(Optional<String> requestId);

        _FinalStage requestId(String requestId);

        _FinalStage docUrl(Optional<String> docUrl);

        _FinalStage docUrl(String docUrl);
    }
}
