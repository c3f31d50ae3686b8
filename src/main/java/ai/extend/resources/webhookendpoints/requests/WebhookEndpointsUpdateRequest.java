/*
 * Gathers the optional fields of a webhook endpoint update: url, name, status, enabledEvents and
 * advancedOptions. Only the present ones are written to JSON, so an empty field is omitted rather
 * than sent as null. Instances are immutable and come only from the Builder, which Jackson also
 * drives through its @JsonSetter methods. The workspace id stays out of the JSON. Equality and
 * hashing cover the six typed fields but not the extra-properties map.
 */
package ai.extend.resources.webhookendpoints.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.WebhookAdvancedOptions;
import ai.extend.types.WebhookEndpointEventType;
import ai.extend.types.WebhookEndpointStatus;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * With NON_ABSENT, a request built with only name set serializes to just {"name": ...}, and url,
 * status, enabledEvents and advancedOptions are left out.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WebhookEndpointsUpdateRequest.Builder.class)
public final class WebhookEndpointsUpdateRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<String> url;

    private final Optional<String> name;

    private final Optional<WebhookEndpointStatus> status;

    /**
     * An empty list here is still present, unlike Optional.empty(), so NON_ABSENT keeps it and it
     * is written as [].
     */
    private final Optional<List<WebhookEndpointEventType>> enabledEvents;

    private final Optional<WebhookAdvancedOptions> advancedOptions;

    /**
     * Collects keys that match no builder setter, via the builder's any-setter, and emits them
     * again through the any-getter. Its contents are ignored by equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private WebhookEndpointsUpdateRequest(
            Optional<String> extendWorkspaceId,
            Optional<String> url,
            Optional<String> name,
            Optional<WebhookEndpointStatus> status,
            Optional<List<WebhookEndpointEventType>> enabledEvents,
            Optional<WebhookAdvancedOptions> advancedOptions,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.url = url;
        this.name = name;
        this.status = status;
        this.enabledEvents = enabledEvents;
        this.advancedOptions = advancedOptions;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("url")
    public Optional<String> getUrl() {
        return url;
    }

    @JsonProperty("name")
    public Optional<String> getName() {
        return name;
    }

    @JsonProperty("status")
    public Optional<WebhookEndpointStatus> getStatus() {
        return status;
    }

    @JsonProperty("enabledEvents")
    public Optional<List<WebhookEndpointEventType>> getEnabledEvents() {
        return enabledEvents;
    }

    @JsonProperty("advancedOptions")
    public Optional<WebhookAdvancedOptions> getAdvancedOptions() {
        return advancedOptions;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEndpointsUpdateRequest
                && equalTo((WebhookEndpointsUpdateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * enabledEvents is compared with list equality, so the same events in a different order make
     * two requests unequal.
     */
    private boolean equalTo(WebhookEndpointsUpdateRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && url.equals(other.url)
                && name.equals(other.name)
                && status.equals(other.status)
                && enabledEvents.equals(other.enabledEvents)
                && advancedOptions.equals(other.advancedOptions);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(extendWorkspaceId, url, name, status, enabledEvents, advancedOptions);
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
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<String> url = Optional.empty();

        private Optional<String> name = Optional.empty();

        private Optional<WebhookEndpointStatus> status = Optional.empty();

        private Optional<List<WebhookEndpointEventType>> enabledEvents = Optional.empty();

        private Optional<WebhookAdvancedOptions> advancedOptions = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {}

        /**
         * Copies the six typed fields but not additionalProperties, so extra keys from other are
         * dropped in the copy.
         */
        public Builder from(WebhookEndpointsUpdateRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            url(other.getUrl());
            name(other.getName());
            status(other.getStatus());
            enabledEvents(other.getEnabledEvents());
            advancedOptions(other.getAdvancedOptions());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Nulls.SKIP keeps the default empty on an explicit JSON null, so {"url": null} builds the
         * same request as omitting url, and url is then left out when re-serialized.
         */
        @JsonSetter(value = "url", nulls = Nulls.SKIP)
        public Builder url(Optional<String> url) {
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            this.url = Optional.ofNullable(url);
            return this;
        }

        @JsonSetter(value = "name", nulls = Nulls.SKIP)
        public Builder name(Optional<String> name) {
            this.name = name;
            return this;
        }

        public Builder name(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        @JsonSetter(value = "status", nulls = Nulls.SKIP)
        public Builder status(Optional<WebhookEndpointStatus> status) {
            this.status = status;
            return this;
        }

        public Builder status(WebhookEndpointStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        @JsonSetter(value = "enabledEvents", nulls = Nulls.SKIP)
        public Builder enabledEvents(Optional<List<WebhookEndpointEventType>> enabledEvents) {
            this.enabledEvents = enabledEvents;
            return this;
        }

        /**
         * A null list becomes empty, so the field is omitted. A non-null list is wrapped by
         * reference, so later changes to it show up in the built request.
         */
        public Builder enabledEvents(List<WebhookEndpointEventType> enabledEvents) {
            this.enabledEvents = Optional.ofNullable(enabledEvents);
            return this;
        }

        @JsonSetter(value = "advancedOptions", nulls = Nulls.SKIP)
        public Builder advancedOptions(Optional<WebhookAdvancedOptions> advancedOptions) {
            this.advancedOptions = advancedOptions;
            return this;
        }

        /**
         * ofNullable maps a null argument to empty, while the Optional overload above stores
         * whatever Optional it receives.
         */
        public Builder advancedOptions(WebhookAdvancedOptions advancedOptions) {
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        /**
         * The built request takes the builder's own additionalProperties map rather than a copy,
         * so the two share it.
         */
        public WebhookEndpointsUpdateRequest build() {
            return new WebhookEndpointsUpdateRequest(
                    extendWorkspaceId, url, name, status, enabledEvents, advancedOptions, additionalProperties);
        }
    }
}
