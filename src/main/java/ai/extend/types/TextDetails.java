/*
 * Immutable JSON model for a text item that carries an optional cell reference and keeps any
 * unrecognized JSON properties. Jackson reads it through the Builder, whose any-setter collects
 * extra properties into a map. When writing, Jackson uses the getters, adds a constant type value
 * and emits the extra properties at the top level.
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

/**
 * Details of a text item.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = TextDetails.Builder.class
)
public final class TextDetails {
    private final Optional<String> cellReference;

    private final Map<String, Object> additionalProperties;

    private TextDetails(
            Optional<String> cellReference, Map<String, Object> additionalProperties) {
        this.cellReference = cellReference;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("type")
    public String getType() {
        return "text_details";
    }

    /**
     * @return Cell reference of the cell in the A1, Excel-specific notation. Example, A3. Includes the sheet name when relevant. Example, Sheet1!A3.
     */
    @JsonProperty("cellReference")
    public Optional<String> getCellReference() {
        return cellReference;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof TextDetails && equalTo((TextDetails) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(TextDetails other) {
        // Equality ignores additionalProperties, so two instances that differ only in extra JSON
        // properties compare equal.
        return cellReference.equals(other.cellReference);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equalTo compares, which keeps equal instances
        // hash-equal.
        return Objects.hash(this.cellReference);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * Starts as empty, so calling build() without setting a cell reference yields
         * Optional.empty() rather than null.
         */
        private Optional<String> cellReference = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        public Builder from(TextDetails other) {
            cellReference(other.getCellReference());
            return this;
        }

        /**
         * <p>Cell reference of the cell in the A1, Excel-specific notation. Example, A3. Includes the sheet name when relevant. Example, Sheet1!A3.</p>
         */
        @JsonSetter(
                value = "cellReference",
                nulls = Nulls.SKIP
        )
        public Builder cellReference(Optional<String> cellReference) {
            // Because of Nulls.SKIP, a JSON null leaves the empty default in place, but a null
            // passed directly from Java code is stored as is.
            this.cellReference = cellReference;
            return this;
        }

        public Builder cellReference(String cellReference) {
            // ofNullable turns a null string into Optional.empty(), so this overload never stores
            // a null.
            this.cellReference = Optional.ofNullable(cellReference);
            return this;
        }

        public TextDetails build() {
            // The builder's map is passed in without a copy, so the built instance shares it with
            // the builder; building twice from one builder gives both instances the same map.
            return new TextDetails(cellReference, additionalProperties);
        }
    }
}
