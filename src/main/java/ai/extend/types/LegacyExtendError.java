package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable error body. The builder requires code, message, requestId and retryable, in that
 * order, before build is reachable.
 */
@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = LegacyExtendError.Builder.class
)
public final class LegacyExtendError {
    private final String code;

    private final String message;

    private final String requestId;

    private final boolean retryable;

    private final Map<String, Object> additionalProperties;

    private LegacyExtendError(
            String code,
            String message,
            String requestId,
            boolean retryable,
            Map<String, Object> additionalProperties) {
        this.code = code;
        this.message = message;
        this.requestId = requestId;
        this.retryable = retryable;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Error code
     */
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * @return Error message
     */
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * @return Unique request identifier
     */
    @JsonProperty("requestId")
    public String getRequestId() {
        return requestId;
    }

    /**
     * @return Whether the request can be retried
     */
    @JsonProperty("retryable")
    public boolean getRetryable() {
        return retryable;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LegacyExtendError && equalTo((LegacyExtendError) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * The four declared fields decide equality, and additionalProperties do not. code, message and
     * requestId are compared null-safely, since a deserialized body may omit a key and so skip its
     * stage setter.
     */
    private boolean equalTo(LegacyExtendError other) {
        return Objects.equals(code, other.code)
                && Objects.equals(message, other.message)
                && Objects.equals(requestId, other.requestId)
                && retryable == other.retryable;
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.code, this.message, this.requestId, this.retryable);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static CodeStage builder() {
        return new Builder();
    }

    /**
     * from sits on the first stage and returns the full Builder, bypassing the ordered stages.
     */
    public interface CodeStage {
        MessageStage code(@NotNull String code);

        Builder from(LegacyExtendError other);
    }

    public interface MessageStage {
        RequestIdStage message(@NotNull String message);
    }

    public interface RequestIdStage {
        RetryableStage requestId(@NotNull String requestId);
    }

    public interface RetryableStage {
        _FinalStage retryable(boolean retryable);
    }

    public interface _FinalStage {
        LegacyExtendError build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements CodeStage, MessageStage, RequestIdStage, RetryableStage, _FinalStage {
        private String code;

        private String message;

        private String requestId;

        /**
         * Primitive boolean. If the JSON has no retryable key, the value stays false.
         */
        private boolean retryable;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(LegacyExtendError other) {
            // Goes through the setters, so a null code, message or requestId in other throws
            // NullPointerException. additionalProperties are not copied.
            code(other.getCode());
            message(other.getMessage());
            requestId(other.getRequestId());
            retryable(other.getRetryable());
            return this;
        }

        /**
         * <p>Error code</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("code")
        public MessageStage code(@NotNull String code) {
            // Fails when the value is set, with the field named in the message.
            this.code = Objects.requireNonNull(code, "code must not be null");
            return this;
        }

        /**
         * <p>Error message</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("message")
        public RequestIdStage message(@NotNull String message) {
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        /**
         * <p>Unique request identifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("requestId")
        public RetryableStage requestId(@NotNull String requestId) {
            this.requestId = Objects.requireNonNull(requestId, "requestId must not be null");
            return this;
        }

        /**
         * <p>Whether the request can be retried</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("retryable")
        public _FinalStage retryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }

        @java.lang.Override
        public LegacyExtendError build() {
            return new LegacyExtendError(code, message, requestId, retryable, additionalProperties);
        }
    }
}
