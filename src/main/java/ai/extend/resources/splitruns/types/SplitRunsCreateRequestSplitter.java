package ai.extend.resources.splitruns.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.SplitOverrideConfig;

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
 * Splitter to be used for the split request
 */
@JsonInclude(
    value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
    builder = SplitRunsCreateRequestSplitter.Builder.class
)
public final class SplitRunsCreateRequestSplitter {
    /**
     * Both the builder and JSON deserialization set id through the id setter, which rejects null.
     */
    private final String id;

    /**
     * Empty means no version was given. Under NON_ABSENT, an empty value is left out of the
     * serialized JSON instead of being written as null.
     */
    private final Optional<String> version;

    private final Optional<SplitOverrideConfig> overrideConfig;

    /**
     * Holds JSON properties that have no named field. The any-getter writes them back out at the
     * same level as id, version and overrideConfig.
     */
    private final Map<String, Object> additionalProperties;

    private SplitRunsCreateRequestSplitter(String id, Optional<String> version,
            Optional<SplitOverrideConfig> overrideConfig, Map<String, Object> additionalProperties) {
        this.id = id;
        this.version = version;
        this.overrideConfig = overrideConfig;
        // The map is stored as given, without a copy, so it is the builder's own map.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The ID of the splitter
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return Provide the specific splitter version to use.
     */
    @JsonProperty("version")
    public Optional<String> getVersion() {
        return version;
    }

    @JsonProperty("overrideConfig")
    public Optional<SplitOverrideConfig> getOverrideConfig() {
        return overrideConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        return other instanceof SplitRunsCreateRequestSplitter && equalTo((SplitRunsCreateRequestSplitter) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Additional properties take no part in equality or the hash. Two splitters that differ only in
     * unknown JSON fields compare equal.
     */
    private boolean equalTo(SplitRunsCreateRequestSplitter other) {
        return id.equals(other.id) &&
                version.equals(other.version) &&
                overrideConfig.equals(other.overrideConfig);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.version, this.overrideConfig);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The builder starts at IdStage, so build cannot be reached before id is set. Version and
     * overrideConfig stay optional.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Jackson deserializes through this builder. Any JSON property without a setter goes into
     * additionalProperties through the any-setter.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, _FinalStage {
        private String id;

        private Optional<SplitOverrideConfig> overrideConfig = Optional.empty();

        private Optional<String> version = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(SplitRunsCreateRequestSplitter other) {
            id(other.getId());
            version(other.getVersion());
            overrideConfig(other.getOverrideConfig());
            return this;
        }

        /**
         * <p>The ID of the splitter</p>
         * <p>The ID of the splitter</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public _FinalStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage overrideConfig(SplitOverrideConfig overrideConfig) {
            // A null argument leaves the field as Optional.empty rather than failing.
            this.overrideConfig = Optional.ofNullable(overrideConfig);
            return this;
        }

        /**
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "overrideConfig",
                nulls = Nulls.SKIP
        )
        public _FinalStage overrideConfig(Optional<SplitOverrideConfig> overrideConfig) {
            // Nulls.SKIP makes Jackson skip an explicit JSON null, so the field keeps Optional.empty
            // instead of becoming a null Optional.
            this.overrideConfig = overrideConfig;
            return this;
        }

        /**
         * <p>Provide the specific splitter version to use.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage version(String version) {
            this.version = Optional.ofNullable(version);
            return this;
        }

        /**
         * <p>Provide the specific splitter version to use.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "version",
                nulls = Nulls.SKIP
        )
        public _FinalStage version(Optional<String> version) {
            // As with overrideConfig, a JSON null is skipped and the default Optional.empty stays.
            this.version = version;
            return this;
        }

        @java.lang.Override
        public SplitRunsCreateRequestSplitter build() {
            // Every build passes the same map instance, so objects built from one builder share their
            // additional properties.
            return new SplitRunsCreateRequestSplitter(id, version, overrideConfig, additionalProperties);
        }
    }

    public interface IdStage {
        /**
         * <p>The ID of the splitter</p>
         * <p>The ID of the splitter</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage id(@NotNull String id);

        Builder from(SplitRunsCreateRequestSplitter other);
    }

    public interface _FinalStage {
        SplitRunsCreateRequestSplitter build();

        /**
         * <p>Provide the specific splitter version to use.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage version(Optional<String> version);

        _FinalStage version(String version);

        /**
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage overrideConfig(Optional<SplitOverrideConfig> overrideConfig);

        /**
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage overrideConfig(SplitOverrideConfig overrideConfig);
    }
}
