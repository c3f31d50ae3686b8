/*
 * Holds the extracted contents of a file as four independent optional parts: raw text and lists of
 * page, section and sheet items, plus any unrecognized JSON properties. It is immutable and built
 * through a plain, unstaged Builder that Jackson also uses for deserialization, and every field
 * may be left unset. Unlike File, it has no explicit-null state: each setter either takes an
 * Optional as given or wraps a plain value with Optional.ofNullable.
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
 * Omits empty Optionals and nulls when writing, so an unset part such as sheets is left out of the
 * JSON entirely.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileContents.Builder.class)
public final class FileContents {
    private final Optional<String> rawText;

    private final Optional<List<FileContentsPagesItem>> pages;

    private final Optional<List<FileContentsSectionsItem>> sections;

    private final Optional<List<FileContentsSheetsItem>> sheets;

    private final Map<String, Object> additionalProperties;

    private FileContents(
            Optional<String> rawText,
            Optional<List<FileContentsPagesItem>> pages,
            Optional<List<FileContentsSectionsItem>> sections,
            Optional<List<FileContentsSheetsItem>> sheets,
            Map<String, Object> additionalProperties) {
        this.rawText = rawText;
        this.pages = pages;
        this.sections = sections;
        this.sheets = sheets;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Returns the stored Optional as it is, with no null guard. The JSON setters skip nulls and
     * the plain-value setters wrap them, so neither path stores null.
     */
    @JsonProperty("rawText")
    public Optional<String> getRawText() {
        return rawText;
    }

    @JsonProperty("pages")
    public Optional<List<FileContentsPagesItem>> getPages() {
        return pages;
    }

    @JsonProperty("sections")
    public Optional<List<FileContentsSectionsItem>> getSections() {
        return sections;
    }

    @JsonProperty("sheets")
    public Optional<List<FileContentsSheetsItem>> getSheets() {
        return sheets;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FileContents && equalTo((FileContents) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the four content fields; additionalProperties are ignored here and in
     * hashCode, so two instances that differ only in unknown JSON keys are equal.
     */
    private boolean equalTo(FileContents other) {
        return rawText.equals(other.rawText)
                && pages.equals(other.pages)
                && sections.equals(other.sections)
                && sheets.equals(other.sheets);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.rawText, this.pages, this.sections, this.sheets);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unknown properties go to the any-setter map instead of causing a failure. Each field has an
     * Optional overload, which Jackson uses, and a plain-value overload for callers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> rawText = Optional.empty();

        private Optional<List<FileContentsPagesItem>> pages = Optional.empty();

        private Optional<List<FileContentsSectionsItem>> sections = Optional.empty();

        private Optional<List<FileContentsSheetsItem>> sheets = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the four content fields; additionalProperties are not carried over.
         */
        public Builder from(FileContents other) {
            rawText(other.getRawText());
            pages(other.getPages());
            sections(other.getSections());
            sheets(other.getSheets());
            return this;
        }

        /**
         * Because of Nulls.SKIP, a JSON "rawText": null leaves the field at its empty default
         * instead of calling this setter with null.
         */
        @JsonSetter(
                value = "rawText",
                nulls = Nulls.SKIP
        )
        public Builder rawText(Optional<String> rawText) {
            this.rawText = rawText;
            return this;
        }

        /**
         * A null argument yields Optional.empty(), which is the same as never calling the setter.
         */
        public Builder rawText(String rawText) {
            this.rawText = Optional.ofNullable(rawText);
            return this;
        }

        @JsonSetter(
                value = "pages",
                nulls = Nulls.SKIP
        )
        public Builder pages(Optional<List<FileContentsPagesItem>> pages) {
            this.pages = pages;
            return this;
        }

        public Builder pages(List<FileContentsPagesItem> pages) {
            this.pages = Optional.ofNullable(pages);
            return this;
        }

        @JsonSetter(
                value = "sections",
                nulls = Nulls.SKIP
        )
        public Builder sections(Optional<List<FileContentsSectionsItem>> sections) {
            this.sections = sections;
            return this;
        }

        public Builder sections(List<FileContentsSectionsItem> sections) {
            this.sections = Optional.ofNullable(sections);
            return this;
        }

        @JsonSetter(
                value = "sheets",
                nulls = Nulls.SKIP
        )
        public Builder sheets(Optional<List<FileContentsSheetsItem>> sheets) {
            this.sheets = sheets;
            return this;
        }

        public Builder sheets(List<FileContentsSheetsItem> sheets) {
            this.sheets = Optional.ofNullable(sheets);
            return this;
        }

        /**
         * The built object takes the builder's additionalProperties map instance as its own.
         */
        public FileContents build() {
            return new FileContents(rawText, pages, sections, sheets, additionalProperties);
        }
    }
}
