/*
 * Result of deleting a parser run: a success flag, the id of the deleted run and a message, plus
 * any extra JSON properties. Callers build instances through a staged builder whose interfaces
 * force the order success, then parserRunId, then message, before build is reachable. Jackson
 * deserializes through the same concrete Builder class, so it calls the @JsonSetter methods in
 * whatever order the JSON fields arrive. equals and hashCode cover only the three named fields.
 */
package ai.extend.resources.parserrun.types;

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
@JsonDeserialize(builder = ParserRunDeleteResponse.Builder.class)
public final class ParserRunDeleteResponse {
    /**
     * Primitive, so a JSON body without success deserializes to false rather than failing.
     */
    private final boolean success;

    private final String parserRunId;

    private final String message;

    private final Map<String, Object> additionalProperties;

    private ParserRunDeleteResponse(
            boolean success, String parserRunId, String message, Map<String, Object> additionalProperties) {
        this.success = success;
        this.parserRunId = parserRunId;
        this.message = message;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("parserRunId")
    public String getParserRunId() {
        return parserRunId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParserRunDeleteResponse && equalTo((ParserRunDeleteResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParserRunDeleteResponse other) {
        // Ignores additionalProperties: two responses with the same success, id and message are
        // equal even if their extra fields differ.
        return success == other.success && parserRunId.equals(other.parserRunId) && message.equals(other.message);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.success, this.parserRunId, this.message);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returned as SuccessStage, so only success(...) or from(...) is offered first; for example,
     * builder().success(true).parserRunId(id).message(msg).build() is the one full chain.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        ParserRunIdStage success(boolean success);

        /**
         * Returns the concrete Builder, which skips the staging because a copied object already
         * supplies every required field.
         */
        Builder from(ParserRunDeleteResponse other);
    }

    public interface ParserRunIdStage {
        MessageStage parserRunId(@NotNull String parserRunId);
    }

    public interface MessageStage {
        _FinalStage message(@NotNull String message);
    }

    public interface _FinalStage {
        ParserRunDeleteResponse build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements SuccessStage, ParserRunIdStage, MessageStage, _FinalStage {
        private boolean success;

        private String parserRunId;

        private String message;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ParserRunDeleteResponse other) {
            // Runs the setters in stage order, so a source holding a null id or message fails here
            // with the setters' NullPointerException.
            success(other.getSuccess());
            parserRunId(other.getParserRunId());
            message(other.getMessage());
            return this;
        }

        /**
         * <p>Success status</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("success")
        public ParserRunIdStage success(boolean success) {
            this.success = success;
            return this;
        }

        /**
         * <p>The deleted parser run ID</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("parserRunId")
        public MessageStage parserRunId(@NotNull String parserRunId) {
            // Rejects null eagerly with a NullPointerException that names the field, so a builder
            // cannot reach MessageStage holding a null id.
            this.parserRunId = Objects.requireNonNull(parserRunId, "parserRunId must not be null");
            return this;
        }

        /**
         * <p>Message returned for the deletion</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("message")
        public _FinalStage message(@NotNull String message) {
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        @java.lang.Override
        public ParserRunDeleteResponse build() {
            // The additionalProperties map moves into the response by reference, not as a copy.
            return new ParserRunDeleteResponse(success, parserRunId, message, additionalProperties);
        }
    }
}
