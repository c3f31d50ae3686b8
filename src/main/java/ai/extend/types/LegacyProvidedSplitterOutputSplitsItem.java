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
 * Empty Optional fields are left out of the JSON. Unmapped properties are written back out through
 * getAdditionalProperties().
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyProvidedSplitterOutputSplitsItem.Builder.class)
public final class LegacyProvidedSplitterOutputSplitsItem {
    private final String id;

    private final String classificationId;

    private final String type;

    private final Optional<String> observation;

    private final Optional<String> identifier;

    /**
     * The builder docs say both pages are included, so startPage 3 and endPage 5 covers three
     * pages. Nothing checks that the two are ordered or bounded.
     */
    private final int startPage;

    private final int endPage;

    private final Map<String, Object> additionalProperties;

    private LegacyProvidedSplitterOutputSplitsItem(
            String id,
            String classificationId,
            String type,
            Optional<String> observation,
            Optional<String> identifier,
            int startPage,
            int endPage,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.classificationId = classificationId;
        this.type = type;
        this.observation = observation;
        this.identifier = identifier;
        this.startPage = startPage;
        this.endPage = endPage;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("classificationId")
    public String getClassificationId() {
        return classificationId;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("observation")
    public Optional<String> getObservation() {
        return observation;
    }

    @JsonProperty("identifier")
    public Optional<String> getIdentifier() {
        return identifier;
    }

    @JsonProperty("startPage")
    public int getStartPage() {
        return startPage;
    }

    @JsonProperty("endPage")
    public int getEndPage() {
        return endPage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyProvidedSplitterOutputSplitsItem
                && equalTo((LegacyProvidedSplitterOutputSplitsItem) other);
    }

    /**
     * @return Properties that are not otherwise mapped
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Unmapped properties take no part in equality or hashing.
     */
    private boolean equalTo(LegacyProvidedSplitterOutputSplitsItem other) {
        return id.equals(other.id)
                && classificationId.equals(other.classificationId)
                && type.equals(other.type)
                && observation.equals(other.observation)
                && identifier.equals(other.identifier)
                && startPage == other.startPage
                && endPage == other.endPage;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.classificationId, this.type, this.observation, this.identifier, this.startPage, this.endPage);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The stage interfaces require id, classificationId, type, startPage and endPage, in that
     * order, before build() is reachable. observation and identifier can only be set at the final
     * stage.
     */
    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements IdStage, ClassificationIdStage, TypeStage, StartPageStage, EndPageStage, _FinalStage {
        private String id;

        private String classificationId;

        private String type;

        /**
         * If JSON omits startPage or endPage, they stay 0. If it omits id, classificationId or
         * type, those stay null, because build() itself checks nothing.
         */
        private int startPage;

        private int endPage;

        /**
         * Both Optionals start empty, so build() works without calling the final-stage setters.
         */
        private Optional<String> identifier = Optional.empty();

        private Optional<String> observation = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies every named field but not the unmapped properties. It returns Builder rather than
         * a stage, so the caller can skip the stage order and reach build() without setting the
         * required fields.
         */
        @java.lang.Override
        public Builder from(LegacyProvidedSplitterOutputSplitsItem other) {
            id(other.getId());
            classificationId(other.getClassificationId());
            type(other.getType());
            observation(other.getObservation());
            identifier(other.getIdentifier());
            startPage(other.getStartPage());
            endPage(other.getEndPage());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public ClassificationIdStage id(@NotNull String id) {
            // A null passed from code fails here with a NullPointerException that names the field.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * The classification id for this split.
         */
        @java.lang.Override
        @JsonSetter("classificationId")
        public TypeStage classificationId(@NotNull String classificationId) {
            this.classificationId = Objects.requireNonNull(classificationId, "classificationId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("type")
        public StartPageStage type(@NotNull String type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        /**
         * <p>The first page that is included in this split.</p>
         */
        @java.lang.Override
        @JsonSetter("startPage")
        public EndPageStage startPage(int startPage) {
            this.startPage = startPage;
            return this;
        }

        /**
         * <p>The final page that is included in this split.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("endPage")
        public _FinalStage endPage(int endPage) {
            this.endPage = endPage;
            return this;
        }

        /**
         * <p>An optional identifier for this split.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage identifier(String identifier) {
            // A null String becomes Optional.empty(), the same as never calling this method.
            this.identifier = Optional.ofNullable(identifier);
            return this;
        }

        /**
         * <p>An optional identifier for this split.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "identifier", nulls = Nulls.SKIP)
        public _FinalStage identifier(Optional<String> identifier) {
            // A JSON null for identifier is skipped and leaves the current value, which is empty
            // by default. An Optional passed from code is stored as given.
            this.identifier = identifier;
            return this;
        }

        /**
         * <p>An optional observation for this split.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage observation(String observation) {
            this.observation = Optional.ofNullable(observation);
            return this;
        }

        /**
         * <p>An optional observation for this split.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "observation", nulls = Nulls.SKIP)
        public _FinalStage observation(Optional<String> observation) {
            // A JSON null for observation is skipped and leaves the current value, which is empty
            // by default. An Optional passed from code is stored as given.
            this.observation = observation;
            return this;
        }

        @java.lang.Override
        public LegacyProvidedSplitterOutputSplitsItem build() {
            return new LegacyProvidedSplitterOutputSplitsItem(
                    id, classificationId, type, observation, identifier, startPage, endPage, additionalProperties);
        }
    }

    public interface IdStage {
        ClassificationIdStage id(@NotNull String id);

        Builder from(LegacyProvidedSplitterOutputSplitsItem other);
    }

    public interface ClassificationIdStage {
        /**
         * The classification id for this split.
         */
        TypeStage classificationId(@NotNull String classificationId);
    }

    public interface TypeStage {
        /**
         * The classification type for this split.
         */
        StartPageStage type(@NotNull String type);
    }

    public interface StartPageStage {
        /**
         * <p>The first page that is included in this split.</p>
         */
        EndPageStage startPage(int startPage);
    }

    public interface EndPageStage {
        /**
         * <p>The final page that is included in this split.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage endPage(int endPage);
    }

    public interface _FinalStage {
        LegacyProvidedSplitterOutputSplitsItem build();

        /**
         * <p>An optional observation for this split.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage observation(Optional<String> observation);

        /**
         * <p>An optional observation for this split.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage observation(String observation);

        /**
         * <p>An optional identifier for this split.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage identifier(Optional<String> identifier);

        /**
         * <p>An optional identifier for this split.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage identifier(String identifier);
    }
}
