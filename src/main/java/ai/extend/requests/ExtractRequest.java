package ai.extend.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ExtractConfigJson;
import ai.extend.types.ExtractRequestExtractor;
import ai.extend.types.ExtractRequestFile;
import ai.extend.types.MultiFileRunPackage;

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

/**
 * Absent Optionals are left out of the serialized JSON, so an unset field is never sent as an
 * explicit null. Jackson builds instances through Builder instead of a constructor.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractRequest.Builder.class)
public final class ExtractRequest {
    private final Optional<ExtractRequestExtractor> extractor;

    private final Optional<ExtractConfigJson> config;

    private final Optional<ExtractRequestFile> file;

    private final Optional<MultiFileRunPackage> package_;

    private final Optional<Map<String, Object>> metadata;

    /**
     * Holds properties that match no declared field. The any-getter writes them out as top-level
     * JSON fields, but equals and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private ExtractRequest(
            Optional<ExtractRequestExtractor> extractor,
            Optional<ExtractConfigJson> config,
            Optional<ExtractRequestFile> file,
            Optional<MultiFileRunPackage> package_,
            Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.extractor = extractor;
        this.config = config;
        this.file = file;
        this.package_ = package_;
        this.metadata = metadata;
        // The map is stored by reference, not copied, so it is the same instance the Builder
        // filled.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return One of:
     * - A **pre-built extractor**: \\{ type: "preBuilt", name: "medical-report" \\}
     * - A **custom extractor** by ID: \\{ type: "custom", id: "ctm_123" \\}
     * - A **custom extractor** by version number: \\{ type: "custom", version: 3 \\}
     * - An **inline extractor config**: \\{ config: \\{ baseModel: \\{...\\} \\} \\}
     */
    @JsonProperty("extractor")
    public Optional<ExtractRequestExtractor> getExtractor() {
        return extractor;
    }

    @JsonProperty("config")
    public Optional<ExtractConfigJson> getConfig() {
        return config;
    }

    /**
     * @return The file to extract data from. Provide exactly one of:
     * - \\{ isUrl: true, value: "https://..." \\} — a publicly accessible URL
     * - \\{ isUrl: false, value: "/abs/path" \\} — an absolute local file path
     * - \\{ isUrl: false, value: "pkg_abc123" \\} — a package ID
     * - \\{ isUrl: false, extractorDocumentId: "doc_123" \\} — a document from a previous run
     * - \\{ isUrl: false, runId: "run_abc123", sectionFileName: "a.pdf" \\} — a package file reference
     * If **extractor.version** is set to 0 or "dev", file.isUrl must be **false**.
     */
    @JsonProperty("file")
    public Optional<ExtractRequestFile> getFile() {
        return file;
    }

    /**
     * @return When provided, extraction runs in package-based mode. The extractor must be a multi-file extractor with document IDs matching section names.
     */
    @JsonProperty("package")
    public Optional<MultiFileRunPackage> getPackage() {
        return package_;
    }

    /**
     * @return Optional metadata key-value pairs to attach to the extraction run, such as order ID, patient ID, etc. Used for identification/tracking in run history — does not affect extraction results. Max 32 pairs. Keys up to 40 characters. Values are converted to strings (max 512 characters).
     */
    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Two requests that differ only in additionalProperties compare equal.
        return other instanceof ExtractRequest && equalTo((ExtractRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ExtractRequest other) {
        // Every field is dereferenced here, so none may be null; an unset field must be
        // Optional.empty().
        return extractor.equals(other.extractor)
                && config.equals(other.config)
                && file.equals(other.file)
                && package_.equals(other.package_)
                && metadata.equals(other.metadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.extractor, this.config, this.file, this.package_, this.metadata);
    }

    @Override
    public String toString() {
        // This goes through JSON serialization, so the text includes additionalProperties even
        // though equality ignores them.
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * additionalProperties carries an any-setter, so a JSON field with no matching setter is
     * collected into that map.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<ExtractRequestExtractor> extractor = Optional.empty();

        private Optional<ExtractConfigJson> config = Optional.empty();

        private Optional<ExtractRequestFile> file = Optional.empty();

        /**
         * The trailing underscore is needed because package is a Java keyword; the JSON name is
         * still "package".
         */
        private Optional<MultiFileRunPackage> package_ = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        public Builder from(ExtractRequest other) {
            // Only the five declared fields are copied; the source's additionalProperties are not
            // carried over.
            extractor(other.getExtractor());
            config(other.getConfig());
            file(other.getFile());
            package_(other.getPackage());
            metadata(other.getMetadata());
            return this;
        }

        /**
         * <p>A **pre-built extractor**: \\{ type: "preBuilt", name: "medical-report" \\}<br>
         * - A **custom extractor** by ID: \\{ type: "custom", id: "ctm_123" \\}<br>
         * - A **custom extractor** by version number: \\{ type: "custom", version: 3 \\}<br>
         * - An **inline extractor config**: \\{ config: \\{ baseModel: \\{...\\} \\} \\}</p>
         */
        @JsonSetter(value = "extractor", nulls = Nulls.SKIP)
        public Builder extractor(Optional<ExtractRequestExtractor> extractor) {
            // A JSON null is skipped, so the field stays Optional.empty(). A direct call stores
            // the argument as given, so it must not be null, because equalTo dereferences it.
            this.extractor = extractor;
            return this;
        }

        public Builder extractor(ExtractRequestExtractor extractor) {
            // A null argument clears the field to empty.
            this.extractor = Optional.ofNullable(extractor);
            return this;
        }

        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public Builder config(Optional<ExtractConfigJson> config) {
            this.config = config;
            return this;
        }

        public Builder config(ExtractConfigJson config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>The file to extract data from. Provide exactly one of:<br>
         * - \\{ isUrl: true, value: "https://..." \\} — a publicly accessible URL<br>
         * - \\{ isUrl: false, value: "/abs/path" \\} — an absolute local file path<br>
         * - \\{ isUrl: false, value: "pkg_abc123" \\} — a package ID<br>
         * - \\{ isUrl: false, extractorDocumentId: "doc_123" \\} — a document from a previous run<br>
         * - \\{ isUrl: false, runId: "run_abc123", sectionFileName: "a.pdf" \\} — a package file reference<br>
         * If **extractor.version** is set to 0 or "dev", file.isUrl must be **false**.</p>
         */
        @JsonSetter(value = "file", nulls = Nulls.SKIP)
        public Builder file(Optional<ExtractRequestFile> file) {
            this.file = file;
            return this;
        }

        public Builder file(ExtractRequestFile file) {
            this.file = Optional.ofNullable(file);
            return this;
        }

        /**
         * <p>When provided, extraction runs in package-based mode. The extractor must be a multi-file extractor with document IDs matching section names.</p>
         */
        @JsonSetter(value = "package", nulls = Nulls.SKIP)
        public Builder package_(Optional<MultiFileRunPackage> package_) {
            this.package_ = package_;
            return this;
        }

        public Builder package_(MultiFileRunPackage package_) {
            this.package_ = Optional.ofNullable(package_);
            return this;
        }

        /**
         * <p>Optional metadata key-value pairs to attach to the extraction run, such as order ID, patient ID, etc. Used for identification/tracking in run history — does not affect extraction results. Max 32 pairs. Keys up to 40 characters. Values are converted to strings (max 512 characters).</p>
         */
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public Builder metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder metadata(Map<String, Object> metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * No field is required. Calling build() with nothing set gives a request whose body holds
         * only additionalProperties.
         */
        public ExtractRequest build() {
            return new ExtractRequest(
                    extractor, config, file, package_, metadata, additionalProperties);
        }
    }
}
