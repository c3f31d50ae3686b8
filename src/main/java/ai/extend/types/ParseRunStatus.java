/*
 * Immutable JSON model of a parse run's state: a required id and status, plus an optional failure
 * reason, failure message and metadata map. Each optional field holds one of three states: null
 * for an explicit null set through Nullable.ofNull(), Optional.empty() for not set, and a present
 * value. Public getters fold null into empty, while private getters annotated for Jackson expose
 * the raw field to serialization under a custom NullableNonemptyFilter include rule.
 * Deserialization runs through the staged Builder, which demands id and then status before the
 * optional setters and build() are reachable.
 */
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

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParseRunStatus.Builder.class
)
public final class ParseRunStatus {
    private final String id;

    private final ParseRunStatusStatus status;

    /**
     * Tri-state: null (explicit null), empty, or present; the same holds for failureMessage and
     * metadata.
     */
    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final Optional<Map<String, Object>> metadata;

    private final Map<String, Object> additionalProperties;

    private ParseRunStatus(String id, ParseRunStatusStatus status, Optional<String> failureReason,
            Optional<String> failureMessage, Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.status = status;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.metadata = metadata;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Constant rather than a stored field, so every serialized instance carries object
     * "parse_run_status".
     */
    @JsonProperty("object")
    public String getObject() {
        return "parse_run_status";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("status")
    public ParseRunStatusStatus getStatus() {
        return status;
    }

    /**
     * Ignored by Jackson; maps the explicit-null state to Optional.empty() so callers never
     * receive null.
     */
    @JsonIgnore
    public Optional<String> getFailureReason() {
        if (failureReason == null) {
            return Optional.empty();
        }
        return failureReason;
    }

    @JsonIgnore
    public Optional<String> getFailureMessage() {
        if (failureMessage == null) {
            return Optional.empty();
        }
        return failureMessage;
    }

    @JsonIgnore
    public Optional<Map<String, Object>> getMetadata() {
        if (metadata == null) {
            return Optional.empty();
        }
        return metadata;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("failureReason")
    private Optional<String> _getFailureReason() {
        return failureReason;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("failureMessage")
    private Optional<String> _getFailureMessage() {
        return failureMessage;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("metadata")
    private Optional<Map<String, Object>> _getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseRunStatus && equalTo((ParseRunStatus) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Uses Objects.equals on the Optional fields, so an explicitly nulled field and an empty one
     * are not equal even though the public getters return Optional.empty() for both;
     * additionalProperties take no part.
     */
    private boolean equalTo(ParseRunStatus other) {
        return id.equals(other.id)
                && status.equals(other.status)
                && Objects.equals(failureReason, other.failureReason)
                && Objects.equals(failureMessage, other.failureMessage)
                && Objects.equals(metadata, other.metadata);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equalTo compares, keeping equals and hashCode
        // consistent.
        return Objects.hash(this.id, this.status, this.failureReason, this.failureMessage, this.metadata);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, StatusStage, _FinalStage {
        private String id;

        private ParseRunStatusStatus status;

        /**
         * Optional fields start empty, so a field that is never set differs from one set to an
         * explicit null.
         */
        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        /**
         * Collects JSON properties that have no matching setter; build() passes this map on to the
         * instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(ParseRunStatus other) {
            id(other.getId());
            status(other.getStatus());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            metadata(other.getMetadata());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public StatusStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public _FinalStage status(@NotNull ParseRunStatusStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        /**
         * <p>To delete this field from the entity and return {@code null} set the value to {@link Nullable#ofNull()}</p>
         * <p>in all other cases just set the value</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Nullable<Map<String, Object>> metadata) {
            // Three-way mapping from Nullable: ofNull() stores null so the serialization getter
            // sees an explicit null, an empty Nullable stores Optional.empty(), and a value is
            // wrapped with Optional.of.
            if (metadata.isNull()) {
                this.metadata = null;
            } else if (metadata.isEmpty()) {
                this.metadata = Optional.empty();
            } else {
                this.metadata = Optional.of(metadata.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // A plain null here becomes Optional.empty(), not the explicit-null state; the
            // Nullable overload is the way to record that.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * <p>To delete this field from the entity and return {@code null} set the value to {@link Nullable#ofNull()}</p>
         * <p>in all other cases just set the value</p>
         */
        @java.lang.Override
        public _FinalStage failureMessage(Nullable<String> failureMessage) {
            if (failureMessage.isNull()) {
                this.failureMessage = null;
            } else if (failureMessage.isEmpty()) {
                this.failureMessage = Optional.empty();
            } else {
                this.failureMessage = Optional.of(failureMessage.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            // As with metadata(Map), a null argument maps to Optional.empty().
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "failureMessage",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            this.failureMessage = failureMessage;
            return this;
        }

        /**
         * <p>To delete this field from the entity and return {@code null} set the value to {@link Nullable#ofNull()}</p>
         * <p>in all other cases just set the value</p>
         */
        @java.lang.Override
        public _FinalStage failureReason(Nullable<String> failureReason) {
            if (failureReason.isNull()) {
                this.failureReason = null;
            } else if (failureReason.isEmpty()) {
                this.failureReason = Optional.empty();
            } else {
                this.failureReason = Optional.of(failureReason.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            // A null argument yields Optional.empty(); only failureReason(Nullable.ofNull())
            // records an explicit null.
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "failureReason",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureReason(Optional<String> failureReason) {
            this.failureReason = failureReason;
            return this;
        }

        @java.lang.Override
        public ParseRunStatus build() {
            return new ParseRunStatus(id, status, failureReason, failureMessage, metadata, additionalProperties);
        }
    }

    /**
     * First stage: only id or from are available, and from returns the full Builder.
     */
    public interface IdStage {
        StatusStage id(@NotNull String id);

        Builder from(ParseRunStatus other);
    }

    public interface StatusStage {
        _FinalStage status(@NotNull ParseRunStatusStatus status);
    }

    /**
     * Final stage: each optional field can be set any number of times in any order, the last call
     * winning, before build().
     */
    public interface _FinalStage {
        ParseRunStatus build();

        _FinalStage failureReason(Optional<String> failureReason);

        _FinalStage failureReason(String failureReason);

        /**
         * <p>To delete this field from the entity and return {@code null} set the value to {@link Nullable#ofNull()}</p>
         * <p>in all other cases just set the value</p>
         */
        _FinalStage failureReason(Nullable<String> failureReason);

        _FinalStage failureMessage(Optional<String> failureMessage);

        _FinalStage failureMessage(String failureMessage);

        /**
         * <p>To delete this field from the entity and return {@code null} set the value to {@link Nullable#ofNull()}</p>
         * <p>in all other cases just set the value</p>
         */
        _FinalStage failureMessage(Nullable<String> failureMessage);

        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        /**
         * <p>To delete this field from the entity and return {@code null} set the value to {@link Nullable#ofNull()}</p>
         * <p>in all other cases just set the value</p>
         */
        _FinalStage metadata(Nullable<Map<String, Object>> metadata);
    }
}
