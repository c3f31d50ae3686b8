/*
 * Holds one page of webhook endpoints from a list call: a success flag, the endpoints, an optional
 * cursor for the next page, and any extra JSON keys. Jackson fills the nested Builder by key and
 * then calls build(). Java callers must set success first and can then set, append to or replace
 * the list and the cursor in any order before build(). Keys missing from the JSON fall back to the
 * builder's defaults, an empty list and an empty Optional.
 */
package ai.extend.resources.webhookendpoints.types;

import ai.extend.types.WebhookEndpoint;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * NON_ABSENT leaves an empty nextPageToken out of serialized output instead of writing null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WebhookEndpointsListResponse.Builder.class
)
public final class WebhookEndpointsListResponse {
    private final boolean success;

    /**
     * Starts as the builder's empty list, so an object built by the Builder never has a null list.
     * Its order follows the order of the setter and add calls.
     */
    private final List<WebhookEndpoint> webhookEndpoints;

    /**
     * Empty when the builder received no token, for example when the JSON key was missing or null.
     */
    private final Optional<String> nextPageToken;

    private final Map<String, Object> additionalProperties;

    private WebhookEndpointsListResponse(boolean success,
            List<WebhookEndpoint> webhookEndpoints, Optional<String> nextPageToken,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.webhookEndpoints = webhookEndpoints;
        this.nextPageToken = nextPageToken;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("webhookEndpoints")
    public List<WebhookEndpoint> getWebhookEndpoints() {
        return webhookEndpoints;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEndpointsListResponse && equalTo((WebhookEndpointsListResponse) other);
    }

    /**
     * Jackson writes extra keys beside success, webhookEndpoints and nextPageToken, not as a
     * nested object.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WebhookEndpointsListResponse other) {
        // Equality covers success, the endpoints in order and the token; additionalProperties are ignored.
        return success == other.success && webhookEndpoints.equals(other.webhookEndpoints) && nextPageToken.equals(other.nextPageToken);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same three fields as equalTo, so hashCode stays consistent with equals.
        return Objects.hash(this.success, this.webhookEndpoints, this.nextPageToken);
    }

    @java.lang.Override
    public String toString() {
        return ai.extend.core.ObjectMappers.stringify(this);
    }

    public static SuccessStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, _FinalStage {
        private boolean success;

        /**
         * This default is what a JSON body without nextPageToken yields. The Nulls.SKIP setter
         * also leaves it in place on an explicit null.
         */
        private Optional<String> nextPageToken = Optional.empty();

        /**
         * A working list that build() passes into the response as the same object.
         */
        private List<WebhookEndpoint> webhookEndpoints = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the three declared fields. webhookEndpoints replaces any endpoints already added, and
         * additional properties are not copied.
         */
        @java.lang.Override
        public Builder from(WebhookEndpointsListResponse other) {
            success(other.getSuccess());
            webhookEndpoints(other.getWebhookEndpoints());
            nextPageToken(other.getNextPageToken());
            return this;
        }

        /**
         * Success is the only required stage, because this setter returns _FinalStage directly.
         * For example, success(true).build() gives a response with no endpoints and no token.
         */
        @java.lang.Override
        @JsonSetter("success")
        public _FinalStage success(boolean success) {
            this.success = success;
            return this;
        }

        /**
         * <p>Cursor token for fetching the next page of results.</p>
         */
        @java.lang.Override
        public _FinalStage nextPageToken(String nextPageToken) {
            // ofNullable turns a null argument into Optional.empty(), so nextPageToken((String)
            // null) leaves the cursor absent.
            this.nextPageToken = Optional.ofNullable(nextPageToken);
            return this;
        }

        /**
         * <p>Cursor token for fetching the next page of results.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "nextPageToken",
                nulls = Nulls.SKIP
        )
        public _FinalStage nextPageToken(Optional<String> nextPageToken) {
            // Stores the Optional exactly as given. Jackson binds the JSON nextPageToken key to
            // this overload.
            this.nextPageToken = nextPageToken;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllWebhookEndpoints(List<WebhookEndpoint> webhookEndpoints) {
            // Appends after what is already there, and a null list is ignored. For example,
            // webhookEndpoints([a, b]) followed by addAllWebhookEndpoints([c]) gives [a, b, c].
            if (webhookEndpoints != null) {
                this.webhookEndpoints.addAll(webhookEndpoints);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addWebhookEndpoints(WebhookEndpoint webhookEndpoints) {
            // Appends a single endpoint to the end of the list.
            this.webhookEndpoints.add(webhookEndpoints);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "webhookEndpoints",
                nulls = Nulls.SKIP
        )
        public _FinalStage webhookEndpoints(List<WebhookEndpoint> webhookEndpoints) {
            // Replaces rather than appends: clearing first means a later call, or from(), drops endpoints
            // added earlier. Null leaves the list empty, and Nulls.SKIP keeps a JSON null from reaching
            // here.
            this.webhookEndpoints.clear();
            if (webhookEndpoints != null) {
                this.webhookEndpoints.addAll(webhookEndpoints);
            }
            return this;
        }

        @java.lang.Override
        public WebhookEndpointsListResponse build() {
            return new WebhookEndpointsListResponse(success, webhookEndpoints, nextPageToken, additionalProperties);
        }
    }

    /**
     * The first stage offers only success or from(), and the optional setters become available
     * after one of them.
     */
    public interface SuccessStage {
        _FinalStage success(boolean success);

        Builder from(WebhookEndpointsListResponse other);
    }

    /**
     * Every optional setter returns this same stage, so they can be chained in any order and
     * repeated before build().
     */
    public interface _FinalStage {
        WebhookEndpointsListResponse build();

        _FinalStage webhookEndpoints(List<WebhookEndpoint> webhookEndpoints);

        _FinalStage addWebhookEndpoints(WebhookEndpoint webhookEndpoints);

        _FinalStage addAllWebhookEndpoints(List<WebhookEndpoint> webhookEndpoints);

        _FinalStage nextPageToken(Optional<String> nextPageToken);

        _FinalStage nextPageToken(String nextPageToken);
    }
}
