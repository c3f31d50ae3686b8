/*
 * Builds an immutable value with a required id, name and description, an optional entity, and any
 * extra JSON keys. A staged Builder enforces the order id, name, description before build or
 * entity become available. Jackson uses the same Builder, routing each named key to its
 * @JsonSetter and the rest to the @JsonAnySetter map. On output the getters write the named fields
 * and a fixed object tag, and @JsonAnyGetter writes the extra keys; NON_ABSENT drops an empty
 * entity.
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

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = EvaluationSet.Builder.class)
public final class EvaluationSet {
    private final String id;

    private final String name;

    private final String description;

    private final Optional<EvaluationSetEntity> entity;

    /**
     * Extra JSON keys, kept for output but left out of equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSet(
            String id,
            String name,
            String description,
            Optional<EvaluationSetEntity> entity,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.entity = entity;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("object")
    public String getObject() {
        // A constant, not a field: every instance writes object as evaluation_set, and the tag
        // plays no part in equality.
        return "evaluation_set";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    /**
     * @return The extractor, classifier or splitter the set evaluates
     */
    @JsonProperty("entity")
    public Optional<EvaluationSetEntity> getEntity() {
        return entity;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSet && equalTo((EvaluationSet) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EvaluationSet other) {
        // Compares the four named fields; extra keys and the constant object tag are ignored, and
        // hashCode hashes the same four.
        return id.equals(other.id)
                && name.equals(other.name)
                && description.equals(other.description)
                && entity.equals(other.entity);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.id, this.name, this.description, this.entity);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts at IdStage; each required setter returns the next stage's type, so build is reachable
     * only after id, name and description.
     */
    public static IdStage builder() {
        return new Builder();
    }

    public interface IdStage {
        NameStage id(@NotNull String id);

        Builder from(EvaluationSet other);
    }

    public interface NameStage {
        DescriptionStage name(@NotNull String name);
    }

    public interface DescriptionStage {
        _FinalStage description(@NotNull String description);
    }

    public interface _FinalStage {
        EvaluationSet build();

        _FinalStage entity(Optional<EvaluationSetEntity> entity);

        _FinalStage entity(EvaluationSetEntity entity);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, NameStage, DescriptionStage, _FinalStage {
        private String id;

        private String name;

        private String description;

        private Optional<EvaluationSetEntity> entity = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(EvaluationSet other) {
            // Replays the source through the null-checking setters in stage order and copies
            // entity as the Optional it holds; extra keys are not copied.
            id(other.getId());
            name(other.getName());
            description(other.getDescription());
            entity(other.getEntity());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public NameStage id(@NotNull String id) {
            // Null throws NullPointerException here, and name and description below follow the
            // same rule.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("name")
        public DescriptionStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("description")
        public _FinalStage description(@NotNull String description) {
            this.description = Objects.requireNonNull(description, "description must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "entity", nulls = Nulls.SKIP)
        public _FinalStage entity(Optional<EvaluationSetEntity> entity) {
            // With Nulls.SKIP, a JSON null for entity never calls this method, so entity keeps its
            // Optional.empty() default.
            this.entity = entity;
            return this;
        }

        @java.lang.Override
        public _FinalStage entity(EvaluationSetEntity entity) {
            // A null entity maps to Optional.empty(), which NON_ABSENT then leaves out of the
            // output.
            this.entity = Optional.ofNullable(entity);
            return this;
        }

        @java.lang.Override
        public EvaluationSet build() {
            return new EvaluationSet(id, name, description, entity, additionalProperties);
        }
    }
}
