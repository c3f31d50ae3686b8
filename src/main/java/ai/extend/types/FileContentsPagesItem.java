/*
 * Describes one page of extracted file contents: a required page number, optional height, width,
 * Markdown and HTML renderings, and any unrecognized JSON properties. The staged Builder forces
 * pageNumber to be set first through PageNumberStage; after that, _FinalStage offers the optional
 * setters and build(). Jackson deserializes through the same Builder. Optional fields start empty
 * and are omitted from JSON output when absent.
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
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileContentsPagesItem.Builder.class)
public final class FileContentsPagesItem {
    /**
     * As a primitive int, it is never null and always takes part in equals and hashCode as a
     * number.
     */
    private final int pageNumber;

    private final Optional<Double> pageHeight;

    private final Optional<Double> pageWidth;

    private final Optional<String> markdown;

    private final Optional<String> html;

    private final Map<String, Object> additionalProperties;

    private FileContentsPagesItem(
            int pageNumber,
            Optional<Double> pageHeight,
            Optional<Double> pageWidth,
            Optional<String> markdown,
            Optional<String> html,
            Map<String, Object> additionalProperties) {
        this.pageNumber = pageNumber;
        this.pageHeight = pageHeight;
        this.pageWidth = pageWidth;
        this.markdown = markdown;
        this.html = html;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("pageNumber")
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * A boxed Double wrapped in an Optional; no unit or range is enforced here.
     */
    @JsonProperty("pageHeight")
    public Optional<Double> getPageHeight() {
        return pageHeight;
    }

    @JsonProperty("pageWidth")
    public Optional<Double> getPageWidth() {
        return pageWidth;
    }

    @JsonProperty("markdown")
    public Optional<String> getMarkdown() {
        return markdown;
    }

    @JsonProperty("html")
    public Optional<String> getHtml() {
        return html;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FileContentsPagesItem && equalTo((FileContentsPagesItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * pageNumber is compared with == as an int, and the four Optionals with Optional.equals. For
     * the doubles this means Double.equals, under which NaN equals NaN and 0.0 differs from -0.0.
     * additionalProperties are left out.
     */
    private boolean equalTo(FileContentsPagesItem other) {
        return pageNumber == other.pageNumber
                && pageHeight.equals(other.pageHeight)
                && pageWidth.equals(other.pageWidth)
                && markdown.equals(other.markdown)
                && html.equals(other.html);
    }

    /**
     * Autoboxes pageNumber and hashes the same five fields that equalTo compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                this.pageNumber, this.pageHeight, this.pageWidth, this.markdown, this.html);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage; a valid chain is builder().pageNumber(1).markdown(md).build().
     */
    public static PageNumberStage builder() {
        return new Builder();
    }

    /**
     * The single Builder object implements both stages. If the JSON lacks "pageNumber", the int
     * field keeps its default of 0 and build() still succeeds, producing page 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements PageNumberStage, _FinalStage {
        private int pageNumber;

        private Optional<String> html = Optional.empty();

        private Optional<String> markdown = Optional.empty();

        private Optional<Double> pageWidth = Optional.empty();

        private Optional<Double> pageHeight = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies all five fields through the getters, which return the stored Optionals directly;
         * additionalProperties are not copied.
         */
        @Override
        public Builder from(FileContentsPagesItem other) {
            pageNumber(other.getPageNumber());
            pageHeight(other.getPageHeight());
            pageWidth(other.getPageWidth());
            markdown(other.getMarkdown());
            html(other.getHtml());
            return this;
        }

        /**
         * The required stage, and the only transition from PageNumberStage to _FinalStage.
         */
        @Override
        @JsonSetter("pageNumber")
        public _FinalStage pageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
            return this;
        }

        /**
         * In this plain-value overload, null becomes Optional.empty(), meaning no HTML.
         */
        @Override
        public _FinalStage html(String html) {
            this.html = Optional.ofNullable(html);
            return this;
        }

        /**
         * Jackson's setter for "html". Nulls.SKIP keeps the empty default when the JSON value is
         * null, and the markdown, pageWidth and pageHeight pairs follow the same pattern.
         */
        @Override
        @JsonSetter(
                value = "html",
                nulls = Nulls.SKIP
        )
        public _FinalStage html(Optional<String> html) {
            this.html = html;
            return this;
        }

        @Override
        public _FinalStage markdown(String markdown) {
            this.markdown = Optional.ofNullable(markdown);
            return this;
        }

        @Override
        @JsonSetter(
                value = "markdown",
                nulls = Nulls.SKIP
        )
        public _FinalStage markdown(Optional<String> markdown) {
            this.markdown = markdown;
            return this;
        }

        /**
         * Takes a boxed Double so that null can be passed, and stores it as Optional.empty().
         */
        @Override
        public _FinalStage pageWidth(Double pageWidth) {
            this.pageWidth = Optional.ofNullable(pageWidth);
            return this;
        }

        @Override
        @JsonSetter(
                value = "pageWidth",
                nulls = Nulls.SKIP
        )
        public _FinalStage pageWidth(Optional<Double> pageWidth) {
            this.pageWidth = pageWidth;
            return this;
        }

        @Override
        public _FinalStage pageHeight(Double pageHeight) {
            this.pageHeight = Optional.ofNullable(pageHeight);
            return this;
        }

        @Override
        @JsonSetter(
                value = "pageHeight",
                nulls = Nulls.SKIP
        )
        public _FinalStage pageHeight(Optional<Double> pageHeight) {
            this.pageHeight = pageHeight;
            return this;
        }

        /**
         * Hands the builder's own additionalProperties map to the new item.
         */
        @Override
        public FileContentsPagesItem build() {
            return new FileContentsPagesItem(pageNumber, pageHeight, pageWidth, markdown, html, additionalProperties);
        }
    }

    public interface PageNumberStage {
        _FinalStage pageNumber(int pageNumber);

        Builder from(FileContentsPagesItem other);
    }

    /**
     * Reached only after pageNumber is set. Every optional field has an Optional overload, which
     * Jackson uses, and a plain-value overload.
     */
    public interface _FinalStage {
        FileContentsPagesItem build();

        _FinalStage pageHeight(Optional<Double> pageHeight);

        _FinalStage pageHeight(Double pageHeight);

        _FinalStage pageWidth(Optional<Double> pageWidth);

        _FinalStage pageWidth(Double pageWidth);

        _FinalStage markdown(Optional<String> markdown);

        _FinalStage markdown(String markdown);

        _FinalStage html(Optional<String> html);

        _FinalStage html(String html);
    }
}
