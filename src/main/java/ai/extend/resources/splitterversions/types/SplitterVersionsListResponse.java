/*
 * Represents one page of splitter-version listings: a success flag, the version summaries on the
 * page, an optional next-page cursor and any unrecognized JSON keys. The nested Builder serves
 * both Jackson, through its @JsonSetter and @JsonAnySetter members, and hand-written code, which
 * must pass through SuccessStage before reaching the _FinalStage setters and build. Written JSON
 * comes from the annotated getters, with additionalProperties merged in at the top level.
 */
package ai.extend.resources.splitterversions.types;

import ai.extend.types.SplitterVersionSummary;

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
 * NON_ABSENT means an empty nextPageToken is not written, while the primitive success and the
 * list, even when empty, are.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplitterVersionsListResponse.Builder.class
)
public final class SplitterVersionsListResponse {
    private final boolean success;

    /**
     * Summaries keep the order in which they were set or appended in the builder.
     */
    private final List<SplitterVersionSummary> splitterVersions;

    /**
     * Empty when no next-page token was given.
     */
    private final Optional<String> nextPageToken;

    private final Map<String, Object> additionalProperties;

    private SplitterVersionsListResponse(boolean success,
            List<SplitterVersionSummary> splitterVersions, Optional<String> nextPageToken,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.splitterVersions = splitterVersions;
        this.nextPageToken = nextPageToken;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("splitterVersions")
    public List<SplitterVersionSummary> getSplitterVersions() {
        return splitterVersions;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitterVersionsListResponse && equalTo((SplitterVersionsListResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy.
        return this.additionalProperties;
    }

    private boolean equalTo(SplitterVersionsListResponse other) {
        // Equality covers success, the versions in order and the token; additionalProperties are
        // ignored.
        return success == other.success && splitterVersions.equals(other.splitterVersions) && nextPageToken.equals(other.nextPageToken);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes exactly the fields equalTo compares, keeping hashCode consistent with equals.
        return Objects.hash(this.success, this.splitterVersions, this.nextPageToken);
    }

    @java.lang.Override
    public String toString() {
        // Delegates string rendering to ObjectMappers.stringify rather than formatting the fields
        // here.
        return ai.extend.core.ObjectMappers.stringify(this);
    }

    /**
     * Returned as SuccessStage, so success has to be set before any other setter or build.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, _FinalStage {
        /**
         * Primitive, so an absent success key in the JSON yields false.
         */
        private boolean success;

        /**
         * Starts empty and stays so unless a setter supplies a token.
         */
        private Optional<String> nextPageToken = Optional.empty();

        /**
         * Initialized empty and never reassigned, so a built response has a non-null list even
         * when the JSON omits splitterVersions.
         */
        private List<SplitterVersionSummary> splitterVersions = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the three declared fields. splitterVersions replaces any versions already added, and
         * additional properties are not copied.
         */
        @java.lang.Override
        public Builder from(SplitterVersionsListResponse other) {
            success(other.getSuccess());
            splitterVersions(other.getSplitterVersions());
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
            // Wraps null as Optional.empty(), so passing null clears an earlier token.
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
            // Nulls.SKIP keeps a JSON null from calling this, so the field keeps its empty
            // default.
            this.nextPageToken = nextPageToken;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllSplitterVersions(List<SplitterVersionSummary> splitterVersions) {
            // Adds to what is already held, and a null list changes nothing. For example,
            // addSplitterVersions(v1) followed by addAllSplitterVersions([v2]) holds [v1, v2].
            if (splitterVersions != null) {
                this.splitterVersions.addAll(splitterVersions);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addSplitterVersions(SplitterVersionSummary splitterVersions) {
            // Appends one version at the end of the list.
            this.splitterVersions.add(splitterVersions);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "splitterVersions",
                nulls = Nulls.SKIP
        )
        public _FinalStage splitterVersions(List<SplitterVersionSummary> splitterVersions) {
            // Replaces rather than appends: clearing first means a later call, or from(), drops versions
            // added earlier. Null leaves the list empty, and Nulls.SKIP keeps a JSON null from reaching
            // here.
            this.splitterVersions.clear();
            if (splitterVersions != null) {
                this.splitterVersions.addAll(splitterVersions);
            }
            return this;
        }

        @java.lang.Override
        public SplitterVersionsListResponse build() {
            // Passes the builder's list and map as they are; nothing is copied.
            return new SplitterVersionsListResponse(success, splitterVersions, nextPageToken, additionalProperties);
        }
    }

    public interface SuccessStage {
        _FinalStage success(boolean success);

        Builder from(SplitterVersionsListResponse other);
    }

    /**
     * Both nextPageToken overloads are offered so callers can pass either a bare string or an
     * Optional after success is set.
     */
    public interface _FinalStage {
        SplitterVersionsListResponse build();

        _FinalStage splitterVersions(List<SplitterVersionSummary> splitterVersions);

        _FinalStage addSplitterVersions(SplitterVersionSummary splitterVersions);

        _FinalStage addAllSplitterVersions(List<SplitterVersionSummary> splitterVersions);

        _FinalStage nextPageToken(Optional<String> nextPageToken);

        _FinalStage nextPageToken(String nextPageToken);
    }
}
