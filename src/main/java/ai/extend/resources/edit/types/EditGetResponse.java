/*
 * Holds the decoded reply of an edit lookup: a required success flag, a required edit run and an
 * optional warning, plus any extra JSON keys. Jackson builds it through the nested Builder, whose
 * stage interfaces force callers to set success, then editRun, before warning or build can be
 * reached. The built object keeps the builder's field values and its extra-keys map as they are,
 * and toString renders the object as JSON through ObjectMappers.
 */
package ai.extend.resources.edit.types;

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
 * NON_ABSENT drops null fields and empty Optionals from the JSON output, so an unset warning
 * produces no "warning" key at all.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditGetResponse.Builder.class
)
public final class EditGetResponse {
    private final boolean success;

    private final Optional<String> warning;

    private final EditGetResponseEditRun editRun;

    /**
     * Receives whatever unknown keys the Builder's any-setter collected and writes them back out
     * as top-level keys through the any-getter below.
     */
    private final Map<String, Object> additionalProperties;

    private EditGetResponse(
            boolean success,
            Optional<String> warning,
            EditGetResponseEditRun editRun,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.warning = warning;
        this.editRun = editRun;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("warning")
    public Optional<String> getWarning() {
        return warning;
    }

    @JsonProperty("editRun")
    public EditGetResponseEditRun getEditRun() {
        return editRun;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditGetResponse && equalTo((EditGetResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Equality and the hash below use only success, warning and editRun, so two responses that
     * differ only in extra keys count as equal.
     */
    private boolean equalTo(EditGetResponse other) {
        return success == other.success
                && warning.equals(other.warning)
                && editRun.equals(other.editRun);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.success, this.warning, this.editRun);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The return type is the first stage, so `builder().build()` does not compile; success and
     * then editRun must come first.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        EditRunStage success(boolean success);

        /**
         * Returns the full Builder rather than a stage, so a copied builder can call any setter in
         * any order.
         */
        Builder from(EditGetResponse other);
    }

    public interface EditRunStage {
        _FinalStage editRun(@NotNull EditGetResponseEditRun editRun);
    }

    public interface _FinalStage {
        EditGetResponse build();

        _FinalStage warning(Optional<String> warning);

        _FinalStage warning(String warning);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, EditRunStage, _FinalStage {
        private boolean success;

        private EditGetResponseEditRun editRun;

        /**
         * Starts empty, so a response built or decoded without a warning yields Optional.empty()
         * rather than null.
         */
        private Optional<String> warning = Optional.empty();

        /**
         * Jackson puts every JSON key that matches no setter here instead of failing.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(EditGetResponse other) {
            success(other.getSuccess());
            warning(other.getWarning());
            editRun(other.getEditRun());
            return this;
        }

        @java.lang.Override
        @JsonSetter("success")
        public EditRunStage success(boolean success) {
            this.success = success;
            return this;
        }

        @java.lang.Override
        @JsonSetter("editRun")
        public _FinalStage editRun(@NotNull EditGetResponseEditRun editRun) {
            // Rejects null straight away, so a null editRun fails when it is set and not later,
            // when the object is used.
            this.editRun = Objects.requireNonNull(editRun, "editRun must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage warning(String warning) {
            // Maps a null String to Optional.empty(), so warning(null) clears the warning.
            this.warning = Optional.ofNullable(warning);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "warning",
                nulls = Nulls.SKIP
        )
        public _FinalStage warning(Optional<String> warning) {
            this.warning = warning;
            return this;
        }

        @java.lang.Override
        public EditGetResponse build() {
            // Also handles primitive success: if the JSON never set it, it stays false.
            return new EditGetResponse(success, warning, editRun, additionalProperties);
        }
    }
}
