package ai.extend.resources.splitters.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.SplitConfig;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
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
 * NON_ABSENT leaves empty Optionals and nulls out of the serialized JSON. An unset cloneSplitterId
 * or config is omitted rather than sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplittersCreateRequest.Builder.class)
public final class SplittersCreateRequest {
    private final String name;

    private final Optional<String> cloneSplitterId;

    private final Optional<SplitConfig> config;

    /**
     * Holds extra JSON fields captured on deserialization and written back out by the any-getter.
     * The map is the builder's own instance, stored as it is.
     */
    private final Map<String, Object> additionalProperties;

    private SplittersCreateRequest(
            String name,
            Optional<String> cloneSplitterId,
            Optional<SplitConfig> config,
            Map<String, Object> additionalProperties) {
        this.name = name;
        this.cloneSplitterId = cloneSplitterId;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Name for the splitter
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @return If provided, the splitter will be cloned from a splitter with this ID
     */
    @JsonProperty("cloneSplitterId")
    public Optional<String> getCloneSplitterId() {
        return cloneSplitterId;
    }

    @JsonProperty("config")
    public Optional<SplitConfig> getConfig() {
        return config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplittersCreateRequest && equalTo((SplittersCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only the three declared fields count. Two requests that differ only in additional properties
     * are equal.
     */
    private boolean equalTo(SplittersCreateRequest other) {
        return name.equals(other.name)
                && cloneSplitterId.equals(other.cloneSplitterId)
                && config.equals(other.config);
    }

    @Override
    public int hashCode() {
        // Must hash the same fields that equalTo compares, or equal requests could hash
        // differently.
        return Objects.hash(this.name, this.cloneSplitterId, this.config);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Staged builder. The first stage offers only name() or from(), so build() is reachable only
     * after a name has been supplied.
     */
    public static NameStage builder() {
        return new Builder();
    }

    /**
     * Unknown JSON fields do not fail deserialization. The any-setter below collects them into
     * additionalProperties.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements NameStage, _FinalStage {
        private String name;

        private Optional<SplitConfig> config = Optional.empty();

        private Optional<String> cloneSplitterId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(SplittersCreateRequest other) {
            name(other.getName());
            cloneSplitterId(other.getCloneSplitterId());
            config(other.getConfig());
            return this;
        }

        /**
         * <p>Name for the splitter</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("name")
        public _FinalStage name(@NotNull String name) {
            // A null name fails here with a NullPointerException carrying this message.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage config(SplitConfig config) {
            // A null argument becomes Optional.empty(), so passing null clears a config that was
            // set earlier.
            this.config = Optional.ofNullable(config);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<SplitConfig> config) {
            this.config = config;
            return this;
        }

        /**
         * <p>If provided, the splitter will be cloned from a splitter with this ID</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage cloneSplitterId(String cloneSplitterId) {
            // A null argument becomes Optional.empty(), which clears any clone source set earlier.
            this.cloneSplitterId = Optional.ofNullable(cloneSplitterId);
            return this;
        }

        /**
         * <p>If provided, the splitter will be cloned from a splitter with this ID</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(value = "cloneSplitterId", nulls = Nulls.SKIP)
        public _FinalStage cloneSplitterId(Optional<String> cloneSplitterId) {
            this.cloneSplitterId = cloneSplitterId;
            return this;
        }

        @java.lang.Override
        public SplittersCreateRequest build() {
            return new SplittersCreateRequest(name, cloneSplitterId, config, additionalProperties);
        }
    }

    public interface NameStage {
        /**
         * <p>Name for the splitter</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage name(@NotNull String name);

        Builder from(SplittersCreateRequest other);
    }

    public interface _FinalStage {
        SplittersCreateRequest build();

        _FinalStage config(Optional<SplitConfig> config);

        _FinalStage config(SplitConfig config);

        /**
         * <p>If provided, the splitter will be cloned from a splitter with this ID</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage cloneSplitterId(Optional<String> cloneSplitterId);

        /**
         * <p>If provided, the splitter will be cloned from a splitter with this ID</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage cloneSplitterId(String cloneSplitterId);
    }
}
