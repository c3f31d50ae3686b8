/*
 * Models the OCR part of a parse run's output as an optional list of words plus any other JSON
 * properties. The builder binds the words key and routes all other keys into a map. The instance
 * exposes both, writing words only when present and writing the map entries flat.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * OCR output of a parse run. An empty words list is left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseRunOutputOcr.Builder.class)
public final class ParseRunOutputOcr {
    /**
     * NON_ABSENT drops only an empty Optional, so a present but empty list is still written as an
     * empty array.
     */
    private final Optional<List<ParseRunOutputOcrWordsItem>> words;

    private final Map<String, Object> additionalProperties;

    private ParseRunOutputOcr(
            Optional<List<ParseRunOutputOcrWordsItem>> words,
            Map<String, Object> additionalProperties) {
        this.words = words;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("words")
    public Optional<List<ParseRunOutputOcrWordsItem>> getWords() {
        return words;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseRunOutputOcr && equalTo((ParseRunOutputOcr) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Uses List.equals, so the same words in a different order are unequal; extra properties take
     * no part.
     */
    private boolean equalTo(ParseRunOutputOcr other) {
        return words.equals(other.words);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.words);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Stays empty when the input has no words key.
         */
        private Optional<List<ParseRunOutputOcrWordsItem>> words = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies words only; the source's extra properties are not brought over.
         */
        public Builder from(ParseRunOutputOcr other) {
            words(other.getWords());
            return this;
        }

        /**
         * A JSON null for words is skipped, so the empty default is kept rather than a null being
         * stored.
         */
        @JsonSetter(value = "words", nulls = Nulls.SKIP)
        public Builder words(Optional<List<ParseRunOutputOcrWordsItem>> words) {
            this.words = words;
            return this;
        }

        /**
         * The list is wrapped as given, not copied, and null becomes Optional.empty.
         */
        public Builder words(List<ParseRunOutputOcrWordsItem> words) {
            this.words = Optional.ofNullable(words);
            return this;
        }

        public ParseRunOutputOcr build() {
            return new ParseRunOutputOcr(words, additionalProperties);
        }
    }
}
