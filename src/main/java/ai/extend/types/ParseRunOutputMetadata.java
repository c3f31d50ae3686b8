/*
 * Describes the document a parse run worked on: two optional MIME type strings and an optional
 * list of per-page entries. Each of the three fields can be in one of three states, and the states
 * are set through overloaded builder methods. Jackson fills the Builder through the Optional-typed
 * JsonSetter methods and reads values back through private getters that pass the raw field to
 * NullableNonemptyFilter. The public getters hide the explicit-null state by returning
 * Optional.empty().
 */
package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParseRunOutputMetadata.Builder.class
)
public final class ParseRunOutputMetadata {
    /**
     * originalMimeType, finalMimeType and pages each hold one of three states: null for an
     * explicit null set through a Nullable overload, Optional.empty() for absent, or a present
     * value.
     */
    private final Optional<String> originalMimeType;

    private final Optional<String> finalMimeType;

    private final Optional<List<ParseRunOutputMetadataPagesItem>> pages;

    private final Map<String, Object> additionalProperties;

    private ParseRunOutputMetadata(Optional<String> originalMimeType, Optional<String> finalMimeType,
            Optional<List<ParseRunOutputMetadataPagesItem>> pages, Map<String, Object> additionalProperties) {
        this.originalMimeType = originalMimeType;
        this.finalMimeType = finalMimeType;
        this.pages = pages;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Maps the explicit-null state to Optional.empty(), so callers never get null. JsonIgnore
     * leaves serialization to _getOriginalMimeType. The two getters that follow behave the same
     * way.
     */
    @JsonIgnore
    public Optional<String> getOriginalMimeType() {
        if (originalMimeType == null) {
            return Optional.empty();
        }
        return originalMimeType;
    }

    @JsonIgnore
    public Optional<String> getFinalMimeType() {
        if (finalMimeType == null) {
            return Optional.empty();
        }
        return finalMimeType;
    }

    @JsonIgnore
    public Optional<List<ParseRunOutputMetadataPagesItem>> getPages() {
        if (pages == null) {
            return Optional.empty();
        }
        return pages;
    }

    /**
     * Returns the raw field, null included, so that NullableNonemptyFilter rather than NON_ABSENT
     * decides whether originalMimeType is written. The private getters for finalMimeType and pages
     * work the same way.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("originalMimeType")
    private Optional<String> _getOriginalMimeType() {
        return originalMimeType;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("finalMimeType")
    private Optional<String> _getFinalMimeType() {
        return finalMimeType;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("pages")
    private Optional<List<ParseRunOutputMetadataPagesItem>> _getPages() {
        return pages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ParseRunOutputMetadata && equalTo((ParseRunOutputMetadata) other);
    }

    /**
     * Unknown JSON properties gathered by the builder's any-setter. They are serialized flat
     * beside the known fields but are left out of equals and hashCode.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Each field may be null, so all three use Objects.equals. A null field does not equal
     * Optional.empty(), so an explicit null and an absent value compare as different, even though
     * both getters return empty.
     */
    private boolean equalTo(ParseRunOutputMetadata other) {
        return Objects.equals(originalMimeType, other.originalMimeType)
                && Objects.equals(finalMimeType, other.finalMimeType) && Objects.equals(pages, other.pages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.originalMimeType, this.finalMimeType, this.pages);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * Every field starts as Optional.empty(), so a field that is never set is treated as
         * absent rather than as an explicit null.
         */
        private Optional<String> originalMimeType = Optional.empty();

        private Optional<String> finalMimeType = Optional.empty();

        private Optional<List<ParseRunOutputMetadataPagesItem>> pages = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies through the public getters, so any explicit null in the source becomes
         * Optional.empty() in the copy. Additional properties are not carried over.
         */
        public Builder from(ParseRunOutputMetadata other) {
            originalMimeType(other.getOriginalMimeType());
            finalMimeType(other.getFinalMimeType());
            pages(other.getPages());
            return this;
        }

        /**
         * Jackson's entry point for this property. With Nulls.SKIP, a JSON null leaves the default
         * Optional.empty() in place, so parsing alone never produces the null state. Only the
         * Nullable overloads do that.
         */
        @JsonSetter(
                value = "originalMimeType",
                nulls = Nulls.SKIP
        )
        public Builder originalMimeType(Optional<String> originalMimeType) {
            this.originalMimeType = originalMimeType;
            return this;
        }

        /**
         * Plain-value overload. A null argument becomes Optional.empty(), meaning absent, not an
         * explicit null.
         */
        public Builder originalMimeType(String originalMimeType) {
            this.originalMimeType = Optional.ofNullable(originalMimeType);
            return this;
        }

        /**
         * Maps the three Nullable states onto the field. For example, a Nullable whose isNull is
         * true stores null, which is then written out as an explicit null if
         * NullableNonemptyFilter allows it. An empty one stores Optional.empty(), and otherwise
         * the value is wrapped with Optional.of.
         */
        public Builder originalMimeType(Nullable<String> originalMimeType) {
            if (originalMimeType.isNull()) {
                this.originalMimeType = null;
            } else if (originalMimeType.isEmpty()) {
                this.originalMimeType = Optional.empty();
            } else {
                this.originalMimeType = Optional.of(originalMimeType.get());
            }
            return this;
        }

        @JsonSetter(
                value = "finalMimeType",
                nulls = Nulls.SKIP
        )
        public Builder finalMimeType(Optional<String> finalMimeType) {
            this.finalMimeType = finalMimeType;
            return this;
        }

        public Builder finalMimeType(String finalMimeType) {
            this.finalMimeType = Optional.ofNullable(finalMimeType);
            return this;
        }

        public Builder finalMimeType(Nullable<String> finalMimeType) {
            if (finalMimeType.isNull()) {
                this.finalMimeType = null;
            } else if (finalMimeType.isEmpty()) {
                this.finalMimeType = Optional.empty();
            } else {
                this.finalMimeType = Optional.of(finalMimeType.get());
            }
            return this;
        }

        @JsonSetter(
                value = "pages",
                nulls = Nulls.SKIP
        )
        public Builder pages(Optional<List<ParseRunOutputMetadataPagesItem>> pages) {
            this.pages = pages;
            return this;
        }

        /**
         * Wraps the given list as it is, and a null list becomes Optional.empty(). The Nullable
         * overload below follows the same three-way mapping as the MIME type setters.
         */
        public Builder pages(List<ParseRunOutputMetadataPagesItem> pages) {
            this.pages = Optional.ofNullable(pages);
            return this;
        }

        public Builder pages(Nullable<List<ParseRunOutputMetadataPagesItem>> pages) {
            if (pages.isNull()) {
                this.pages = null;
            } else if (pages.isEmpty()) {
                this.pages = Optional.empty();
            } else {
                this.pages = Optional.of(pages.get());
            }
            return this;
        }

        /**
         * Hands over whatever state each field holds, including null, and performs no further
         * checks.
         */
        public ParseRunOutputMetadata build() {
            return new ParseRunOutputMetadata(originalMimeType, finalMimeType, pages, additionalProperties);
        }
    }
}
