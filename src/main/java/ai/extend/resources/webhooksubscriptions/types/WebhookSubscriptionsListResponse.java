/*
 * Holds one page of webhook subscriptions from a list call: a success flag, the subscriptions, an
 * optional next-page cursor, and any extra JSON keys. Jackson deserializes through the nested
 * Builder, setting properties by key and then calling build(). In Java, success is the only
 * required step. After it, the list can be replaced or appended to, and the cursor set, in any
 * order. An absent list or cursor falls back to the builder's defaults of an empty list and
 * Optional.empty().
 */
package ai.extend.resources.webhooksubscriptions.types;

import ai.extend.types.WebhookSubscription;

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
 * With NON_ABSENT, serialization drops an empty nextPageToken rather than emitting null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WebhookSubscriptionsListResponse.Builder.class
)
public final class WebhookSubscriptionsListResponse {
    /**
     * A primitive field, so it defaults to false when the builder never receives success.
     */
    private final boolean success;

    /**
     * Built from the builder's list, which starts empty, so it is never null after build(). Its
     * order follows the order in which subscriptions were set or added.
     */
    private final List<WebhookSubscription> webhookSubscriptions;

    /**
     * Empty when no token reached the builder, whether the key was absent or explicitly null in
     * the JSON.
     */
    private final Optional<String> nextPageToken;

    /**
     * Holds unrecognised JSON keys gathered by the Builder's any-setter, and is left out of equals
     * and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private WebhookSubscriptionsListResponse(boolean success,
            List<WebhookSubscription> webhookSubscriptions, Optional<String> nextPageToken,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.webhookSubscriptions = webhookSubscriptions;
        this.nextPageToken = nextPageToken;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("webhookSubscriptions")
    public List<WebhookSubscription> getWebhookSubscriptions() {
        return webhookSubscriptions;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookSubscriptionsListResponse && equalTo((WebhookSubscriptionsListResponse) other);
    }

    /**
     * Each extra entry is serialized at the top level beside the declared properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WebhookSubscriptionsListResponse other) {
        // Equality covers success, the subscriptions in order and the token; additionalProperties are ignored.
        return success == other.success && webhookSubscriptions.equals(other.webhookSubscriptions) && nextPageToken.equals(other.nextPageToken);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes exactly the fields that equalTo compares, so objects that differ only in extra
        // properties still share a hash code.
        return Objects.hash(this.success, this.webhookSubscriptions, this.nextPageToken);
    }

    @java.lang.Override
    public String toString() {
        return ai.extend.core.ObjectMappers.stringify(this);
    }

    public static SuccessStage builder() {
        return new Builder();
    }

    /**
     * Unmatched JSON keys are routed to the additionalProperties any-setter.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, _FinalStage {
        private boolean success;

        /**
         * A JSON body lacking nextPageToken leaves this default, and Nulls.SKIP on the Optional
         * setter keeps it on an explicit null too.
         */
        private Optional<String> nextPageToken = Optional.empty();

        /**
         * A mutable working list, handed as the same object to the response by build().
         */
        private List<WebhookSubscription> webhookSubscriptions = new ArrayList<>();

        /**
         * Receives one entry per JSON key with no matching setter.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the three declared fields. webhookSubscriptions replaces any subscriptions already added, and
         * additional properties are not copied.
         */
        @java.lang.Override
        public Builder from(WebhookSubscriptionsListResponse other) {
            success(other.getSuccess());
            webhookSubscriptions(other.getWebhookSubscriptions());
            nextPageToken(other.getNextPageToken());
            return this;
        }

        /**
         * Returns _FinalStage directly, so success(false).build() already yields a valid response
         * with an empty list and no token.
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
            // Wraps the string with ofNullable, so passing null clears the cursor to
            // Optional.empty() instead of storing null.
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
            // Jackson binds the JSON nextPageToken key to this overload, and the Optional is
            // stored as passed.
            this.nextPageToken = nextPageToken;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllWebhookSubscriptions(List<WebhookSubscription> webhookSubscriptions) {
            // Appends in list order and skips a null list. For example, with [s1] already present,
            // addAllWebhookSubscriptions([s2, s3]) leaves [s1, s2, s3].
            if (webhookSubscriptions != null) {
                this.webhookSubscriptions.addAll(webhookSubscriptions);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addWebhookSubscriptions(WebhookSubscription webhookSubscriptions) {
            // Adds one subscription at the end without touching earlier entries.
            this.webhookSubscriptions.add(webhookSubscriptions);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "webhookSubscriptions",
                nulls = Nulls.SKIP
        )
        public _FinalStage webhookSubscriptions(List<WebhookSubscription> webhookSubscriptions) {
            // Replaces rather than appends: clearing first means a later call, or from(), drops subscriptions
            // added earlier. Null leaves the list empty, and Nulls.SKIP keeps a JSON null from reaching
            // here.
            this.webhookSubscriptions.clear();
            if (webhookSubscriptions != null) {
                this.webhookSubscriptions.addAll(webhookSubscriptions);
            }
            return this;
        }

        @java.lang.Override
        public WebhookSubscriptionsListResponse build() {
            // Needs no validation here, since only success is required and it cannot be null.
            return new WebhookSubscriptionsListResponse(success, webhookSubscriptions, nextPageToken, additionalProperties);
        }
    }

    /**
     * Entry stage: only success or from() can be called before the optional setters appear.
     */
    public interface SuccessStage {
        _FinalStage success(boolean success);

        Builder from(WebhookSubscriptionsListResponse other);
    }

    /**
     * Each optional setter here returns this same stage, so calls can repeat and mix in any order
     * before build().
     */
    public interface _FinalStage {
        WebhookSubscriptionsListResponse build();

        _FinalStage webhookSubscriptions(List<WebhookSubscription> webhookSubscriptions);

        _FinalStage addWebhookSubscriptions(WebhookSubscription webhookSubscriptions);

        _FinalStage addAllWebhookSubscriptions(List<WebhookSubscription> webhookSubscriptions);

        _FinalStage nextPageToken(Optional<String> nextPageToken);

        _FinalStage nextPageToken(String nextPageToken);
    }
}
