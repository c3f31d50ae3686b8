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
 * Immutable webhook endpoint with a staged builder. The class-level NON_ABSENT rule omits null
 * fields and empty Optionals when writing JSON; the two optional fields override it on their
 * private getters.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WebhookEndpointCreate.Builder.class)
public final class WebhookEndpointCreate {
    private final String id;

    private final String url;

    private final String name;

    private final WebhookEndpointStatus status;

    private final List<WebhookEndpointEventType> enabledEvents;

    private final String apiVersion;

    /**
     * Holds three states: null means an explicit null set through the Nullable setter, an empty
     * Optional means the value was never set, and a present Optional carries the value.
     */
    private final Optional<WebhookAdvancedOptions> advancedOptions;

    private final String signingSecret;

    private final OffsetDateTime createdAt;

    /**
     * Uses the same three states as advancedOptions: null for an explicit null, empty for unset,
     * present for a value.
     */
    private final Optional<CreatedBy> createdBy;

    private final Map<String, Object> additionalProperties;

    /**
     * Private, so instances come only from Builder.build(), which passes the fields through
     * unchanged.
     */
    private WebhookEndpointCreate(
            String id,
            String url,
            String name,
            WebhookEndpointStatus status,
            List<WebhookEndpointEventType> enabledEvents,
            String apiVersion,
            Optional<WebhookAdvancedOptions> advancedOptions,
            String signingSecret,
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
        this.signingSecret = signingSecret;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.additionalProperties = additionalProperties;
    }

    /**
     * There is no backing field: every instance writes "object" as "webhook_endpoint", and no
     * builder setter accepts it.
     */
    @JsonProperty("object")
    public String getObject() {
        return "webhook_endpoint";
    }

    /**
     * @return Unique ID that identifies the webhook.
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return HTTPS service URL that will be connected to by the webhook.
     */
    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    /**
     * @return Name of the webhook.
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @return Status of an webhook.
     */
    @JsonProperty("status")
    public WebhookEndpointStatus getStatus() {
        return status;
    }

    /**
     * @return Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is
     *         empty no events are enabled.
     */
    @JsonProperty("enabledEvents")
    public List<WebhookEndpointEventType> getEnabledEvents() {
        return enabledEvents;
    }

    /**
     * @return API version that will be used to deliver the webhook.
     */
    @JsonProperty("apiVersion")
    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * @return Advanced options for the webhook.
     */
    @JsonIgnore
    public Optional<WebhookAdvancedOptions> getAdvancedOptions() {
        // Callers never see the null state; an explicit null is reported as empty, the same as an
        // unset value.
        if (advancedOptions == null) {
            return Optional.empty();
        }
        return advancedOptions;
    }

    /**
     * @return The key required to verify webhhok signatures.
     */
    @JsonProperty("signingSecret")
    public String getSigningSecret() {
        return signingSecret;
    }

    /**
     * @return Date the webhook was created.
     */
    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    /**
     * @return Details of an account that was used to create webhook.
     */
    @JsonIgnore
    public Optional<CreatedBy> getCreatedBy() {
        // Same collapse as getAdvancedOptions: an explicit null and an unset value both come back
        // as Optional.empty().
        if (createdBy == null) {
            return Optional.empty();
        }
        return createdBy;
    }

    /**
     * Jackson writes advancedOptions through this private getter rather than the public one, so
     * the raw field reaches the filter with all three states intact: null for an explicit null, an
     * empty Optional for an unset value, or a present value. The public getter is marked
     * JsonIgnore so the key is written only once.
     */
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("advancedOptions")
    private Optional<WebhookAdvancedOptions> _getAdvancedOptions() {
        return advancedOptions;
    }

    /**
     * Same arrangement as for advancedOptions: the raw createdBy field, which may be null, an
     * empty Optional or a present value, is handed to the filter instead of the collapsed public
     * view.
     */
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("createdBy")
    private Optional<CreatedBy> _getCreatedBy() {
        return createdBy;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEndpointCreate && equalTo((WebhookEndpointCreate) other);
    }

    /**
     * Entries are written as top-level JSON properties beside the modelled fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is left out, so two instances that differ only in unknown properties
     * compare equal.
     */
    private boolean equalTo(WebhookEndpointCreate other) {
        return id.equals(other.id)
                && url.equals(other.url)
                && name.equals(other.name)
                && status.equals(other.status)
                && enabledEvents.equals(other.enabledEvents)
                && apiVersion.equals(other.apiVersion)
                && Objects.equals(advancedOptions, other.advancedOptions)
                && signingSecret.equals(other.signingSecret)
                && createdAt.equals(other.createdAt)
                && Objects.equals(createdBy, other.createdBy);
    }

    /**
     * Covers the same fields as equalTo and likewise leaves out additionalProperties, so equal
     * objects hash alike.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(
                this.id,
                this.url,
                this.name,
                this.status,
                this.enabledEvents,
                this.apiVersion,
                this.advancedOptions,
                this.signingSecret,
                this.createdAt,
                this.createdBy);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Entry point of the staged builder; the returned stage offers only id(...) or from(...).
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Each required setter returns the interface for the next one, so the compiler enforces the
     * order id, url, name, status, apiVersion, signingSecret, createdAt before build() becomes
     * reachable. Jackson uses this class through JsonDeserialize and calls the JsonSetter methods
     * by property name, not in that order.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements IdStage,
                    UrlStage,
                    NameStage,
                    StatusStage,
                    ApiVersionStage,
                    SigningSecretStage,
                    CreatedAtStage,
                    _FinalStage {
        private String id;

        private String url;

        private String name;

        private WebhookEndpointStatus status;

        private String apiVersion;

        private String signingSecret;

        private OffsetDateTime createdAt;

        /**
         * Defaults to empty so build() yields an unset value, not an explicit null, when no
         * createdBy setter was called.
         */
        private Optional<CreatedBy> createdBy = Optional.empty();

        /**
         * Defaults to empty so build() yields an unset value, not an explicit null, when no
         * advancedOptions setter was called.
         */
        private Optional<WebhookAdvancedOptions> advancedOptions = Optional.empty();

        /**
         * Starts empty, so building without any enabled-events call yields an empty list, never
         * null.
         */
        private List<WebhookEndpointEventType> enabledEvents = new ArrayList<>();

        /**
         * Unknown JSON properties land here through JsonAnySetter, so ignoreUnknown on the builder
         * does not discard them; they reach the built object and are written out again by its
         * JsonAnyGetter.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies every modelled field but not additionalProperties. Because it reads through the
         * public getters, an explicit null in advancedOptions or createdBy becomes an empty
         * Optional in the copy. It returns the full Builder, so no stage has to be passed again.
         */
        @java.lang.Override
        public Builder from(WebhookEndpointCreate other) {
            id(other.getId());
            url(other.getUrl());
            name(other.getName());
            status(other.getStatus());
            enabledEvents(other.getEnabledEvents());
            apiVersion(other.getApiVersion());
            advancedOptions(other.getAdvancedOptions());
            signingSecret(other.getSigningSecret());
            createdAt(other.getCreatedAt());
            createdBy(other.getCreatedBy());
            return this;
        }

        /**
         * <p>Unique ID that identifies the webhook.</p>
         * <p>Unique ID that identifies the webhook.</p>
         * @param id Unique ID that identifies the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public UrlStage id(@NotNull String id) {
            // Required fields reject null at the setter, so a null fails here with a
            // NullPointerException naming the field rather than later in build().
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>HTTPS service URL that will be connected to by the webhook.</p>
         * <p>HTTPS service URL that will be connected to by the webhook.</p>
         * @param url HTTPS service URL that will be connected to by the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("url")
        public NameStage url(@NotNull String url) {
            this.url = Objects.requireNonNull(url, "url must not be null");
            return this;
        }

        /**
         * <p>Name of the webhook.</p>
         * <p>Name of the webhook.</p>
         * @param name Name of the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("name")
        public StatusStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>Status of an webhook.</p>
         * <p>Status of an webhook.</p>
         * @param status Status of an webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("status")
        public ApiVersionStage status(@NotNull WebhookEndpointStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        /**
         * <p>API version that will be used to deliver the webhook.</p>
         * <p>API version that will be used to deliver the webhook.</p>
         * @param apiVersion API version that will be used to deliver the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("apiVersion")
        public SigningSecretStage apiVersion(@NotNull String apiVersion) {
            this.apiVersion = Objects.requireNonNull(apiVersion, "apiVersion must not be null");
            return this;
        }

        /**
         * <p>The key required to verify webhhok signatures.</p>
         * <p>The key required to verify webhhok signatures.</p>
         * @param signingSecret The key required to verify webhhok signatures.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("signingSecret")
        public CreatedAtStage signingSecret(@NotNull String signingSecret) {
            this.signingSecret = Objects.requireNonNull(signingSecret, "signingSecret must not be null");
            return this;
        }

        /**
         * <p>Date the webhook was created.</p>
         * <p>Date the webhook was created.</p>
         * @param createdAt Date the webhook was created.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("createdAt")
        public _FinalStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * <p>Details of an account that was used to create webhook.</p>
         * @param createdBy Details of an account that was used to create webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage createdBy(Nullable<CreatedBy> createdBy) {
            // Same order as advancedOptions(Nullable): null first, then empty, then the value
            // wrapped with Optional.of.
            if (createdBy.isNull()) {
                this.createdBy = null;
            }
            else if (createdBy.isEmpty()) {
                this.createdBy = Optional.empty();
            }
            else {
                this.createdBy = Optional.of(createdBy.get());
            }
            return this;
        }

        /**
         * <p>Details of an account that was used to create webhook.</p>
         * @param createdBy Details of an account that was used to create webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage createdBy(CreatedBy createdBy) {
            // A null argument here means unset, not explicit null; only the Nullable overload can
            // mark an explicit null.
            this.createdBy = Optional.ofNullable(createdBy);
            return this;
        }

        /**
         * <p>Details of an account that was used to create webhook.</p>
         * @param createdBy Details of an account that was used to create webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "createdBy",
                nulls = Nulls.SKIP)
        public _FinalStage createdBy(Optional<CreatedBy> createdBy) {
            // With Nulls.SKIP a JSON null never reaches this setter, so on deserialization a null
            // and a missing key both leave the default Optional.empty(). The argument is stored as
            // given.
            this.createdBy = createdBy;
            return this;
        }

        /**
         * <p>Advanced options for the webhook.</p>
         * @param advancedOptions Advanced options for the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage advancedOptions(Nullable<WebhookAdvancedOptions> advancedOptions) {
            // isNull is checked before isEmpty so an explicit null is stored as a null field,
            // which the serializer can tell apart from an unset empty Optional. Only this overload
            // can produce that state.
            if (advancedOptions.isNull()) {
                this.advancedOptions = null;
            }
            else if (advancedOptions.isEmpty()) {
                this.advancedOptions = Optional.empty();
            }
            else {
                this.advancedOptions = Optional.of(advancedOptions.get());
            }
            return this;
        }

        /**
         * <p>Advanced options for the webhook.</p>
         * @param advancedOptions Advanced options for the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage advancedOptions(WebhookAdvancedOptions advancedOptions) {
            // A null argument becomes Optional.empty(), so the field is omitted rather than sent
            // as null; only the Nullable overload can mark an explicit null.
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        /**
         * <p>Advanced options for the webhook.</p>
         * @param advancedOptions Advanced options for the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "advancedOptions",
                nulls = Nulls.SKIP)
        public _FinalStage advancedOptions(Optional<WebhookAdvancedOptions> advancedOptions) {
            // Same as createdBy(Optional): a JSON null is skipped, and the argument is stored as
            // given.
            this.advancedOptions = advancedOptions;
            return this;
        }

        /**
         * <p>Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.</p>
         * <p>Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.</p>
         * @param enabledEvents Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addAllEnabledEvents(List<WebhookEndpointEventType> enabledEvents) {
            // Appends to whatever is already collected; a null list is ignored and does not clear
            // earlier entries.
            if (enabledEvents != null) {
                this.enabledEvents.addAll(enabledEvents);
            }
            return this;
        }

        /**
         * <p>Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.</p>
         * <p>Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.</p>
         * @param enabledEvents Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addEnabledEvents(WebhookEndpointEventType enabledEvents) {
            this.enabledEvents.add(enabledEvents);
            return this;
        }

        /**
         * <p>Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.</p>
         * <p>Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.</p>
         * @param enabledEvents Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "enabledEvents",
                nulls = Nulls.SKIP)
        public _FinalStage enabledEvents(List<WebhookEndpointEventType> enabledEvents) {
            // Replaces rather than appends: the list is cleared first, so calling this after
            // addEnabledEvents discards the earlier entries. A null argument leaves the list
            // empty, while a JSON null is skipped by Nulls.SKIP and leaves the list as it was.
            this.enabledEvents.clear();
            if (enabledEvents != null) {
                this.enabledEvents.addAll(enabledEvents);
            }
            return this;
        }

        @java.lang.Override
        public WebhookEndpointCreate build() {
            return new WebhookEndpointCreate(
                    id,
                    url,
                    name,
                    status,
                    enabledEvents,
                    apiVersion,
                    advancedOptions,
                    signingSecret,
                    createdAt,
                    createdBy,
                    additionalProperties);
        }
    }

    public interface IdStage {
        /**
         * <p>Unique ID that identifies the webhook.</p>
         * <p>Unique ID that identifies the webhook.</p>
         * @param id Unique ID that identifies the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        UrlStage id(@NotNull String id);

        /**
         * Skips all stages, since every required field is filled from the existing instance.
         */
        Builder from(WebhookEndpointCreate other);
    }

    public interface UrlStage {
        /**
         * <p>HTTPS service URL that will be connected to by the webhook.</p>
         * <p>HTTPS service URL that will be connected to by the webhook.</p>
         * @param url HTTPS service URL that will be connected to by the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        NameStage url(@NotNull String url);
    }

    public interface NameStage {
        /**
         * <p>Name of the webhook.</p>
         * <p>Name of the webhook.</p>
         * @param name Name of the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        StatusStage name(@NotNull String name);
    }

    public interface StatusStage {
        /**
         * <p>Status of an webhook.</p>
         * <p>Status of an webhook.</p>
         * @param status Status of an webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        ApiVersionStage status(@NotNull WebhookEndpointStatus status);
    }

    public interface ApiVersionStage {
        /**
         * <p>API version that will be used to deliver the webhook.</p>
         * <p>API version that will be used to deliver the webhook.</p>
         * @param apiVersion API version that will be used to deliver the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        SigningSecretStage apiVersion(@NotNull String apiVersion);
    }

    public interface SigningSecretStage {
        /**
         * <p>The key required to verify webhhok signatures.</p>
         * <p>The key required to verify webhhok signatures.</p>
         * @param signingSecret The key required to verify webhhok signatures.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        CreatedAtStage signingSecret(@NotNull String signingSecret);
    }

    public interface CreatedAtStage {
        /**
         * <p>Date the webhook was created.</p>
         * <p>Date the webhook was created.</p>
         * @param createdAt Date the webhook was created.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    /**
     * Reached only after every required field is set; the optional setters here may be called in
     * any order and repeatedly, each returning this stage.
     */
    public interface _FinalStage {
        WebhookEndpointCreate build();

        /**
         * <p>Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.</p>
         * <p>Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.</p>
         * @param enabledEvents Specifies the set of events to enable for an webhook. List of events that are enabled for the webhook. If event list is empty no events are enabled.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage enabledEvents(List<WebhookEndpointEventType> enabledEvents);

        _FinalStage addEnabledEvents(WebhookEndpointEventType enabledEvents);

        _FinalStage addAllEnabledEvents(List<WebhookEndpointEventType> enabledEvents);

        /**
         * <p>Advanced options for the webhook.</p>
         * <p>Advanced options for the webhook.</p>
         * @param advancedOptions Advanced options for the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage advancedOptions(Optional<WebhookAdvancedOptions> advancedOptions);

        _FinalStage advancedOptions(WebhookAdvancedOptions advancedOptions);

        /**
         * <p>Advanced options for the webhook.</p>
         * @param advancedOptions Advanced options for the webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage advancedOptions(Nullable<WebhookAdvancedOptions> advancedOptions);

        /**
         * <p>Details of an account that was used to create webhook.</p>
         * <p>Details of an account that was used to create webhook.</p>
         * @param createdBy Details of an account that was used to create webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage createdBy(Optional<CreatedBy> createdBy);

        _FinalStage createdBy(CreatedBy createdBy);

        /**
         * <p>Details of an account that was used to create webhook.</p>
         * @param createdBy Details of an account that was used to create webhook.
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage createdBy(Nullable<CreatedBy> createdBy);
    }
}
