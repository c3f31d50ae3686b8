/*
 * Holds one page of a classifier listing read from JSON. Jackson fills the nested staged Builder
 * through its setters, then calls build(); keys with no matching setter go into a map that is
 * written back out on serialization. The stages require success(...) or from(...) before build()
 * becomes reachable. Equality and hashing use only the three declared fields, and toString prints
 * the object as pretty JSON.
 */
package ai.extend.resources.classifiers.types;

import ai.extend.types.ClassifierSummary;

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
 * NON_ABSENT leaves out an empty nextPageToken when writing, so a response without a token
 * serializes with no nextPageToken key at all.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifiersListResponse.Builder.class
)
public final class ClassifiersListResponse {
    private final boolean success;

    private final List<ClassifierSummary> classifiers;

    /**
     * Empty when the JSON had no token or had an explicit null.
     */
    private final Optional<String> nextPageToken;

    /**
     * Holds the keys the JSON carried beyond the three declared ones, gathered by the builder's
     * any-setter. For example, {"success":true,"classifiers":[],"extra":1} leaves {"extra":1}
     * here.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifiersListResponse(boolean success,
            List<ClassifierSummary> classifiers, Optional<String> nextPageToken,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.classifiers = classifiers;
        this.nextPageToken = nextPageToken;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("classifiers")
    public List<ClassifierSummary> getClassifiers() {
        return classifiers;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifiersListResponse && equalTo((ClassifiersListResponse) other);
    }

    /**
     * The any-getter writes each entry back as a top-level key beside success and classifiers, not
     * under a nested property.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ClassifiersListResponse other) {
        // Equality covers success, the classifiers in order and the token; additionalProperties are
        // ignored.
        return success == other.success && classifiers.equals(other.classifiers) && nextPageToken.equals(other.nextPageToken);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same three fields that equalTo compares, so objects that differ only in
        // additional properties are equal and hash alike.
        return Objects.hash(this.success, this.classifiers, this.nextPageToken);
    }

    @java.lang.Override
    public String toString() {
        // Produces pretty-printed JSON. If writing fails, stringify falls back to the class name
        // and a hex hash.
        return ai.extend.core.ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as SuccessStage, so build() cannot be reached until success(...)
     * or from(...) has been called.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, _FinalStage {
        /**
         * A primitive, so it stays false when the JSON has no success key rather than failing the
         * read.
         */
        private boolean success;

        private Optional<String> nextPageToken = Optional.empty();

        private List<ClassifierSummary> classifiers = new ArrayList<>();

        /**
         * Jackson puts every key without a matching setter here, and build() hands this same map
         * to the response.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the three declared fields. classifiers replaces any classifiers already added, and
         * additional properties are not copied.
         */
        @java.lang.Override
        public Builder from(ClassifiersListResponse other) {
            success(other.getSuccess());
            classifiers(other.getClassifiers());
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
            // A null String becomes an empty token rather than a stored null.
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
            // With Nulls.SKIP, a JSON null for nextPageToken never calls this setter, so the
            // Optional.empty() default stays.
            this.nextPageToken = nextPageToken;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllClassifiers(List<ClassifierSummary> classifiers) {
            // Unlike classifiers(null), a null list here is a no-op that keeps the items already
            // collected. Otherwise the items are appended: [a] followed by addAll([b, c]) gives
            // [a, b, c].
            if (classifiers != null) {
                this.classifiers.addAll(classifiers);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addClassifiers(ClassifierSummary classifiers) {
            // Appends a single item: addClassifiers(a) then addClassifiers(b) gives [a, b], and a
            // later classifiers(list) call discards both.
            this.classifiers.add(classifiers);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "classifiers",
                nulls = Nulls.SKIP
        )
        public _FinalStage classifiers(List<ClassifierSummary> classifiers) {
            // Replaces rather than appends: clearing first means a later call, or from(), drops
            // classifiers added earlier. Null leaves the list empty, and Nulls.SKIP keeps a JSON null
            // from reaching here.
            this.classifiers.clear();
            if (classifiers != null) {
                this.classifiers.addAll(classifiers);
            }
            return this;
        }

        @java.lang.Override
        public ClassifiersListResponse build() {
            // The builder's own list and map are passed without copying, so the built response
            // shares them with this builder.
            return new ClassifiersListResponse(success, classifiers, nextPageToken, additionalProperties);
        }
    }

    public interface SuccessStage {
        _FinalStage success(boolean success);

        Builder from(ClassifiersListResponse other);
    }

    public interface _FinalStage {
        ClassifiersListResponse build();

        _FinalStage classifiers(List<ClassifierSummary> classifiers);

        _FinalStage addClassifiers(ClassifierSummary classifiers);

        _FinalStage addAllClassifiers(List<ClassifierSummary> classifiers);

        _FinalStage nextPageToken(Optional<String> nextPageToken);

        _FinalStage nextPageToken(String nextPageToken);
    }
}
