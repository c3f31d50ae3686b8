/*
 * An immutable request value holding a required processor output, an optional workspace ID and a
 * map of extra properties. It is built in stages: builder() exposes only ExpectedOutputStage, and
 * its expectedOutput or from call leads to the methods that set the workspace ID and build. The
 * expected output is written to JSON as expectedOutput, and the workspace ID never is. Equality
 * and hashing cover both typed fields but not the extra properties.
 */
package ai.extend.resources.evaluationsetitems.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacyProvidedProcessorOutput;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT drops null fields and empty Optionals from the written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EvaluationSetItemsUpdateRequest.Builder.class
)
public final class EvaluationSetItemsUpdateRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * Required, unlike the workspace ID: the builder's setter rejects null for it with a
     * NullPointerException.
     */
    private final LegacyProvidedProcessorOutput expectedOutput;

    private final Map<String, Object> additionalProperties;

    private EvaluationSetItemsUpdateRequest(Optional<String> extendWorkspaceId,
                                            LegacyProvidedProcessorOutput expectedOutput,
                                            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.expectedOutput = expectedOutput;
        // The builder's map is stored as is, without a copy.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The ID of the workspace that owns this resource.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        // Annotated @JsonIgnore, so the workspace ID is never written to JSON and is missing from
        // toString.
        return extendWorkspaceId;
    }

    /**
     * @return Fully populated processor output
     */
    @JsonProperty("expectedOutput")
    public LegacyProvidedProcessorOutput getExpectedOutput() {
        return expectedOutput;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetItemsUpdateRequest && equalTo((EvaluationSetItemsUpdateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EvaluationSetItemsUpdateRequest other) {
        // Calls expectedOutput.equals directly, which relies on the field being non-null as the
        // builder's setter enforces.
        return extendWorkspaceId.equals(other.extendWorkspaceId) && expectedOutput.equals(other.expectedOutput);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId, this.expectedOutput);
    }

    @Override
    public String toString() {
        // JSON text from the shared mapper: it shows expectedOutput and any extra properties, but
        // not the workspace ID.
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage, so a caller's only choices are expectedOutput or from, and build
     * becomes reachable only after one of them.
     */
    public static ExpectedOutputStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ExpectedOutputStage, _FinalStage {
        /**
         * Stays null until expectedOutput is called.
         */
        private LegacyProvidedProcessorOutput expectedOutput;

        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(EvaluationSetItemsUpdateRequest other) {
            // Copies both typed fields but not the extra properties. The expectedOutput call
            // throws if the source's output is null.
            extendWorkspaceId(other.getExtendWorkspaceId());
            expectedOutput(other.getExpectedOutput());
            return this;
        }

        /**
         * <p>Fully populated processor output</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("expectedOutput")
        public _FinalStage expectedOutput(@NotNull LegacyProvidedProcessorOutput expectedOutput) {
            // requireNonNull throws a NullPointerException with this message, so a missing output
            // fails here rather than later at build or equals.
            this.expectedOutput = Objects.requireNonNull(expectedOutput, "expectedOutput must not be null");
            return this;
        }

        /**
         * <p>The ID of the workspace that owns this resource.</p>
         */
        @Override
        public _FinalStage extendWorkspaceId(String extendWorkspaceId) {
            // ofNullable turns null into an empty Optional, so the ID is then left out.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>The ID of the workspace that owns this resource.</p>
         */
        @Override
        public _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        @Override
        public EvaluationSetItemsUpdateRequest build() {
            // Passes the builder's own map, so requests built from one builder share their extra
            // properties.
            return new EvaluationSetItemsUpdateRequest(extendWorkspaceId, expectedOutput, additionalProperties);
        }
    }

    /**
     * First stage: it exposes only the ways to supply the required expected output.
     */
    public interface ExpectedOutputStage {
        /**
         * <p>Fully populated processor output</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage expectedOutput(@NotNull LegacyProvidedProcessorOutput expectedOutput);

        /**
         * Copies an existing request and returns the full Builder, from which build is reachable
         * directly.
         */
        Builder from(EvaluationSetItemsUpdateRequest other);
    }

    /**
     * Final stage, reached once the output is set: the optional workspace ID can be set any number
     * of times before build.
     */
    public interface _FinalStage {
        EvaluationSetItemsUpdateRequest build();

        /**
         * <p>The ID of the workspace that owns this resource.</p>
         */
        _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId);

        /**
         * <p>The ID of the workspace that owns this resource.</p>
         */
        _FinalStage extendWorkspaceId(String extendWorkspaceId);
    }
}
