/*
 * Models one page of split-run listings: a success flag, the runs on the page and an optional
 * cursor for the next page, plus any unknown JSON keys. Jackson builds it through the nested
 * Builder, whose @JsonSetter methods feed the same fields that callers set by hand. Only success
 * is a required stage; after it, _FinalStage lets the list and cursor be set or appended to in any
 * order before build.
 */
package ai.extend.resources.splitruns.types;

import ai.extend.types.SplitRunSummary;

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
 * With NON_ABSENT an empty nextPageToken is left out of the written JSON instead of appearing as
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplitRunsListResponse.Builder.class
)
public final class SplitRunsListResponse {
    private final boolean success;

    private final List<SplitRunSummary> splitRuns;

    /**
     * Empty when the response carries no token.
     */
    private final Optional<String> nextPageToken;

    private final Map<String, Object> additionalProperties;

    private SplitRunsListResponse(boolean success,
            List<SplitRunSummary> splitRuns, Optional<String> nextPageToken,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.splitRuns = splitRuns;
        this.nextPageToken = nextPageToken;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("splitRuns")
    public List<SplitRunSummary> getSplitRuns() {
        return splitRuns;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitRunsListResponse && equalTo((SplitRunsListResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(SplitRunsListResponse other) {
        // List equality goes element by element in order, so the same runs in a different order
        // make two responses unequal; additionalProperties takes no part.
        return success == other.success && splitRuns.equals(other.splitRuns) && nextPageToken.equals(other.nextPageToken);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.success, this.splitRuns, this.nextPageToken);
    }

    @java.lang.Override
    public String toString() {
        return ai.extend.core.ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as SuccessStage, so build is unreachable until success has been
     * given.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, _FinalStage {
        /**
         * A response without a success key leaves this false.
         */
        private boolean success;

        private Optional<String> nextPageToken = Optional.empty();

        /**
         * Starts as an empty list, so a JSON body without splitRuns, or with splitRuns set to
         * null, builds with an empty list rather than null.
         */
        private List<SplitRunSummary> splitRuns = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the three declared fields. splitRuns replaces any runs already added, and
         * additional properties are not copied.
         */
        @java.lang.Override
        public Builder from(SplitRunsListResponse other) {
            success(other.getSuccess());
            splitRuns(other.getSplitRuns());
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
            // Null becomes Optional.empty(), so the token is then omitted from the output.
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
            // Nulls.SKIP means a JSON null for nextPageToken never calls this, leaving the empty
            // default in place.
            this.nextPageToken = nextPageToken;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllSplitRuns(List<SplitRunSummary> splitRuns) {
            // Appends to the runs already held, and a null list is ignored rather than clearing
            // anything. For example, addSplitRuns(a) then addAllSplitRuns([b, c]) leaves [a, b,
            // c].
            if (splitRuns != null) {
                this.splitRuns.addAll(splitRuns);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addSplitRuns(SplitRunSummary splitRuns) {
            this.splitRuns.add(splitRuns);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "splitRuns",
                nulls = Nulls.SKIP
        )
        public _FinalStage splitRuns(List<SplitRunSummary> splitRuns) {
            // Clearing first makes this a replace: after addSplitRuns(a), splitRuns([b]) leaves
            // just [b], and a null argument leaves the list empty.
            this.splitRuns.clear();
            if (splitRuns != null) {
                this.splitRuns.addAll(splitRuns);
            }
            return this;
        }

        @java.lang.Override
        public SplitRunsListResponse build() {
            // The builder's list and map are passed in as they are, not copied.
            return new SplitRunsListResponse(success, splitRuns, nextPageToken, additionalProperties);
        }
    }

    public interface SuccessStage {
        _FinalStage success(boolean success);

        Builder from(SplitRunsListResponse other);
    }

    public interface _FinalStage {
        SplitRunsListResponse build();

        _FinalStage splitRuns(List<SplitRunSummary> splitRuns);

        _FinalStage addSplitRuns(SplitRunSummary splitRuns);

        _FinalStage addAllSplitRuns(List<SplitRunSummary> splitRuns);

        _FinalStage nextPageToken(Optional<String> nextPageToken);

        _FinalStage nextPageToken(String nextPageToken);
    }
}
