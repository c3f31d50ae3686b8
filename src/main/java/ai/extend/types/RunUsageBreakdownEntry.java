/*
 * Immutable record of one run's usage: the kind of run, its id, the credits it used and an
 * optional list of RunUsageBreakdownCharge lines. Jackson builds it through the nested Builder,
 * calling one @JsonSetter per key present. Java callers go through the stage interfaces in the
 * order object, id, credits, then optional charges and build(). Unmatched keys are kept in
 * additionalProperties, written back by the any-getter, and excluded from equality.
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

import org.jetbrains.annotations.NotNull;

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = RunUsageBreakdownEntry.Builder.class)
public final class RunUsageBreakdownEntry {
    /**
     * An open enum wrapper, so a run kind not listed in that class still deserializes instead of
     * failing.
     */
    private final RunUsageBreakdownEntryObject object;

    private final String id;

    private final double credits;

    /**
     * Empty when the response had no charges key or a null one; each element is deserialized
     * through RunUsageBreakdownCharge's own builder.
     */
    private final Optional<List<RunUsageBreakdownCharge>> charges;

    private final Map<String, Object> additionalProperties;

    private RunUsageBreakdownEntry(
            RunUsageBreakdownEntryObject object,
            String id,
            double credits,
            Optional<List<RunUsageBreakdownCharge>> charges,
            Map<String, Object> additionalProperties) {
        this.object = object;
        this.id = id;
        this.credits = credits;
        this.charges = charges;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("object")
    public RunUsageBreakdownEntryObject getObject() {
        return object;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("credits")
    public double getCredits() {
        return credits;
    }

    @JsonProperty("charges")
    public Optional<List<RunUsageBreakdownCharge>> getCharges() {
        return charges;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof RunUsageBreakdownEntry && equalTo((RunUsageBreakdownEntry) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * object compares by its wire string, so two separate unknown instances with the same text
     * count as equal; credits uses ==, and charges uses Optional and List equality, which defer to
     * each charge's equals.
     */
    private boolean equalTo(RunUsageBreakdownEntry other) {
        return object.equals(other.object)
                && id.equals(other.id)
                && credits == other.credits
                && charges.equals(other.charges);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.object, this.id, this.credits, this.charges);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage; the only ways forward are object() or from().
     */
    public static ObjectStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements ObjectStage, IdStage, CreditsStage, _FinalStage {
        private RunUsageBreakdownEntryObject object;

        private String id;

        private double credits;

        /**
         * Starts empty so build() never receives null when charges is never set.
         */
        private Optional<List<RunUsageBreakdownCharge>> charges = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(RunUsageBreakdownEntry other) {
            object(other.getObject());
            id(other.getId());
            credits(other.getCredits());
            charges(other.getCharges());
            return this;
        }

        @java.lang.Override
        @JsonSetter("object")
        public IdStage object(@NotNull RunUsageBreakdownEntryObject object) {
            this.object = Objects.requireNonNull(object, "object must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public CreditsStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("credits")
        public _FinalStage credits(double credits) {
            this.credits = credits;
            return this;
        }

        @java.lang.Override
        public _FinalStage charges(List<RunUsageBreakdownCharge> charges) {
            this.charges = Optional.ofNullable(charges);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "charges", nulls = Nulls.SKIP)
        public _FinalStage charges(Optional<List<RunUsageBreakdownCharge>> charges) {
            this.charges = charges;
            return this;
        }

        @java.lang.Override
        public RunUsageBreakdownEntry build() {
            // Hands over the builder's additionalProperties map by reference.
            return new RunUsageBreakdownEntry(object, id, credits, charges, additionalProperties);
        }
    }

    /**
     * The chain runs ObjectStage, IdStage, CreditsStage, then _FinalStage; each method returns the
     * next interface, so Java code cannot skip a required field.
     */
    public interface ObjectStage {
        IdStage object(@NotNull RunUsageBreakdownEntryObject object);

        Builder from(RunUsageBreakdownEntry other);
    }

    public interface IdStage {
        CreditsStage id(@NotNull String id);
    }

    public interface CreditsStage {
        _FinalStage credits(double credits);
    }

    public interface _FinalStage {
        RunUsageBreakdownEntry build();

        _FinalStage charges(List<RunUsageBreakdownCharge> charges);

        _FinalStage charges(Optional<List<RunUsageBreakdownCharge>> charges);
    }
}
