/*
 * Immutable model of an edit run that Jackson reads and writes as JSON, with a staged builder for
 * construction. The four required values (id, file, status, config) must be set in that order
 * through the stage interfaces. Only then do the optional failure, output, metrics and usage
 * setters and build() become reachable. Each optional field has three states: a present Optional,
 * Optional.empty(), or null for an explicit null. The public getters collapse null to empty, while
 * private accessors pass the raw field to serialization, and unknown JSON keys land in a map that
 * is written back out but left out of equality and hashing.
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

/**
 * Class-level NON_ABSENT sets the default inclusion, and the five optional properties override it
 * with a custom filter on their private accessors. Deserialization goes through Builder rather
 * than the private constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditRun.Builder.class
)
public final class EditRun {
    private final String id;

    private final FileSummary file;

    private final EditRunStatus status;

    /**
     * Optional fields may be null, not only empty: the Nullable builder overloads store null to
     * record an explicit null. equals, hashCode and the serializing accessors see that null, while
     * the public getters report it as empty.
     */
    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final EditConfig config;

    private final Optional<EditRunOutput> output;

    private final Optional<EditRunMetrics> metrics;

    private final Optional<RunUsage> usage;

    /**
     * Extra JSON properties gathered by the builder's any-setter; the any-getter writes them back
     * out, but equalTo and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private EditRun(
            String id,
            FileSummary file,
            EditRunStatus status,
            Optional<String> failureReason,
            Optional<String> failureMessage,
            EditConfig config,
            Optional<EditRunOutput> output,
            Optional<EditRunMetrics> metrics,
            Optional<RunUsage> usage,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.file = file;
        this.status = status;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.config = config;
        this.output = output;
        this.metrics = metrics;
        this.usage = usage;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Not backed by a field: every instance serializes an "object" property with the fixed value
     * "edit_run".
     */
    @JsonProperty("object")
    public String getObject() {
        return "edit_run";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("file")
    public FileSummary getFile() {
        return file;
    }

    @JsonProperty("status")
    public EditRunStatus getStatus() {
        return status;
    }

    /**
     * JsonIgnore keeps this public getter out of JSON, and _getFailureReason does the serializing
     * instead. It turns an explicit-null field into Optional.empty() so callers never get null;
     * the other public optional getters below follow the same pattern.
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

    @JsonProperty("config")
    public EditConfig getConfig() {
        return config;
    }

    @JsonIgnore
    public Optional<EditRunOutput> getOutput() {
        if (output == null) {
            return Optional.empty();
        }
        return output;
    }

    @JsonIgnore
    public Optional<EditRunMetrics> getMetrics() {
        if (metrics == null) {
            return Optional.empty();
        }
        return metrics;
    }

    @JsonIgnore
    public Optional<RunUsage> getUsage() {
        if (usage == null) {
            return Optional.empty();
        }
        return usage;
    }

    /**
     * Private accessor Jackson uses to write failureReason. It returns the raw field, null
     * included, leaving NullableNonemptyFilter to decide from that raw value whether the property
     * is written; the four accessors after it work the same way.
     */
    @JsonProperty("failureReason")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    private Optional<String> _getFailureReason() {
        return failureReason;
    }

    @JsonProperty("failureMessage")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    private Optional<String> _getFailureMessage() {
        return failureMessage;
    }

    @JsonProperty("output")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    private Optional<EditRunOutput> _getOutput() {
        return output;
    }

    @JsonProperty("metrics")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    private Optional<EditRunMetrics> _getMetrics() {
        return metrics;
    }

    @JsonProperty("usage")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    private Optional<RunUsage> _getUsage() {
        return usage;
    }

    /**
     * Reference equality short-circuits; otherwise instanceof makes null or any non-EditRun
     * argument yield false before the cast.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRun && equalTo((EditRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // The optional fields may hold null when explicitly set to null
    private boolean equalTo(EditRun other) {
        // Required fields call equals on this instance's own value. additionalProperties take no
        // part, so two runs that differ only in unknown JSON keys are equal.
        return id.equals(other.id)
                && file.equals(other.file)
                && status.equals(other.status)
                && Objects.equals(failureReason, other.failureReason)
                && Objects.equals(failureMessage, other.failureMessage)
                && config.equals(other.config)
                && Objects.equals(output, other.output)
                && Objects.equals(metrics, other.metrics)
                && Objects.equals(usage, other.usage);
    }

    /**
     * Hashes the same nine fields equalTo compares. A null optional field and Optional.empty()
     * both contribute 0, so the two states collide here even though equalTo tells them apart,
     * which the hashCode contract allows.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                this.id,
                this.file,
                this.status,
                this.failureReason,
                this.failureMessage,
                this.config,
                this.output,
                this.metrics,
                this.usage);
    }

    /**
     * Delegates to ObjectMappers.stringify for the text form.
     */
    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts at IdStage, so the required fields must be supplied in the order id, file, status,
     * config before build() is reachable; from() is the only other entry.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * One mutable class implements every stage interface, and each setter returns this under a
     * narrower stage type. Jackson calls the JsonSetter methods by property name, so for
     * deserialization the stage order does not apply.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, FileStage, StatusStage, ConfigStage, _FinalStage {
        private String id;

        private FileSummary file;

        private EditRunStatus status;

        private EditConfig config;

        /**
         * Optional fields start as Optional.empty(), so a property missing from the JSON or never
         * set in Java ends up empty, not null.
         */
        private Optional<RunUsage> usage = Optional.empty();

        private Optional<EditRunMetrics> metrics = Optional.empty();

        private Optional<EditRunOutput> output = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        /**
         * build() passes this map to the new instance as it is, so the run's
         * getAdditionalProperties returns the same map the builder filled.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies through the public getters, so an explicit-null optional field of other arrives
         * as Optional.empty() and is stored as empty. The additional properties of other are not
         * carried over. It returns Builder, so any setter can still follow.
         */
        @Override
        public Builder from(EditRun other) {
            id(other.getId());
            file(other.getFile());
            status(other.getStatus());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            config(other.getConfig());
            output(other.getOutput());
            metrics(other.getMetrics());
            usage(other.getUsage());
            return this;
        }

        /**
         * A null id throws NullPointerException naming the field at this call; file, status and
         * config check their arguments the same way.
         */
        @Override
        @JsonSetter("id")
        public FileStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @Override
        @JsonSetter("file")
        public StatusStage file(@NotNull FileSummary file) {
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        @Override
        @JsonSetter("status")
        public ConfigStage status(@NotNull EditRunStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        @Override
        @JsonSetter("config")
        public _FinalStage config(@NotNull EditConfig config) {
            this.config = Objects.requireNonNull(config, "config must not be null");
            return this;
        }

        /**
         * Maps the three Nullable states onto the field: isNull stores null as an explicit null,
         * isEmpty stores Optional.empty(), and otherwise the value is wrapped with Optional.of.
         * For example, a null Nullable makes getUsage() return empty while _getUsage hands null to
         * the filter.
         */
        @Override
        public _FinalStage usage(Nullable<RunUsage> usage) {
            if (usage.isNull()) {
                this.usage = null;
            } else if (usage.isEmpty()) {
                this.usage = Optional.empty();
            } else {
                this.usage = Optional.of(usage.get());
            }
            return this;
        }

        /**
         * Convenience overload: a null argument gives Optional.empty(), not an explicit null.
         */
        @Override
        public _FinalStage usage(RunUsage usage) {
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * The overload Jackson binds for "usage". With Nulls.SKIP, a JSON null does not call it,
         * so the field keeps its Optional.empty() default. A Java caller passing null here stores
         * null directly.
         */
        @Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<RunUsage> usage) {
            this.usage = usage;
            return this;
        }

        /**
         * Same three-way mapping as usage(Nullable). The metrics, output, failureMessage and
         * failureReason overload triples each mirror the three usage overloads.
         */
        @Override
        public _FinalStage metrics(Nullable<EditRunMetrics> metrics) {
            if (metrics.isNull()) {
                this.metrics = null;
            } else if (metrics.isEmpty()) {
                this.metrics = Optional.empty();
            } else {
                this.metrics = Optional.of(metrics.get());
            }
            return this;
        }

        @Override
        public _FinalStage metrics(EditRunMetrics metrics) {
            this.metrics = Optional.ofNullable(metrics);
            return this;
        }

        @Override
        @JsonSetter(
                value = "metrics",
                nulls = Nulls.SKIP
        )
        public _FinalStage metrics(Optional<EditRunMetrics> metrics) {
            this.metrics = metrics;
            return this;
        }

        @Override
        public _FinalStage output(Nullable<EditRunOutput> output) {
            if (output.isNull()) {
                this.output = null;
            } else if (output.isEmpty()) {
                this.output = Optional.empty();
            } else {
                this.output = Optional.of(output.get());
            }
            return this;
        }

        @Override
        public _FinalStage output(EditRunOutput output) {
            this.output = Optional.ofNullable(output);
            return this;
        }

        @Override
        @JsonSetter(
                value = "output",
                nulls = Nulls.SKIP
        )
        public _FinalStage output(Optional<EditRunOutput> output) {
            this.output = output;
            return this;
        }

        @Override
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

        @Override
        public _FinalStage failureMessage(String failureMessage) {
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        @Override
        @JsonSetter(
                value = "failureMessage",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            this.failureMessage = failureMessage;
            return this;
        }

        @Override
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

        @Override
        public _FinalStage failureReason(String failureReason) {
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        @Override
        @JsonSetter(
                value = "failureReason",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureReason(Optional<String> failureReason) {
            this.failureReason = failureReason;
            return this;
        }

        /**
         * Passes the fields as they stand, including any null optional values, to the private
         * constructor without further checks.
         */
        @Override
        public EditRun build() {
            return new EditRun(id, file, status, failureReason, failureMessage, config, output, metrics, usage, additionalProperties);
        }
    }

    /**
     * Entry stage: a fresh builder offers only id() or from().
     */
    public interface IdStage {
        FileStage id(@NotNull String id);

        Builder from(EditRun other);
    }

    /**
     * Each required-field stage exposes one setter whose return type is the next stage, fixing the
     * order id, file, status, config at compile time.
     */
    public interface FileStage {
        StatusStage file(@NotNull FileSummary file);
    }

    public interface StatusStage {
        ConfigStage status(@NotNull EditRunStatus status);
    }

    public interface ConfigStage {
        _FinalStage config(@NotNull EditConfig config);
    }

    /**
     * Reached after config(). Only here are the optional setters and build() available; each
     * returns _FinalStage, so they chain in any order and may repeat, with the last call for a
     * field winning.
     */
    public interface _FinalStage {
        EditRun build();

        _FinalStage failureReason(Optional<String> failureReason);

        _FinalStage failureReason(String failureReason);

        _FinalStage failureReason(Nullable<String> failureReason);

        _FinalStage failureMessage(Optional<String> failureMessage);

        _FinalStage failureMessage(String failureMessage);

        _FinalStage failureMessage(Nullable<String> failureMessage);

        _FinalStage output(Optional<EditRunOutput> output);

        _FinalStage output(EditRunOutput output);

        _FinalStage output(Nullable<EditRunOutput> output);

        _FinalStage metrics(Optional<EditRunMetrics> metrics);

        _FinalStage metrics(EditRunMetrics metrics);

        _FinalStage metrics(Nullable<EditRunMetrics> metrics);

        _FinalStage usage(Optional<RunUsage> usage);

        _FinalStage usage(RunUsage usage);

        _FinalStage usage(Nullable<RunUsage> usage);
    }
}
