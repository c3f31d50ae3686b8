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

import org.jetbrains.annotations.NotNull;

/**
 * Empty Optional fields such as name are left out of serialized JSON rather than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitterOutputSplitsItem.Builder.class)
public final class SplitterOutputSplitsItem {
    private final String type;

    private final String observation;

    private final String identifier;

    private final int startPage;

    private final int endPage;

    private final Optional<String> name;

    private final String classificationId;

    private final String id;

    private final String fileId;

    private final Map<String, Object> additionalProperties;

    private SplitterOutputSplitsItem(
            String type,
            String observation,
            String identifier,
            int startPage,
            int endPage,
            Optional<String> name,
            String classificationId,
            String id,
            String fileId,
            Map<String, Object> additionalProperties) {
        this.type = type;
        this.observation = observation;
        this.identifier = identifier;
        this.startPage = startPage;
        this.endPage = endPage;
        this.name = name;
        this.classificationId = classificationId;
        this.id = id;
        this.fileId = fileId;
        // The map reference is stored as passed, so it is the same map the builder holds.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Type of the split
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * @return Specific part the splitter identified to split the document
     */
    @JsonProperty("observation")
    public String getObservation() {
        return observation;
    }

    /**
     * @return Identifier of the split
     */
    @JsonProperty("identifier")
    public String getIdentifier() {
        return identifier;
    }

    /**
     * @return Start page of the split
     */
    @JsonProperty("startPage")
    public int getStartPage() {
        return startPage;
    }

    /**
     * @return End page of the split
     */
    @JsonProperty("endPage")
    public int getEndPage() {
        return endPage;
    }

    /**
     * @return Name of the split
     */
    @JsonProperty("name")
    public Optional<String> getName() {
        return name;
    }

    /**
     * @return Identifier of the classification applied to the split
     */
    @JsonProperty("classificationId")
    public String getClassificationId() {
        return classificationId;
    }

    /**
     * @return Unique identifier for the split.
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return File ID of the split
     */
    @JsonProperty("fileId")
    public String getFileId() {
        return fileId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitterOutputSplitsItem && equalTo((SplitterOutputSplitsItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * The string fields are compared with equals(), relying on the builder's non-null checks.
     * Extra JSON properties do not affect equality.
     */
    private boolean equalTo(SplitterOutputSplitsItem other) {
        return type.equals(other.type)
                && observation.equals(other.observation)
                && identifier.equals(other.identifier)
                && startPage == other.startPage
                && endPage == other.endPage
                && name.equals(other.name)
                && classificationId.equals(other.classificationId)
                && id.equals(other.id)
                && fileId.equals(other.fileId);
    }

    /**
     * Hashes exactly the fields equalTo compares, so equal items hash alike.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(
                this.type,
                this.observation,
                this.identifier,
                this.startPage,
                this.endPage,
                this.name,
                this.classificationId,
                this.id,
                this.fileId);
    }

    @java.lang.Override
    public String toString() {
        // Renders the item as JSON through the shared mapper instead of a field list.
        return ObjectMappers.stringify(this);
    }

    /**
     * Returning TypeStage makes the compiler enforce the setter order type, observation,
     * identifier, startPage, endPage, classificationId, id, fileId. Only after fileId can build()
     * or name be called.
     */
    public static TypeStage builder() {
        return new Builder();
    }

    public interface TypeStage {
        ObservationStage type(@NotNull String type);

        /**
         * Copies every named field of an existing item, but not its additional properties.
         */
        Builder from(SplitterOutputSplitsItem other);
    }

    public interface ObservationStage {
        IdentifierStage observation(@NotNull String observation);
    }

    public interface IdentifierStage {
        StartPageStage identifier(@NotNull String identifier);
    }

    public interface StartPageStage {
        EndPageStage startPage(int startPage);
    }

    public interface EndPageStage {
        ClassificationIdStage endPage(int endPage);
    }

    public interface ClassificationIdStage {
        IdStage classificationId(@NotNull String classificationId);
    }

    public interface IdStage {
        FileIdStage id(@NotNull String id);
    }

    public interface FileIdStage {
        _FinalStage fileId(@NotNull String fileId);
    }

    public interface _FinalStage {
        SplitterOutputSplitsItem build();

        _FinalStage name(Optional<String> name);

        _FinalStage name(String name);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true)
    public static final class Builder
            implements TypeStage, ObservationStage, IdentifierStage, StartPageStage, EndPageStage, ClassificationIdStage, IdStage, FileIdStage, _FinalStage {
        private String type;

        private String observation;

        private String identifier;

        /**
         * The page numbers are plain ints, so a JSON body without them leaves 0. Nothing checks
         * that startPage is at most endPage.
         */
        private int startPage;

        private int endPage;

        private String classificationId;

        private String id;

        private String fileId;

        /**
         * name starts empty, so build() works when it is never set.
         */
        private Optional<String> name = Optional.empty();

        /**
         * Unknown JSON keys land here even though ignoreUnknown is set on the class.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(SplitterOutputSplitsItem other) {
            // The calls follow the stage order. A null required field on the source item throws
            // from its setter.
            type(other.getType());
            observation(other.getObservation());
            identifier(other.getIdentifier());
            startPage(other.getStartPage());
            endPage(other.getEndPage());
            name(other.getName());
            classificationId(other.getClassificationId());
            id(other.getId());
            fileId(other.getFileId());
            return this;
        }

        /**
         * <p>Type of the split</p>
         * <p>Type of the split</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("type")
        public ObservationStage type(@NotNull String type) {
            // A null argument, including a JSON null during deserialization, fails at once with a
            // NullPointerException naming the field.
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        /**
         * <p>Specific part the splitter identified to split the document</p>
         * <p>Specific part the splitter identified to split the document</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("observation")
        public IdentifierStage observation(@NotNull String observation) {
            this.observation = Objects.requireNonNull(observation, "observation must not be null");
            return this;
        }

        /**
         * <p>Identifier of the split</p>
         * <p>Identifier of the split</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("identifier")
        public StartPageStage identifier(@NotNull String identifier) {
            this.identifier = Objects.requireNonNull(identifier, "identifier must not be null");
            return this;
        }

        /**
         * <p>Start page of the split</p>
         * <p>Start page of the split</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("startPage")
        public EndPageStage startPage(int startPage) {
            this.startPage = startPage;
            return this;
        }

        /**
         * <p>End page of the split</p>
         * <p>End page of the split</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("endPage")
        public ClassificationIdStage endPage(int endPage) {
            this.endPage = endPage;
            return this;
        }

        /**
         * <p>Identifier of the classification applied to the split</p>
         * <p>Identifier of the classification applied to the split</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("classificationId")
        public IdStage classificationId(@NotNull String classificationId) {
            this.classificationId = Objects.requireNonNull(classificationId, "classificationId must not be null");
            return this;
        }

        /**
         * <p>Unique identifier for the split.</p>
         * <p>Unique identifier for the split.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public FileIdStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>File ID of the split</p>
         * <p>File ID of the split</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("fileId")
        public _FinalStage fileId(@NotNull String fileId) {
            this.fileId = Objects.requireNonNull(fileId, "fileId must not be null");
            return this;
        }

        /**
         * <p>Name of the split</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage name(String name) {
            // A null name becomes Optional.empty(), so passing null clears the name.
            this.name = Optional.ofNullable(name);
            return this;
        }

        /**
         * <p>Name of the split</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "name",
                nulls = Nulls.SKIP)
        public _FinalStage name(Optional<String> name) {
            this.name = name;
            return this;
        }

        @java.lang.Override
        public SplitterOutputSplitsItem build() {
            // The builder's map is handed over without a copy. Later additions through the same
            // builder show up in items already built.
            return new SplitterOutputSplitsItem(
                    type,
                    observation,
                    identifier,
                    startPage,
                    endPage,
                    name,
                    classificationId,
                    id,
                    fileId,
                    additionalProperties);
        }
    }
}
