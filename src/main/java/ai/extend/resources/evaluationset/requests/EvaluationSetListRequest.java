/*
 * Holds the optional filter, sort and paging settings for listing evaluation sets, plus any extra
 * JSON keys. Every setting is an Optional that starts empty, and the plain Builder lets callers
 * set any subset in any order before build. Jackson decodes through the same Builder, and
 * serializing drops every empty setting, so only chosen values appear. The clients take this
 * object as the list request.
 */
package ai.extend.resources.evaluationset.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacySortByEnum;
import ai.extend.types.LegacySortDirEnum;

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

/**
 * With NON_ABSENT, builder().maxPageSize(20).build() serializes to just {"maxPageSize":20}; the
 * four empty Optionals are left out.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EvaluationSetListRequest.Builder.class
)
public final class EvaluationSetListRequest {
    private final Optional<String> processorId;

    private final Optional<LegacySortByEnum> sortBy;

    private final Optional<LegacySortDirEnum> sortDir;

    private final Optional<String> nextPageToken;

    private final Optional<Integer> maxPageSize;

    /**
     * Extra keys caught while decoding; they are written back as top-level keys but are not part
     * of equality.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetListRequest(
            Optional<String> processorId,
            Optional<LegacySortByEnum> sortBy,
            Optional<LegacySortDirEnum> sortDir,
            Optional<String> nextPageToken,
            Optional<Integer> maxPageSize,
            Map<String, Object> additionalProperties) {
        this.processorId = processorId;
        this.sortBy = sortBy;
        this.sortDir = sortDir;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("processorId")
    public Optional<String> getProcessorId() {
        return processorId;
    }

    @JsonProperty("sortBy")
    public Optional<LegacySortByEnum> getSortBy() {
        return sortBy;
    }

    @JsonProperty("sortDir")
    public Optional<LegacySortDirEnum> getSortDir() {
        return sortDir;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetListRequest && equalTo((EvaluationSetListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Optional.equals makes two empty values equal, so two requests with nothing set compare
     * equal, and both hash the same.
     */
    private boolean equalTo(EvaluationSetListRequest other) {
        return processorId.equals(other.processorId)
                && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.processorId, this.sortBy, this.sortDir, this.nextPageToken, this.maxPageSize);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Unlike the create request, no field is required, so builder().build() is valid and yields a
     * request with every setting empty.
     */
    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * Each default is Optional.empty() rather than null, so getters never return null for a
         * setting that was left unset.
         */
        private Optional<String> processorId = Optional.empty();

        private Optional<LegacySortByEnum> sortBy = Optional.empty();

        private Optional<LegacySortDirEnum> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies each Optional through the Optional overloads, so settings that were empty stay
         * empty in the copy.
         */
        public Builder from(EvaluationSetListRequest other) {
            processorId(other.getProcessorId());
            sortBy(other.getSortBy());
            sortDir(other.getSortDir());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            return this;
        }

        /**
         * Nulls.SKIP makes a JSON null for this key leave the default empty value in place; the
         * other four setters below work the same way.
         */
        @JsonSetter(
                value = "processorId",
                nulls = Nulls.SKIP
        )
        public Builder processorId(Optional<String> processorId) {
            this.processorId = processorId;
            return this;
        }

        public Builder processorId(String processorId) {
            // Passing null here clears the setting: ofNullable turns it into Optional.empty().
            this.processorId = Optional.ofNullable(processorId);
            return this;
        }

        @JsonSetter(
                value = "sortBy",
                nulls = Nulls.SKIP
        )
        public Builder sortBy(Optional<LegacySortByEnum> sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        /**
         * Convenience overload that wraps the enum; a later call overwrites an earlier one,
         * whichever overload was used.
         */
        public Builder sortBy(LegacySortByEnum sortBy) {
            this.sortBy = Optional.ofNullable(sortBy);
            return this;
        }

        @JsonSetter(
                value = "sortDir",
                nulls = Nulls.SKIP
        )
        public Builder sortDir(Optional<LegacySortDirEnum> sortDir) {
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(LegacySortDirEnum sortDir) {
            this.sortDir = Optional.ofNullable(sortDir);
            return this;
        }

        @JsonSetter(
                value = "nextPageToken",
                nulls = Nulls.SKIP
        )
        public Builder nextPageToken(Optional<String> nextPageToken) {
            this.nextPageToken = nextPageToken;
            return this;
        }

        public Builder nextPageToken(String nextPageToken) {
            this.nextPageToken = Optional.ofNullable(nextPageToken);
            return this;
        }

        @JsonSetter(
                value = "maxPageSize",
                nulls = Nulls.SKIP
        )
        public Builder maxPageSize(Optional<Integer> maxPageSize) {
            this.maxPageSize = maxPageSize;
            return this;
        }

        /**
         * Takes a boxed Integer so that null can map to empty; no range is checked here, so a
         * value such as 0 or -1 goes through unchanged.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        /**
         * Passes its own extra-keys map to the request without copying it.
         */
        public EvaluationSetListRequest build() {
            return new EvaluationSetListRequest(
                    processorId, sortBy, sortDir, nextPageToken, maxPageSize, additionalProperties);
        }
    }
}
