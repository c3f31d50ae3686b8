/*
 * Represents one page of splitter listings: a success flag, the splitter summaries on that page,
 * an optional cursor for the next page and any unknown JSON keys. Jackson reads it through the
 * nested Builder and writes it through the annotated getters plus the any-getter. Builders start
 * at SuccessStage, and once success is set the _FinalStage methods can replace or append to the
 * list and set the cursor in any order before build.
 */
package ai.extend.resources.splitters.types;

import ai.extend.types.SplitterSummary;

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
 * NON_ABSENT leaves out null values and an empty nextPageToken when writing.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplittersListResponse.Builder.class
)
public final class SplittersListResponse {
    private final boolean success;

    /**
     * Never null when built through Builder, since the builder's list starts empty and is only
     * cleared or added to, never reassigned.
     */
    private final List<SplitterSummary> splitters;

    private final Optional<String> nextPageToken;

    private final Map<String, Object> additionalProperties;

    private SplittersListResponse(boolean success,
            List<SplitterSummary> splitters, Optional<String> nextPageToken,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.splitters = splitters;
        this.nextPageToken = nextPageToken;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("splitters")
    public List<SplitterSummary> getSplitters() {
        return splitters;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplittersListResponse && equalTo((SplittersListResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Jackson writes each entry here as a top-level key beside success, splitters and
        // nextPageToken.
        return this.additionalProperties;
    }

    private boolean equalTo(SplittersListResponse other) {
        // Equality covers success, the splitters in order and the token; additionalProperties are
        // ignored.
        return success == other.success && splitters.equals(other.splitters) && nextPageToken.equals(other.nextPageToken);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same three fields as equalTo, so equal responses hash equally.
        return Objects.hash(this.success, this.splitters, this.nextPageToken);
    }

    @java.lang.Override
    public String toString() {
        return ai.extend.core.ObjectMappers.stringify(this);
    }

    /**
     * The returned builder exposes only SuccessStage, so success must be given before build.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, _FinalStage {
        /**
         * Left false when the JSON has no success key.
         */
        private boolean success;

        private Optional<String> nextPageToken = Optional.empty();

        private List<SplitterSummary> splitters = new ArrayList<>();

        /**
         * Receives unknown JSON keys; ignoreUnknown on the class means they are stored here
         * instead of failing deserialization.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the three declared fields. splitters replaces any splitters already added, and
         * additional properties are not copied.
         */
        @java.lang.Override
        public Builder from(SplittersListResponse other) {
            success(other.getSuccess());
            splitters(other.getSplitters());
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
            // A null token becomes Optional.empty(), which NON_ABSENT then drops from the output.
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
            // Because of Nulls.SKIP, a JSON null for nextPageToken never reaches this setter and
            // the empty default stays.
            this.nextPageToken = nextPageToken;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllSplitters(List<SplitterSummary> splitters) {
            // Appends without clearing, and a null list is skipped. For example, addSplitters(a)
            // then addAllSplitters([b, c]) gives [a, b, c], whereas splitters([b, c]) would give
            // [b, c].
            if (splitters != null) {
                this.splitters.addAll(splitters);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addSplitters(SplitterSummary splitters) {
            // Appends a single summary to the end of the list.
            this.splitters.add(splitters);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "splitters",
                nulls = Nulls.SKIP
        )
        public _FinalStage splitters(List<SplitterSummary> splitters) {
            // Replaces rather than appends: clearing first means a later call, or from(), drops splitters
            // added earlier. Null leaves the list empty, and Nulls.SKIP keeps a JSON null from reaching
            // here.
            this.splitters.clear();
            if (splitters != null) {
                this.splitters.addAll(splitters);
            }
            return this;
        }

        @java.lang.Override
        public SplittersListResponse build() {
            // The builder's own list and map go into the instance uncopied.
            return new SplittersListResponse(success, splitters, nextPageToken, additionalProperties);
        }
    }

    public interface SuccessStage {
        _FinalStage success(boolean success);

        Builder from(SplittersListResponse other);
    }

    public interface _FinalStage {
        SplittersListResponse build();

        _FinalStage splitters(List<SplitterSummary> splitters);

        _FinalStage addSplitters(SplitterSummary splitters);

        _FinalStage addAllSplitters(List<SplitterSummary> splitters);

        _FinalStage nextPageToken(Optional<String> nextPageToken);

        _FinalStage nextPageToken(String nextPageToken);
    }
}
