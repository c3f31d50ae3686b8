/*
 * Holds one page of extractor summaries, a success flag and an optional cursor for the next page.
 * Jackson reads it from JSON through the staged builder. builder() exposes only the success stage,
 * so a caller must set success, or copy a whole response with from, before the list setters, the
 * token setters and build become reachable. JSON keys that match no setter collect in
 * additionalProperties, and the any-getter writes them back out on serialization.
 */
package ai.extend.resources.extractors.types;

import ai.extend.types.ExtractorSummary;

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

/**
 * NON_ABSENT drops nextPageToken from the output when it is empty, but the extractors list is
 * still written when it has no entries.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ExtractorsListResponse.Builder.class
)
public final class ExtractorsListResponse {
    /**
     * The builder starts this at false, so JSON without a success key yields false instead of
     * failing.
     */
    private final boolean success;

    private final List<ExtractorSummary> extractors;

    private final Optional<String> nextPageToken;

    /**
     * Filled from the builder's any-setter map; hashCode leaves it out as well, matching equalTo.
     */
    private final Map<String, Object> additionalProperties;

    private ExtractorsListResponse(boolean success,
            List<ExtractorSummary> extractors, Optional<String> nextPageToken,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.extractors = extractors;
        this.nextPageToken = nextPageToken;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("extractors")
    public List<ExtractorSummary> getExtractors() {
        return extractors;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without reaching equalTo.
        return other instanceof ExtractorsListResponse && equalTo((ExtractorsListResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ExtractorsListResponse other) {
        // Equality covers success, the extractors in order and the token; additionalProperties are
        // ignored.
        return success == other.success && extractors.equals(other.extractors) && nextPageToken.equals(other.nextPageToken);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same three fields that equalTo compares, so equal responses hash alike
        // whatever extra properties they carry.
        return Objects.hash(this.success, this.extractors, this.nextPageToken);
    }

    @java.lang.Override
    public String toString() {
        return ai.extend.core.ObjectMappers.stringify(this);
    }

    /**
     * The declared return type offers only success and from; build is reachable once either has
     * run.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, _FinalStage {
        private boolean success;

        /**
         * Starts empty, so a builder that never sets a token, or JSON without the key, gives
         * Optional.empty() rather than null.
         */
        private Optional<String> nextPageToken = Optional.empty();

        /**
         * Starts as an empty list, so a response built without any extractor call has zero
         * extractors, not null.
         */
        private List<ExtractorSummary> extractors = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the three declared fields. extractors replaces any extractors already added, and
         * additional properties are not copied.
         */
        @java.lang.Override
        public Builder from(ExtractorsListResponse other) {
            success(other.getSuccess());
            extractors(other.getExtractors());
            nextPageToken(other.getNextPageToken());
            return this;
        }

        @java.lang.Override
        @JsonSetter("success")
        public _FinalStage success(boolean success) {
            this.success = success;
            return this;
        }

        /**
         * <p>Cursor token for fetching the next page of results.</p>
         */
        @java.lang.Override
        public _FinalStage nextPageToken(String nextPageToken) {
            // A null String becomes Optional.empty(), which clears any token set earlier.
            this.nextPageToken = Optional.ofNullable(nextPageToken);
            return this;
        }

        /**
         * <p>Cursor token for fetching the next page of results.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "nextPageToken",
                nulls = Nulls.SKIP
        )
        public _FinalStage nextPageToken(Optional<String> nextPageToken) {
            // Stored exactly as given. Because of Nulls.SKIP, a JSON null never reaches this
            // setter, so the earlier value, normally empty, stays.
            this.nextPageToken = nextPageToken;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllExtractors(List<ExtractorSummary> extractors) {
            // Appends after what is already there, and a null list is ignored. For example,
            // addExtractors(a) followed by addAllExtractors([b, c]) leaves [a, b, c].
            if (extractors != null) {
                this.extractors.addAll(extractors);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addExtractors(ExtractorSummary extractors) {
            // Appends one entry and never clears, unlike extractors(List).
            this.extractors.add(extractors);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "extractors",
                nulls = Nulls.SKIP
        )
        public _FinalStage extractors(List<ExtractorSummary> extractors) {
            // Replaces rather than appends: clearing first means a later call, or from(), drops
            // extractors added earlier. Null leaves the list empty, and Nulls.SKIP keeps a JSON null from
            // reaching here.
            this.extractors.clear();
            if (extractors != null) {
                this.extractors.addAll(extractors);
            }
            return this;
        }

        @java.lang.Override
        public ExtractorsListResponse build() {
            // additionalProperties holds only what the any-setter gathered while reading JSON,
            // because from does not fill it.
            return new ExtractorsListResponse(success, extractors, nextPageToken, additionalProperties);
        }
    }

    public interface SuccessStage {
        _FinalStage success(boolean success);

        Builder from(ExtractorsListResponse other);
    }

    public interface _FinalStage {
        ExtractorsListResponse build();

        _FinalStage extractors(List<ExtractorSummary> extractors);

        _FinalStage addExtractors(ExtractorSummary extractors);

        _FinalStage addAllExtractors(List<ExtractorSummary> extractors);

        _FinalStage nextPageToken(Optional<String> nextPageToken);

        _FinalStage nextPageToken(String nextPageToken);
    }
}
