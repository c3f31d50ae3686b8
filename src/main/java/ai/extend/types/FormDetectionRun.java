/*
 * Immutable model of one form detection run as exchanged in JSON, with four required values (id,
 * file, status, config), five optional ones and any extra JSON properties. Instances come only
 * from the staged Builder, which Jackson also uses to deserialize. In Java code, id, file, status
 * and config must be set in that order before the optional setters and build can be reached. Each
 * optional field has three states: absent (Optional.empty()), present, or explicit null (the field
 * itself is null). Public getters fold the null state into Optional.empty(), while the private
 * _get methods hand the raw state to Jackson.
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
 * NON_ABSENT governs the properties at class level. The five optional properties declare their own
 * CUSTOM filter on their _get methods instead.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = FormDetectionRun.Builder.class
)
public final class FormDetectionRun {
    private final String id;

    private final FileSummary file;

    private final FormDetectionRunStatus status;

    /**
     * Optional fields may hold null, not only Optional.empty(). A builder setter given a Nullable
     * whose isNull() is true stores null here to mark an explicit null.
     */
    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final EditSchemaGenerationConfig config;

    private final Optional<EditSchemaGenerationResponse> output;

    private final Optional<FormDetectionRunMetrics> metrics;

    private final Optional<RunUsage> usage;

    /**
     * Extra JSON properties gathered by the builder's any-setter. getAdditionalProperties writes
     * them back out, and they take no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private FormDetectionRun(String id, FileSummary file, FormDetectionRunStatus status,
            Optional<String> failureReason, Optional<String> failureMessage, EditSchemaGenerationConfig config,
            Optional<EditSchemaGenerationResponse> output, Optional<FormDetectionRunMetrics> metrics,
            Optional<RunUsage> usage, Map<String, Object> additionalProperties) {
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
     * Constant type tag serialized under "object". No field backs it, and the builder has no
     * setter for it.
     */
    @JsonProperty("object")
    public String getObject() {
        return "form_detection_run";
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
    public FormDetectionRunStatus getStatus() {
        return status;
    }

    @JsonIgnore
    public Optional<String> getFailureReason() {
        // Turns the explicit-null state into empty so callers never receive a null Optional.
        // getFailureMessage, getOutput, getMetrics and getUsage repeat the same check.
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
    public EditSchemaGenerationConfig getConfig() {
        return config;
    }

    @JsonIgnore
    public Optional<EditSchemaGenerationResponse> getOutput() {
        if (output == null) {
            return Optional.empty();
        }
        return output;
    }

    @JsonIgnore
    public Optional<FormDetectionRunMetrics> getMetrics() {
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
     * Jackson ignores the public getter and reads the raw field here, so the inclusion filter sees
     * the stored value, null state included.
     */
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
    @JsonProperty("output")
    private Optional<EditSchemaGenerationResponse> _getOutput() {
        return output;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("metrics")
    private Optional<FormDetectionRunMetrics> _getMetrics() {
        return metrics;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("usage")
    private Optional<RunUsage> _getUsage() {
        return usage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FormDetectionRun && equalTo((FormDetectionRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Required fields call equals directly, which relies on them being non-null as the staged
     * setters require. Optional fields use Objects.equals because they may hold null.
     */
    private boolean equalTo(FormDetectionRun other) {
        return id.equals(other.id) && file.equals(other.file) && status.equals(other.status)
                && Objects.equals(failureReason, other.failureReason)
                && Objects.equals(failureMessage, other.failureMessage)
                && config.equals(other.config) && Objects.equals(output, other.output)
                && Objects.equals(metrics, other.metrics) && Objects.equals(usage, other.usage);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equalTo compares, so equal instances hash alike.
        // additionalProperties is left out of both.
        return Objects.hash(this.id, this.file, this.status, this.failureReason, this.failureMessage, this.config,
                this.output, this.metrics, this.usage);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as IdStage, so the compiler admits only id or from first. Each
     * required setter returns the next stage, giving id, then file, status, config, then
     * _FinalStage.
     */
    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, FileStage, StatusStage, ConfigStage, _FinalStage {
        private String id;

        private FileSummary file;

        private FormDetectionRunStatus status;

        private EditSchemaGenerationConfig config;

        /**
         * Optional fields start as Optional.empty(), so one never set counts as absent. Only a
         * Nullable whose isNull() is true, or a direct Java call that passes null to the Optional
         * overload, leaves null here.
         */
        private Optional<RunUsage> usage = Optional.empty();

        private Optional<FormDetectionRunMetrics> metrics = Optional.empty();

        private Optional<EditSchemaGenerationResponse> output = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        /**
         * Receives JSON properties that have no setter of their own. build hands this same map to
         * the instance, so a builder reused after build shares the map with that instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(FormDetectionRun other) {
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

        @java.lang.Override
        @JsonSetter("id")
        public FileStage id(@NotNull String id) {
            // Rejects null at once with a NullPointerException that names the field. file, status
            // and config follow the same rule.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("file")
        public StatusStage file(@NotNull FileSummary file) {
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public ConfigStage status(@NotNull FormDetectionRunStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("config")
        public _FinalStage config(@NotNull EditSchemaGenerationConfig config) {
            this.config = Objects.requireNonNull(config, "config must not be null");
            return this;
        }

        /**
         * <p>Usage statistics for this run</p>
         */
        @java.lang.Override
        public _FinalStage usage(Nullable<RunUsage> usage) {
            // Three-way mapping: isNull() stores null (explicit null), isEmpty() stores
            // Optional.empty() (absent), and anything else wraps the value. The metrics, output,
            // failureMessage and failureReason overloads taking Nullable use the same shape.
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
         * <p>Usage statistics for this run</p>
         */
        @java.lang.Override
        public _FinalStage usage(RunUsage usage) {
            // A plain null argument becomes Optional.empty(), meaning absent, not the
            // explicit-null state. The String and object overloads of the other optional fields
            // act the same way.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * <p>Usage statistics for this run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<RunUsage> usage) {
            // Jackson calls this overload for "usage". With Nulls.SKIP a JSON null is not passed
            // in, so the field keeps its earlier value, which is Optional.empty() unless it was
            // set before. A direct Java call with null stores null.
            this.usage = usage;
            return this;
        }

        /**
         * <p>Metrics and timings for this run</p>
         */
        @java.lang.Override
        public _FinalStage metrics(Nullable<FormDetectionRunMetrics> metrics) {
            if (metrics.isNull()) {
                this.metrics = null;
            } else if (metrics.isEmpty()) {
                this.metrics = Optional.empty();
            } else {
                this.metrics = Optional.of(metrics.get());
            }
            return this;
        }

        /**
         * <p>Metrics and timings for this run</p>
         */
        @java.lang.Override
        public _FinalStage metrics(FormDetectionRunMetrics metrics) {
            this.metrics = Optional.ofNullable(metrics);
            return this;
        }

        /**
         * <p>Metrics and timings for this run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "metrics",
                nulls = Nulls.SKIP
        )
        public _FinalStage metrics(Optional<FormDetectionRunMetrics> metrics) {
            this.metrics = metrics;
            return this;
        }

        /**
         * <p>Output containing the model's response and schema</p>
         */
        @java.lang.Override
        public _FinalStage output(Nullable<EditSchemaGenerationResponse> output) {
            if (output.isNull()) {
                this.output = null;
            } else if (output.isEmpty()) {
                this.output = Optional.empty();
            } else {
                this.output = Optional.of(output.get());
            }
            return this;
        }

        /**
         * <p>Output containing the model's response and schema</p>
         */
        @java.lang.Override
        public _FinalStage output(EditSchemaGenerationResponse output) {
            this.output = Optional.ofNullable(output);
            return this;
        }

        /**
         * <p>Output containing the model's response and schema</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "output",
                nulls = Nulls.SKIP
        )
        public _FinalStage output(Optional<EditSchemaGenerationResponse> output) {
            this.output = output;
            return this;
        }

        /**
         * <p>The failure message of the schema generation run, if any</p>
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

        /**
         * <p>The failure message of the schema generation run, if any</p>
         */
        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        /**
         * <p>The failure message of the schema generation run, if any</p>
         */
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
         * <p>The failure reason of the schema generation run, if any</p>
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

        /**
         * <p>The failure reason of the schema generation run, if any</p>
         */
        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        /**
         * <p>The failure reason of the schema generation run, if any</p>
         */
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
        public FormDetectionRun build() {
            // Passes the current field values through without further checks. Optional fields may
            // arrive as null, and the public getters then report them as empty.
            return new FormDetectionRun(id, file, status, failureReason, failureMessage, config, output, metrics, usage,
                    additionalProperties);
        }
    }

    /**
     * from is offered at this first stage, so a copy can start before any required field is set.
     */
    public interface IdStage {
        FileStage id(@NotNull String id);

        Builder from(FormDetectionRun other);
    }

    public interface FileStage {
        StatusStage file(@NotNull FileSummary file);
    }

    public interface StatusStage {
        ConfigStage status(@NotNull FormDetectionRunStatus status);
    }

    public interface ConfigStage {
        _FinalStage config(@NotNull EditSchemaGenerationConfig config);
    }

    /**
     * Reached only after config. Here the optional setters and build become available. Each setter
     * returns _FinalStage, so they can be chained in any order and repeated, with the last call
     * for a field winning.
     */
    public interface _FinalStage {
        FormDetectionRun build();

        /**
         * <p>The failure reason of the schema generation run, if any</p>
         */
        _FinalStage failureReason(Optional<String> failureReason);

        /**
         * <p>The failure reason of the schema generation run, if any</p>
         */
        _FinalStage failureReason(String failureReason);

        _FinalStage failureReason(Nullable<String> failureReason);

        /**
         * <p>The failure message of the schema generation run, if any</p>
         */
        _FinalStage failureMessage(Optional<String> failureMessage);

        /**
         * <p>The failure message of the schema generation run, if any</p>
         */
        _FinalStage failureMessage(String failureMessage);

        _FinalStage failureMessage(Nullable<String> failureMessage);

        /**
         * <p>Output containing the model's response and schema</p>
         */
        _FinalStage output(Optional<EditSchemaGenerationResponse> output);

        /**
         * <p>Output containing the model's response and schema</p>
         */
        _FinalStage output(EditSchemaGenerationResponse output);

        _FinalStage output(Nullable<EditSchemaGenerationResponse> output);

        /**
         * <p>Metrics and timings for this run</p>
         */
        _FinalStage metrics(Optional<FormDetectionRunMetrics> metrics);

        /**
         * <p>Metrics and timings for this run</p>
         */
        _FinalStage metrics(FormDetectionRunMetrics metrics);

        _FinalStage metrics(Nullable<FormDetectionRunMetrics> metrics);

        /**
         * <p>Usage statistics for this run</p>
         */
        _FinalStage usage(Optional<RunUsage> usage);

        /**
         * <p>Usage statistics for this run</p>
         */
        _FinalStage usage(RunUsage usage);

        _FinalStage usage(Nullable<RunUsage> usage);
    }
}
