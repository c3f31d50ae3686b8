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

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Null fields are left out of the written JSON. Reading goes through the staged Builder, not
 * through a constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WebhookSubscription.Builder.class)
public final class WebhookSubscription {
    private final String id;

    private final String webhookEndpointId;

    private final WebhookSubscriptionResourceType resourceType;

    private final String resourceId;

    private final List<WebhookSubscriptionEventType> enabledEvents;

    private final OffsetDateTime createdAt;

    private final Map<String, Object> additionalProperties;

    /**
     * Stores the references it is given without copying. build() passes the builder's own list and
     * map, so use each builder for one build only: later calls on it would change this instance
     * too.
     */
    private WebhookSubscription(
            String id,
            String webhookEndpointId,
            WebhookSubscriptionResourceType resourceType,
            String resourceId,
            List<WebhookSubscriptionEventType> enabledEvents,
            OffsetDateTime createdAt,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.webhookEndpointId = webhookEndpointId;
        this.resourceType = resourceType;
        this.resourceId = resourceId;
        this.enabledEvents = enabledEvents;
        this.createdAt = createdAt;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Always written as "webhook_subscription". No field backs it, so it plays no part in equals
     * or hashCode.
     */
    @JsonProperty("object")
    public String getObject() {
        return "webhook_subscription";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("webhookEndpointId")
    public String getWebhookEndpointId() {
        return webhookEndpointId;
    }

    @JsonProperty("resourceType")
    public WebhookSubscriptionResourceType getResourceType() {
        return resourceType;
    }

    @JsonProperty("resourceId")
    public String getResourceId() {
        return resourceId;
    }

    /**
     * @return The events that are enabled for this subscription.
     */
    @JsonProperty("enabledEvents")
    public List<WebhookSubscriptionEventType> getEnabledEvents() {
        return enabledEvents;
    }

    /**
     * @return The time this webhook subscription was created.
     */
    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookSubscription && equalTo((WebhookSubscription) other);
    }

    /**
     * Each entry is written as a top-level JSON property next to the named ones. This is the
     * builder's map, not a copy.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the six named fields only. additionalProperties and the fixed object value are
     * ignored, so two subscriptions that differ only in extra JSON properties are equal.
     */
    private boolean equalTo(WebhookSubscription other) {
        return id.equals(other.id)
                && webhookEndpointId.equals(other.webhookEndpointId)
                && resourceType.equals(other.resourceType)
                && resourceId.equals(other.resourceId)
                && enabledEvents.equals(other.enabledEvents)
                && createdAt.equals(other.createdAt);
    }

    @java.lang.Override
    public int hashCode() {
        // Must hash the same fields that equalTo compares, or equal objects could land in
        // different hash buckets.
        return Objects.hash(id, webhookEndpointId, resourceType, resourceId, enabledEvents, createdAt);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The stages force the order id, webhookEndpointId, resourceType, resourceId, createdAt. Only
     * after createdAt can enabledEvents be set or build() be called.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Unrecognised JSON properties go into the any-setter map instead of failing the read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements IdStage, WebhookEndpointIdStage, ResourceTypeStage, ResourceIdStage, CreatedAtStage, _FinalStage {
        private String id;

        private String webhookEndpointId;

        private WebhookSubscriptionResourceType resourceType;

        private String resourceId;

        private OffsetDateTime createdAt;

        /**
         * Starts empty, so a subscription built without any event calls has an empty list, never
         * null.
         */
        private List<WebhookSubscriptionEventType> enabledEvents = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Returns the full Builder, so the staged order no longer applies. The source's
         * additionalProperties are not carried over, and enabledEvents replaces whatever this
         * builder already held.
         */
        @java.lang.Override
        public Builder from(WebhookSubscription other) {
            id(other.getId());
            webhookEndpointId(other.getWebhookEndpointId());
            resourceType(other.getResourceType());
            resourceId(other.getResourceId());
            enabledEvents(other.getEnabledEvents());
            createdAt(other.getCreatedAt());
            return this;
        }

        /**
         * <p>The unique ID for the webhook subscription.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public WebhookEndpointIdStage id(@NotNull String id) {
            // A null id, whether from code or from a JSON null, throws NullPointerException with
            // this message. The other required setters behave the same way.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>The webhook endpoint for this subscription.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("webhookEndpointId")
        public ResourceTypeStage webhookEndpointId(@NotNull String webhookEndpointId) {
            this.webhookEndpointId = Objects.requireNonNull(webhookEndpointId, "webhookEndpointId must not be null");
            return this;
        }

        /**
         * <p>The resource type.</p>
         * <p>We currently support these resource types:</p>
         * <ul>
         * <li><code>splitter</code></li>
         * <li><code>workflow</code></li>
         * <li><code>extractor</code></li>
         * <li><code>classifier</code></li>
         * </ul>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("resourceType")
        public ResourceIdStage resourceType(@NotNull WebhookSubscriptionResourceType resourceType) {
            this.resourceType = Objects.requireNonNull(resourceType, "resourceType must not be null");
            return this;
        }

        /**
         * <p>The resource ID.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("resourceId")
        public CreatedAtStage resourceId(@NotNull String resourceId) {
            this.resourceId = Objects.requireNonNull(resourceId, "resourceId must not be null");
            return this;
        }

        /**
         * <p>The time this webhook subscription was created.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("createdAt")
        public _FinalStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * <p>Adds elements to
         * <code>enabledEvents</code>
         * collection.</p>
         * <p>The events that are enabled for this subscription.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addAllEnabledEvents(List<WebhookSubscriptionEventType> enabledEvents) {
            // A null list is ignored. Elements are appended after any already present.
            if (enabledEvents != null) {
                this.enabledEvents.addAll(enabledEvents);
            }
            return this;
        }

        /**
         * <p>Adds an element to
         * <code>enabledEvents</code>
         * collection.</p>
         * <p>The events that are enabled for this subscription.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addEnabledEvents(WebhookSubscriptionEventType enabledEvents) {
            this.enabledEvents.add(enabledEvents);
            return this;
        }

        /**
         * <p>Sets the entire
         * <code>enabledEvents</code>
         * collection.
         * Only use this if you already have the collection of enabledEvents.
         * Otherwise, use {@code addEnabledEvents(WebhookSubscriptionEventType)} to add each item to the collection.</p>
         * <p>The events that are enabled for this subscription.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "enabledEvents",
                nulls = Nulls.SKIP)
        public _FinalStage enabledEvents(List<WebhookSubscriptionEventType> enabledEvents) {
            // Clearing first makes this a replace, not an append. Calling it twice keeps only the
            // second list, and a null argument leaves the list empty. With Nulls.SKIP a JSON null
            // never reaches this method, so the list keeps its current contents.
            this.enabledEvents.clear();
            if (enabledEvents != null) {
                this.enabledEvents.addAll(enabledEvents);
            }
            return this;
        }

        @java.lang.Override
        public WebhookSubscription build() {
            return new WebhookSubscription(
                    id, webhookEndpointId, resourceType, resourceId, enabledEvents, createdAt, additionalProperties);
        }
    }

    /**
     * Optional steps, open only once every required field is set. Each returns the same stage, so
     * they can be chained any number of times before build().
     */
    public interface _FinalStage {
        WebhookSubscription build();

        _FinalStage enabledEvents(List<WebhookSubscriptionEventType> enabledEvents);

        _FinalStage addEnabledEvents(WebhookSubscriptionEventType enabledEvents);

        _FinalStage addAllEnabledEvents(List<WebhookSubscriptionEventType> enabledEvents);
    }

    public interface CreatedAtStage {
        /**
         * <p>The time this webhook subscription was created.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface ResourceIdStage {
        /**
         * <p>The resource ID.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        CreatedAtStage resourceId(@NotNull String resourceId);
    }

    public interface ResourceTypeStage {
        /**
         * <p>The resource type.</p>
         * <p>We currently support these resource types:</p>
         * <ul>
         * <li><code>splitter</code></li>
         * <li><code>workflow</code></li>
         * <li><code>extractor</code></li>
         * <li><code>classifier</code></li>
         * </ul>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        ResourceIdStage resourceType(@NotNull WebhookSubscriptionResourceType resourceType);
    }

    public interface WebhookEndpointIdStage {
        /**
         * <p>The webhook endpoint for this subscription.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        ResourceTypeStage webhookEndpointId(@NotNull String webhookEndpointId);
    }

    public interface IdStage {
        /**
         * <p>The unique ID for the webhook subscription.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        WebhookEndpointIdStage id(@NotNull String id);

        Builder from(WebhookSubscription other);
    }
}
