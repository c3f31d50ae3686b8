/*
 * Holds the optional parameters of a single-file retrieve call: a workspace id and three Boolean
 * switches named rawText, markdown and html. Instances are immutable and built only through the
 * nested Builder, which is also used to read them from JSON with null values skipped. The
 * workspace id stays out of the JSON form, while each switch appears under its own name once it is
 * set. Keys with no named field are kept in additionalProperties.
 */
package ai.extend.resources.files.requests;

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
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FilesRetrieveRequest.Builder.class)
public final class FilesRetrieveRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * Each switch has three states: empty means the key is not written, and true and false are
     * both kept and serialized as given.
     */
    private final Optional<Boolean> rawText;

    private final Optional<Boolean> markdown;

    private final Optional<Boolean> html;

    private final Map<String, Object> additionalProperties;

    private FilesRetrieveRequest(
            Optional<String> extendWorkspaceId,
            Optional<Boolean> rawText,
            Optional<Boolean> markdown,
            Optional<Boolean> html,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.rawText = rawText;
        this.markdown = markdown;
        this.html = html;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Left out of the JSON form, but still compared in equals and hashCode.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("rawText")
    public Optional<Boolean> getRawText() {
        return rawText;
    }

    @JsonProperty("markdown")
    public Optional<Boolean> getMarkdown() {
        return markdown;
    }

    @JsonProperty("html")
    public Optional<Boolean> getHtml() {
        return html;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FilesRetrieveRequest && equalTo((FilesRetrieveRequest) other);
    }

    /**
     * Entries appear in the JSON output as top-level keys next to rawText, markdown and html.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * All four named fields must match; additionalProperties are not compared.
     */
    private boolean equalTo(FilesRetrieveRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && rawText.equals(other.rawText)
                && markdown.equals(other.markdown)
                && html.equals(other.html);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equalTo compares, so equal objects always get equal
        // hashes.
        return Objects.hash(this.extendWorkspaceId, this.rawText, this.markdown, this.html);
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
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<Boolean> rawText = Optional.empty();

        private Optional<Boolean> markdown = Optional.empty();

        private Optional<Boolean> html = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the four named fields; the builder's map of extra keys stays as it was.
         */
        public Builder from(FilesRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            rawText(other.getRawText());
            markdown(other.getMarkdown());
            html(other.getHtml());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * With Nulls.SKIP, {"rawText":null} leaves rawText empty instead of storing null, while
         * {"rawText":false} stores Optional.of(false).
         */
        @JsonSetter(value = "rawText", nulls = Nulls.SKIP)
        public Builder rawText(Optional<Boolean> rawText) {
            this.rawText = rawText;
            return this;
        }

        /**
         * A null Boolean becomes Optional.empty, so the flag is left out of the JSON rather than
         * sent as false.
         */
        public Builder rawText(Boolean rawText) {
            this.rawText = Optional.ofNullable(rawText);
            return this;
        }

        @JsonSetter(value = "markdown", nulls = Nulls.SKIP)
        public Builder markdown(Optional<Boolean> markdown) {
            this.markdown = markdown;
            return this;
        }

        public Builder markdown(Boolean markdown) {
            this.markdown = Optional.ofNullable(markdown);
            return this;
        }

        @JsonSetter(value = "html", nulls = Nulls.SKIP)
        public Builder html(Optional<Boolean> html) {
            this.html = html;
            return this;
        }

        public Builder html(Boolean html) {
            this.html = Optional.ofNullable(html);
            return this;
        }

        /**
         * The built request holds this builder's map instance, not a copy.
         */
        public FilesRetrieveRequest build() {
            return new FilesRetrieveRequest(
                    extendWorkspaceId, rawText, markdown, html, additionalProperties);
        }
    }
}
