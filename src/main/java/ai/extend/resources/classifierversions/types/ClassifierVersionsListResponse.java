/*
 * Carries one page of classifier versions read from JSON. Jackson builds it through the nested
 * staged Builder, whose setters fill a success flag, a version list and an optional page token,
 * while unmatched keys go into a map. That map is written back at the top level on serialization.
 * success(...) or from(...) must come before build(). Equality and hashing use the three declared
 * fields, and toString prints the JSON form.
 */
package ai.extend.resources.classifierversions.types;

import ai.extend.types.ClassifierVersionSummary;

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
 * Under NON_ABSENT an empty nextPageToken is not written, so a response without a token has no
 * nextPageToken key.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifierVersionsListResponse.Builder.class
)
public final class ClassifierVersionsListResponse {
    private final boolean success;

    /**
     * Kept in the order received, and equalTo compares it element by element in that order.
     */
    private final List<ClassifierVersionSummary> classifierVersions;

    private final Optional<String> nextPageToken;

    /**
     * Holds the extra keys from the JSON. For example,
     * {"success":false,"classifierVersions":[],"note":"x"} leaves {"note":"x"} here.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifierVersionsListResponse(boolean success,
            List<ClassifierVersionSummary> classifierVersions, Optional<String> nextPageToken,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.classifierVersions = classifierVersions;
        this.nextPageToken = nextPageToken;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("classifierVersions")
    public List<ClassifierVersionSummary> getClassifierVersions() {
        return classifierVersions;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifierVersionsListResponse && equalTo((ClassifierVersionsListResponse) other);
    }

    /**
     * Each entry is written as its own top-level key, beside success, classifierVersions and
     * nextPageToken.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ClassifierVersionsListResponse other) {
        // Equality covers success, the versions in order and the token; additionalProperties are
        // ignored.
        return success == other.success && classifierVersions.equals(other.classifierVersions) && nextPageToken.equals(other.nextPageToken);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same three fields as equalTo, so objects that differ only in extra keys are
        // equal and hash alike.
        return Objects.hash(this.success, this.classifierVersions, this.nextPageToken);
    }

    @java.lang.Override
    public String toString() {
        // If writing the JSON throws, stringify falls back to the class name and a hex hash.
        return ai.extend.core.ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage, so callers reach build() only through success(...) or from(...).
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, _FinalStage {
        /**
         * Stays false when the JSON carries no success key.
         */
        private boolean success;

        private Optional<String> nextPageToken = Optional.empty();

        private List<ClassifierVersionSummary> classifierVersions = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the three declared fields. classifierVersions replaces any versions already added, and
         * additional properties are not copied.
         */
        @java.lang.Override
        public Builder from(ClassifierVersionsListResponse other) {
            success(other.getSuccess());
            classifierVersions(other.getClassifierVersions());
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
            // Turns null into Optional.empty() rather than a stored null.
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
            // Jackson skips this setter for a JSON null, so the token keeps its empty default.
            this.nextPageToken = nextPageToken;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllClassifierVersions(List<ClassifierVersionSummary> classifierVersions) {
            // A null list is ignored here and keeps earlier items, unlike
            // classifierVersions(null), which empties the list. A non-null list is appended: [a]
            // plus [b] gives [a, b].
            if (classifierVersions != null) {
                this.classifierVersions.addAll(classifierVersions);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addClassifierVersions(ClassifierVersionSummary classifierVersions) {
            // Appends one summary: add(a) then add(b) gives [a, b], and a later
            // classifierVersions(list) call discards both.
            this.classifierVersions.add(classifierVersions);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "classifierVersions",
                nulls = Nulls.SKIP
        )
        public _FinalStage classifierVersions(List<ClassifierVersionSummary> classifierVersions) {
            // Replaces rather than appends: clearing first means a later call, or from(), drops versions
            // added earlier. Null leaves the list empty, and Nulls.SKIP keeps a JSON null from reaching
            // here.
            this.classifierVersions.clear();
            if (classifierVersions != null) {
                this.classifierVersions.addAll(classifierVersions);
            }
            return this;
        }

        @java.lang.Override
        public ClassifierVersionsListResponse build() {
            // The list and map are handed over uncopied, so the response shares them with this
            // builder.
            return new ClassifierVersionsListResponse(success, classifierVersions, nextPageToken, additionalProperties);
        }
    }

    public interface SuccessStage {
        _FinalStage success(boolean success);

        Builder from(ClassifierVersionsListResponse other);
    }

    public interface _FinalStage {
        ClassifierVersionsListResponse build();

        _FinalStage classifierVersions(List<ClassifierVersionSummary> classifierVersions);

        _FinalStage addClassifierVersions(ClassifierVersionSummary classifierVersions);

        _FinalStage addAllClassifierVersions(List<ClassifierVersionSummary> classifierVersions);

        _FinalStage nextPageToken(Optional<String> nextPageToken);

        _FinalStage nextPageToken(String nextPageToken);
    }
}
