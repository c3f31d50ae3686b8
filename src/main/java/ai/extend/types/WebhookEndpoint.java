package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a webhook endpoint which would be registered.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WebhookEndpoint.Builder.class
)
public final class WebhookEndpoint {
    private final String id;

    private final String url;

    private final String name;

    private final WebhookEndpointStatus status;

    private final List<WebhookEndpointEventType> enabledEvents;

    private final String apiVersion;

    /**
     * advancedOptions and createdBy each have three states: null for an explicit null set through
     * the Nullable overload, Optional.empty for absent, or a value. Nulls.SKIP keeps a JSON null
     * at Optional.empty, so the null state comes only from Java callers.
     */
    private final Optional<WebhookAdvancedOptions> advancedOptions;

    private final OffsetDateTime createdAt;

    private final Optional<CreatedBy> createdBy;

    private final Map<String, Object> additionalProperties;

    private WebhookEndpoint(
            String id,
            String url,
            String name,
            WebhookEndpointStatus status,
            List<WebhookEndpointEventType> enabledEvents,
            String apiVersion,
            Optional<WebhookAdvancedOptions> advancedOptions,
            OffsetDateTime createdAt,
            Optional<CreatedBy> createdBy,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.status = status;
        this.enabledEvents = enabledEvents;
        this.apiVersion = apiVersion;
        this.advancedOptions = advancedOptions;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Constant discriminator; it is not stored, has no setter, and is not compared.
     */
    @JsonProperty("object")
    public String getObject() {
        return "webhook_endpoint";
    }

    /**
     * @return Identifier for the webhook endpoint.
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return The public URL where requests will be sent for the configured enabled events.
     */
    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    /**
     * @return Friendly name of the webhook endpoint.
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("status")
    public WebhookEndpointStatus getStatus() {
        return status;
    }

    /**
     * @return List of enabled event types for this webhook endpoint.
     */
    @JsonProperty("enabledEvents")
    public List<WebhookEndpointEventType> getEnabledEvents() {
        return enabledEvents;
    }

    /**
     * @return The Extend API version used for serializing the webhook request payload.
     */
    @JsonProperty("apiVersion")
    public String getApiVersion() {
        return apiVersion;
    }

    @JsonIgnore
    public Optional<WebhookAdvancedOptions> getAdvancedOptions() {
        if (advancedOptions == null) {
            return Optional.empty();
        }
        return advancedOptions;
    }

    /**
     * @return The timestamp of when the webhook endpoint was created.
     */
    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    /**
     * Same folding as getAdvancedOptions; serialization goes through _getCreatedBy.
     */
    @JsonIgnore
    public Optional<CreatedBy> getCreatedBy() {
        if (createdBy == null) {
            return Optional.empty();
        }
        return createdBy;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("advancedOptions")
    private Optional<WebhookAdvancedOptions> _getAdvancedOptions() {
        return advancedOptions;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("createdBy")
    private Optional<CreatedBy> _getCreatedBy() {
        return createdBy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEndpoint && equalTo((WebhookEndpoint) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties and the constant object are not compared. hashCode covers the same nine
     * fields.
     */
    private boolean equalTo(WebhookEndpoint other) {
        return id.equals(other.id)
                && url.equals(other.url)
                && name.equals(other.name)
                && status.equals(other.status)
                && enabledEvents.equals(other.enabledEvents)
                && apiVersion.equals(other.apiVersion)
                && Objects.equals(advancedOptions, other.advancedOptions)
                && createdAt.equals(other.createdAt)
                && Objects.equals(createdBy, other.createdBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.url, this.name, this.status, this.enabledEvents, this.apiVersion, this.advancedOptions, this.createdAt, this.createdBy);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The stages enforce id, url, name, status, apiVersion and createdAt in that order, and each
     * rejects null with NullPointerException. enabledEvents, advancedOptions and createdBy are
     * optional and come last.
     */
    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, UrlStage, NameStage, StatusStage, ApiVersionStage, CreatedAtStage, _FinalStage {
        private String id;

        private String url;

        private String name;

        private WebhookEndpointStatus status;

        private String apiVersion;

        private OffsetDateTime createdAt;

        /**
         * With these defaults, a build after only the required stages yields no creator, no
         * options and an empty event list.
         */
        private Optional<CreatedBy> createdBy = Optional.empty();

        private Optional<WebhookAdvancedOptions> advancedOptions = Optional.empty();

        private List<WebhookEndpointEventType> enabledEvents = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(WebhookEndpoint other) {
            id(other.getId());
            url(other.getUrl());
            name(other.getName());
            status(other.getStatus());
            enabledEvents(other.getEnabledEvents());
            apiVersion(other.getApiVersion());
            advancedOptions(other.getAdvancedOptions());
            createdAt(other.getCreatedAt());
            createdBy(other.getCreatedBy());
            return this;
        }

        /**
         * <p>Identifier for the webhook endpoint.</p>
         * <p>Identifier for the webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public UrlStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>The public URL where requests will be sent for the configured enabled events.</p>
         * <p>The public URL where requests will be sent for the configured enabled events.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("url")
        public NameStage url(@NotNull String url) {
            this.url = Objects.requireNonNull(url, "url must not be null");
            return this;
        }

        /**
         * <p>Friendly name of the webhook endpoint.</p>
         * <p>Friendly name of the webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("name")
        public StatusStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public ApiVersionStage status(@NotNull WebhookEndpointStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        /**
         * <p>The Extend API version used for serializing the webhook request payload.</p>
         * <p>The Extend API version used for serializing the webhook request payload.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("apiVersion")
        public CreatedAtStage apiVersion(@NotNull String apiVersion) {
            this.apiVersion = Objects.requireNonNull(apiVersion, "apiVersion must not be null");
            return this;
        }

        /**
         * <p>The timestamp of when the webhook endpoint was created.</p>
         * <p>The timestamp of when the webhook endpoint was created.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("createdAt")
        public _FinalStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * <p>The creator of this webhook endpoint.</p>
         */
        @java.lang.Override
        public _FinalStage createdBy(Nullable<CreatedBy> createdBy) {
            // Maps each Nullable state onto the field: null, Optional.empty, or a present value.
            if (createdBy.isNull()) {
                this.createdBy = null;
            } else if (createdBy.isEmpty()) {
                this.createdBy = Optional.empty();
            } else {
                this.createdBy = Optional.of(createdBy.get());
            }
            return this;
        }

        /**
         * <p>The creator of this webhook endpoint.</p>
         */
        @java.lang.Override
        public _FinalStage createdBy(CreatedBy createdBy) {
            // null becomes Optional.empty. A bare null is ambiguous across the three overloads, so
            // cast it, e.g. createdBy((CreatedBy) null).
            this.createdBy = Optional.ofNullable(createdBy);
            return this;
        }

        /**
         * <p>The creator of this webhook endpoint.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "createdBy",
                nulls = Nulls.SKIP
        )
        public _FinalStage createdBy(Optional<CreatedBy> createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        /**
         * <p>Advanced options relating to the delivery of events.</p>
         */
        @java.lang.Override
        public _FinalStage advancedOptions(Nullable<WebhookAdvancedOptions> advancedOptions) {
            // Same three-way mapping as createdBy(Nullable).
            if (advancedOptions.isNull()) {
                this.advancedOptions = null;
            } else if (advancedOptions.isEmpty()) {
                this.advancedOptions = Optional.empty();
            } else {
                this.advancedOptions = Optional.of(advancedOptions.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage advancedOptions(WebhookAdvancedOptions advancedOptions) {
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "advancedOptions",
                nulls = Nulls.SKIP
        )
        public _FinalStage advancedOptions(Optional<WebhookAdvancedOptions> advancedOptions) {
            this.advancedOptions = advancedOptions;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllEnabledEvents(List<WebhookEndpointEventType> enabledEvents) {
            // A null list is ignored. Otherwise the elements are appended after any already
            // present, duplicates included.
            if (enabledEvents != null) {
                this.enabledEvents.addAll(enabledEvents);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addEnabledEvents(WebhookEndpointEventType enabledEvents) {
            // Appends one entry. A null argument is stored as a null element, and duplicates are
            // kept.
            this.enabledEvents.add(enabledEvents);
            return this;
        }

        /**
         * <p>List of enabled event types for this webhook endpoint.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "enabledEvents",
                nulls = Nulls.SKIP
        )
        public _FinalStage enabledEvents(List<WebhookEndpointEventType> enabledEvents) {
            // Clearing first makes this a replace, not an append, and a null argument leaves the
            // list empty. Nulls.SKIP means a JSON null never reaches here, so the list already
            // held is kept.
            this.enabledEvents.clear();
            if (enabledEvents != null) {
                this.enabledEvents.addAll(enabledEvents);
            }
            return this;
        }

        @java.lang.Override
        public WebhookEndpoint build() {
            // enabledEvents and additionalProperties are passed without copies. Adding events
            // through this builder after build also changes the built object's list.
            return new WebhookEndpoint(id, url, name, status, enabledEvents, apiVersion, advancedOptions, createdAt, createdBy, additionalProperties);
        }
    }

    public interface IdStage {
        /**
         * <p>Identifier for the webhook endpoint.</p>
         * <p>Identifier for the webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        UrlStage id(@NotNull String id);

        Builder from(WebhookEndpoint other);
    }

    public interface UrlStage {
        /**
         * <p>The public URL where requests will be sent for the configured enabled events.</p>
         * <p>The public URL where requests will be sent for the configured enabled events.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        NameStage url(@NotNull String url);
    }

    public interface NameStage {
        /**
         * <p>Friendly name of the webhook endpoint.</p>
         * <p>Friendly name of the webhook endpoint.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        StatusStage name(@NotNull String name);
    }

    public interface StatusStage {
        ApiVersionStage status(@NotNull WebhookEndpointStatus status);
    }

    public interface ApiVersionStage {
        /**
         * <p>The Extend API version used for serializing the webhook request payload.</p>
         * <p>The Extend API version used for serializing the webhook request payload.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        CreatedAtStage apiVersion(@NotNull String apiVersion);
    }

    public interface CreatedAtStage {
        /**
         * <p>The timestamp of when the webhook endpoint was created.</p>
         * <p>The timestamp of when the webhook endpoint was created.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface _FinalStage {
        WebhookEndpoint build();

        /**
         * <p>List of enabled event types for this webhook endpoint.</p>
         */
        _FinalStage enabledEvents(List<WebhookEndpointEventType> enabledEvents);

        _FinalStage addEnabledEvents(WebhookEndpointEventType enabledEvents);

        _FinalStage addAllEnabledEvents(List<WebhookEndpointEventType> enabledEvents);

        /**
         * <p>Advanced options relating to the delivery of events.</p>
         */
        _FinalStage advancedOptions(Optional<WebhookAdvancedOptions> advancedOptions);

        _FinalStage advancedOptions(WebhookAdvancedOptions advancedOptions);

        /**
         * <p>Advanced options relating to the delivery of events.</p>
         */
        _FinalStage advancedOptions(Nullable<WebhookAdvancedOptions> advancedOptions);

        /**
         * <p>The creator of this webhook endpoint.</p>
         */
        _FinalStage createdBy(Optional<CreatedBy> createdBy);

        _FinalStage createdBy(CreatedBy createdBy);

        /**
         * <p>The creator of this webhook endpoint.</p>
         */
        _FinalStage createdBy(Nullable<CreatedBy> createdBy);
    }
}
