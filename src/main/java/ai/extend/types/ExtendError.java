/*
 * Holds an error report with three required strings, a retry flag and any unrecognized keys, read
 * from and written to JSON. Construction is staged: builder() returns a CodeStage, and each setter
 * returns the next interface in the order code, message, requestId, retryable. So build() is
 * reachable in Java only after all four are set in that order. Jackson uses the concrete Builder
 * directly and calls setters per key in whatever order the keys appear, so the stage interfaces
 * constrain only Java callers.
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

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ExtendError.Builder.class
)
public final class ExtendError {
    private final String code;

    private final String message;

    private final String requestId;

    /**
     * A primitive, so it has no absent state: NON_ABSENT always writes it, and a body without the
     * key yields false.
     */
    private final boolean retryable;

    private final Map<String, Object> additionalProperties;

    private ExtendError(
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

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("requestId")
    public String getRequestId() {
        return requestId;
    }

    @JsonProperty("retryable")
    public boolean getRetryable() {
        return retryable;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtendError && equalTo((ExtendError) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ExtendError other) {
        // The strings are compared null-safely, since a deserialized body may omit a key and so
        // skip its stage setter.
        return Objects.equals(code, other.code) && Objects.equals(message, other.message) && Objects.equals(requestId, other.requestId) && retryable == other.retryable;
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same four fields that equalTo compares; Objects.hash accepts the null strings
        // that a partial body can leave.
        return Objects.hash(this.code, this.message, this.requestId, this.retryable);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as its first stage, so only code(...) or from(...) can be called
     * next.
     */
    public static CodeStage builder() {
        return new Builder();
    }

    public interface CodeStage {
        MessageStage code(@NotNull String code);

        /**
         * Declared on the first stage but returns the full Builder, so after from, every stage
         * method and build() are available at once.
         */
        Builder from(ExtendError other);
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
        ExtendError build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements CodeStage, MessageStage, RequestIdStage, RetryableStage, _FinalStage {
        private String code;

        private String message;

        private String requestId;

        private boolean retryable;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(ExtendError other) {
            // Each copied string goes through its null-rejecting setter, so copying an error whose
            // strings are null throws NullPointerException at the first such field.
            code(other.getCode());
            message(other.getMessage());
            requestId(other.getRequestId());
            retryable(other.getRetryable());
            return this;
        }

        /**
         * <p>Error code suitable for programmatic handling.</p>
         */
        @java.lang.Override
        @JsonSetter("code")
        public MessageStage code(@NotNull String code) {
            // A null passed here is rejected at once.
            this.code = Objects.requireNonNull(code, "code must not be null");
            return this;
        }

        /**
         * <p>Human-readable description of the error.</p>
         */
        @java.lang.Override
        @JsonSetter("message")
        public RequestIdStage message(@NotNull String message) {
            // Same rule as code: a null message throws NullPointerException naming the field
            // before any state changes.
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        /**
         * <p>The request identifier.</p>
         */
        @java.lang.Override
        @JsonSetter("requestId")
        public RetryableStage requestId(@NotNull String requestId) {
            this.requestId = Objects.requireNonNull(requestId, "requestId must not be null");
            return this;
        }

        /**
         * <p>Whether the client can safely retry the same request.</p>
         */
        @java.lang.Override
        @JsonSetter("retryable")
        public _FinalStage retryable(boolean retryable) {
            // No check is needed for a primitive; the returned _FinalStage offers only build().
            this.retryable = retryable;
            return this;
        }

        @java.lang.Override
        public ExtendError build() {
            // Hands over the map filled by the any-setter along with the four fields; only Java
            // callers are forced through every stage before reaching this point.
            return new ExtendError(code, message, requestId, retryable, additionalProperties);
        }
    }
}
