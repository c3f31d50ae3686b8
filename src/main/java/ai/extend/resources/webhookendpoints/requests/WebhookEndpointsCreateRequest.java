package ai.extend.resources.webhookendpoints.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.WebhookAdvancedOptions;
import ai.extend.types.WebhookEndpointEventType;
import ai.extend.types.WebhookEndpointStatus;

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

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves out nulls and empty Optionals when serializing, so an unset status or
 * advancedOptions is simply absent from the JSON. An empty enabledEvents list is not absent and is
 * still written as [].
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WebhookEndpointsCreateRequest.Builder.class
)
public final class WebhookEndpointsCreateRequest {
    private final String url;

    private final String name;

    private final Optional<WebhookEndpointStatus> status;

    private final List<WebhookEndpointEventType> enabledEvents;

    private final String apiVersion;

    private final Optional<WebhookAdvancedOptions> advancedOptions;

    private final Map<String, Object> additionalProperties;

    private WebhookEndpointsCreateRequest(
            String url,
            String name,
            Optional<WebhookEndpointStatus> status,
            List<WebhookEndpointEventType> enabledEvents,
            String apiVersion,
            Optional<WebhookAdvancedOptions> advancedOptions,
            Map<String, Object> additionalProperties) {
        this.url = url;
        this.name = name;
        this.status = status;
        this.enabledEvents = enabledEvents;
        this.apiVersion = apiVersion;
        this.advancedOptions = advancedOptions;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The HTTP endpoint that webhook events are sent to.
     */
    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    /**
     * @return A name for this webhook endpoint.
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @return Status of the webhook endpoint.
     */
    @JsonProperty("status")
    public Optional<WebhookEndpointStatus> getStatus() {
        return status;
    }

    /**
     * @return An array of enabled events that this endpoint receives.
     */
    @JsonProperty("enabledEvents")
    public List<WebhookEndpointEventType> getEnabledEvents() {
        return enabledEvents;
    }

    /**
     * @return The version of the API to use for this webhook endpoint.
     */
    @JsonProperty("apiVersion")
    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * @return Advanced options for this webhook endpoint.
     */
    @JsonProperty("advancedOptions")
    public Optional<WebhookAdvancedOptions> getAdvancedOptions() {
        return advancedOptions;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEndpointsCreateRequest && equalTo((WebhookEndpointsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WebhookEndpointsCreateRequest other) {
        // url, name and apiVersion are dereferenced directly. The staged builder only exposes
        // build() after each has passed requireNonNull. additionalProperties is deliberately left
        // out of the comparison.
        return url.equals(other.url)
                && name.equals(other.name)
                && status.equals(other.status)
                && enabledEvents.equals(other.enabledEvents)
                && apiVersion.equals(other.apiVersion)
                && advancedOptions.equals(other.advancedOptions);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same six fields as equalTo, so equal requests hash alike.
        return Objects.hash(this.url, this.name, this.status, this.enabledEvents, this.apiVersion, this.advancedOptions);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returning UrlStage fixes the order at compile time: url, then name, then apiVersion. Only
     * after that do the optional setters and build() become available.
     */
    public static UrlStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements UrlStage, NameStage, ApiVersionStage, _FinalStage {
        private String url;

        private String name;

        private String apiVersion;

        private Optional<WebhookAdvancedOptions> advancedOptions = Optional.empty();

        private List<WebhookEndpointEventType> enabledEvents = new ArrayList<>();

        private Optional<WebhookEndpointStatus> status = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(WebhookEndpointsCreateRequest other) {
            url(other.getUrl());
            name(other.getName());
            status(other.getStatus());
            enabledEvents(other.getEnabledEvents());
            apiVersion(other.getApiVersion());
            advancedOptions(other.getAdvancedOptions());
            return this;
        }

        /**
         * <p>The HTTP endpoint that webhook events are sent to.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("url")
        public NameStage url(@NotNull String url) {
            // requireNonNull rejects null right here with a named message, so it never fails later
            // inside equals.
            this.url = Objects.requireNonNull(url, "url must not be null");
            return this;
        }

        /**
         * <p>Friendly name for the webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("name")
        public ApiVersionStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>The version of the API to use for this webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("apiVersion")
        public _FinalStage apiVersion(@NotNull String apiVersion) {
            this.apiVersion = Objects.requireNonNull(apiVersion, "apiVersion must not be null");
            return this;
        }

        /**
         * <p>Advanced options for this webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage advancedOptions(WebhookAdvancedOptions advancedOptions) {
            // A null argument becomes Optional.empty(), and the field is then omitted from the
            // JSON.
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        /**
         * <p>Advanced options for this webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "advancedOptions",
                nulls = Nulls.SKIP
        )
        public _FinalStage advancedOptions(Optional<WebhookAdvancedOptions> advancedOptions) {
            // Nulls.SKIP makes a JSON null leave the current value, Optional.empty() by default,
            // in place instead of assigning null.
            this.advancedOptions = advancedOptions;
            return this;
        }

        /**
         * <p>An array of enabled events that this endpoint receives.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addAllEnabledEvents(List<WebhookEndpointEventType> enabledEvents) {
            // Appends to what is already there. A null list is ignored and duplicate events are
            // kept.
            if (enabledEvents != null) {
                this.enabledEvents.addAll(enabledEvents);
            }
            return this;
        }

        /**
         * <p>An array of enabled events that this endpoint receives.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addEnabledEvents(WebhookEndpointEventType enabledEvents) {
            // Appends one event without removing duplicates, so adding the same event twice sends
            // it twice.
            this.enabledEvents.add(enabledEvents);
            return this;
        }

        /**
         * <p>An array of enabled events that this endpoint receives.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "enabledEvents",
                nulls = Nulls.SKIP
        )
        public _FinalStage enabledEvents(List<WebhookEndpointEventType> enabledEvents) {
            // Replaces rather than appends, so events added earlier are dropped. A null list, or a
            // JSON null skipped by Nulls.SKIP, leaves an empty list.
            this.enabledEvents.clear();
            if (enabledEvents != null) {
                this.enabledEvents.addAll(enabledEvents);
            }
            return this;
        }

        /**
         * <p>Status of the webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage status(WebhookEndpointStatus status) {
            // Null maps to Optional.empty(), so the status is left out of the request.
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * <p>Status of the webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "status",
                nulls = Nulls.SKIP
        )
        public _FinalStage status(Optional<WebhookEndpointStatus> status) {
            this.status = status;
            return this;
        }

        @java.lang.Override
        public WebhookEndpointsCreateRequest build() {
            return new WebhookEndpointsCreateRequest(url, name, status, enabledEvents, apiVersion, advancedOptions, additionalProperties);
        }
    }

    /**
     * Reachable only after url, name and apiVersion are set. Everything declared here is optional.
     */
    public interface _FinalStage {
        WebhookEndpointsCreateRequest build();

        /**
         * <p>Status of the webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage status(Optional<WebhookEndpointStatus> status);

        /**
         * <p>Status of the webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage status(WebhookEndpointStatus status);

        /**
         * <p>An array of enabled events that this endpoint receives.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage enabledEvents(List<WebhookEndpointEventType> enabledEvents);

        /**
         * <p>An array of enabled events that this endpoint receives.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage addEnabledEvents(WebhookEndpointEventType enabledEvent);

        /**
         * <p>An array of enabled events that this endpoint receives.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage addAllEnabledEvents(List<WebhookEndpointEventType> enabledEvents);

        /**
         * <p>Advanced options for this webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage advancedOptions(Optional<WebhookAdvancedOptions> advancedOptions);

        /**
         * <p>Advanced options for this webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage advancedOptions(WebhookAdvancedOptions advancedOptions);
    }

    public interface ApiVersionStage {
        /**
         * <p>The version of the API to use for this webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage apiVersion(@NotNull String apiVersion);
    }

    public interface NameStage {
        /**
         * <p>Friendly name for the webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        ApiVersionStage name(@NotNull String name);
    }

    public interface UrlStage {
        /**
         * <p>The HTTP endpoint that webhook events are sent to.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        NameStage url(@NotNull String url);

        /**
         * from() is offered on the first stage and returns the full Builder, skipping the stage
         * order. The source request already carries the three required values.
         */
        Builder from(WebhookEndpointsCreateRequest other);
    }
}
