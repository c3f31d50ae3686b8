/*
 * Immutable value holding one citation: an optional page number, reference text, a list of Polygon
 * regions, and page width and height, plus any unrecognised JSON keys. Jackson builds it through
 * the nested Builder, whose Optional setters skip JSON nulls and whose any-setter map collects
 * extra keys. Jackson writes it back through the annotated getters. Reference text alone has a
 * third state, a null field, which only the Nullable setter can produce; the public getter hides
 * that state, while a private accessor exposes it to serialization. Equality and hashing cover the
 * five named fields only.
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

/**
 * NON_ABSENT leaves out empty Optionals on write, so an unset page or polygon produces no key
 * rather than a JSON null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyJsonOutputMetadataValueCitationsItem.Builder.class)
public final class LegacyJsonOutputMetadataValueCitationsItem {
    private final Optional<Double> page;

    /**
     * Unlike the other fields this one may hold null, set when the Nullable setter receives an
     * explicit null; every reader below has to allow for that.
     */
    private final Optional<String> referenceText;

    private final Optional<List<Polygon>> polygon;

    private final Optional<Double> pageWidth;

    private final Optional<Double> pageHeight;

    private final Map<String, Object> additionalProperties;

    private LegacyJsonOutputMetadataValueCitationsItem(
            Optional<Double> page,
            Optional<String> referenceText,
            Optional<List<Polygon>> polygon,
            Optional<Double> pageWidth,
            Optional<Double> pageHeight,
            Map<String, Object> additionalProperties) {
        this.page = page;
        this.referenceText = referenceText;
        this.polygon = polygon;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("page")
    public Optional<Double> getPage() {
        return page;
    }

    /**
     * Jackson ignores this getter so the property is written only once, through _getReferenceText;
     * callers here see a null field as empty, so explicit null and unset both read as
     * Optional.empty().
     */
    @JsonIgnore
    public Optional<String> getReferenceText() {
        if (referenceText == null) {
            return Optional.empty();
        }
        return referenceText;
    }

    @JsonProperty("polygon")
    public Optional<List<Polygon>> getPolygon() {
        return polygon;
    }

    @JsonProperty("pageWidth")
    public Optional<Double> getPageWidth() {
        return pageWidth;
    }

    @JsonProperty("pageHeight")
    public Optional<Double> getPageHeight() {
        return pageHeight;
    }

    /**
     * Serialization path for referenceText: hands the raw field, null included, to the custom
     * value filter, which decides whether the key is written.
     */
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("referenceText")
    private Optional<String> _getReferenceText() {
        return referenceText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyJsonOutputMetadataValueCitationsItem
                && equalTo((LegacyJsonOutputMetadataValueCitationsItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is left out, so two items that differ only in extra keys are equal;
     * referenceText uses Objects.equals because it may be null.
     */
    private boolean equalTo(LegacyJsonOutputMetadataValueCitationsItem other) {
        return page.equals(other.page)
                && Objects.equals(referenceText, other.referenceText)
                && polygon.equals(other.polygon)
                && pageWidth.equals(other.pageWidth)
                && pageHeight.equals(other.pageHeight);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equalTo compares, so equal items get equal hashes.
        return Objects.hash(this.page, this.referenceText, this.polygon, this.pageWidth, this.pageHeight);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown together with the any-setter field means keys with no matching setter land in
     * additionalProperties instead of failing the parse.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<Double> page = Optional.empty();

        private Optional<String> referenceText = Optional.empty();

        private Optional<List<Polygon>> polygon = Optional.empty();

        private Optional<Double> pageWidth = Optional.empty();

        private Optional<Double> pageHeight = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the five named fields through the public getters, so an explicit-null
         * referenceText arrives here as empty; extra properties are not copied.
         */
        public Builder from(LegacyJsonOutputMetadataValueCitationsItem other) {
            page(other.getPage());
            referenceText(other.getReferenceText());
            polygon(other.getPolygon());
            pageWidth(other.getPageWidth());
            pageHeight(other.getPageHeight());
            return this;
        }

        /**
         * nulls = SKIP: a JSON null for page leaves the Optional.empty() default in place, so
         * Jackson never sets this field to null.
         */
        @JsonSetter(value = "page", nulls = Nulls.SKIP)
        public Builder page(Optional<Double> page) {
            this.page = page;
            return this;
        }

        /**
         * Plain-value overload: null maps to Optional.empty(), e.g. page(null) then getPage()
         * gives empty, while page(3.0) gives Optional[3.0].
         */
        public Builder page(Double page) {
            this.page = Optional.ofNullable(page);
            return this;
        }

        @JsonSetter(value = "referenceText", nulls = Nulls.SKIP)
        public Builder referenceText(Optional<String> referenceText) {
            this.referenceText = referenceText;
            return this;
        }

        public Builder referenceText(String referenceText) {
            this.referenceText = Optional.ofNullable(referenceText);
            return this;
        }

        /**
         * Three outcomes: isNull stores null in the field, isEmpty stores Optional.empty(),
         * otherwise the wrapped value is stored; only this overload can produce the null state.
         */
        public Builder referenceText(Nullable<String> referenceText) {
            if (referenceText.isNull()) {
                this.referenceText = null;
            } else if (referenceText.isEmpty()) {
                this.referenceText = Optional.empty();
            } else {
                this.referenceText = Optional.of(referenceText.get());
            }
            return this;
        }

        @JsonSetter(value = "polygon", nulls = Nulls.SKIP)
        public Builder polygon(Optional<List<Polygon>> polygon) {
            this.polygon = polygon;
            return this;
        }

        public Builder polygon(List<Polygon> polygon) {
            this.polygon = Optional.ofNullable(polygon);
            return this;
        }

        @JsonSetter(value = "pageWidth", nulls = Nulls.SKIP)
        public Builder pageWidth(Optional<Double> pageWidth) {
            this.pageWidth = pageWidth;
            return this;
        }

        public Builder pageWidth(Double pageWidth) {
            this.pageWidth = Optional.ofNullable(pageWidth);
            return this;
        }

        @JsonSetter(value = "pageHeight", nulls = Nulls.SKIP)
        public Builder pageHeight(Optional<Double> pageHeight) {
            this.pageHeight = pageHeight;
            return this;
        }

        public Builder pageHeight(Double pageHeight) {
            this.pageHeight = Optional.ofNullable(pageHeight);
            return this;
        }

        /**
         * No field is required; an untouched builder yields an item whose getters all return
         * empty.
         */
        public LegacyJsonOutputMetadataValueCitationsItem build() {
            return new LegacyJsonOutputMetadataValueCitationsItem(
                    page, referenceText, polygon, pageWidth, pageHeight, additionalProperties);
        }
    }
}
