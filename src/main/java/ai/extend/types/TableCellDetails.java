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
 * Details of a table cell location.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = TableCellDetails.Builder.class
)
public final class TableCellDetails {
    /**
     * Both indexes are 0-based and are not range-checked. If a JSON key is missing, the builder's
     * default of 0 is kept, which reads the same as the first row or column.
     */
    private final int rowIndex;

    private final int columnIndex;

    /**
     * Builder String overloads and Jackson both leave unset values as Optional.empty. The
     * class-level NON_ABSENT rule then leaves those keys out of the written JSON.
     */
    private final Optional<String> cellReference;

    private final Optional<String> formula;

    private final Optional<CellFormatting> formatting;

    private final Map<String, Object> additionalProperties;

    private TableCellDetails(
            int rowIndex,
            int columnIndex,
            Optional<String> cellReference,
            Optional<String> formula,
            Optional<CellFormatting> formatting,
            Map<String, Object> additionalProperties) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.cellReference = cellReference;
        this.formula = formula;
        this.formatting = formatting;
        this.additionalProperties = additionalProperties;
    }

    /**
     * This constant discriminator is written on every serialization. It is not stored, has no
     * builder setter, and takes no part in equals or hashCode.
     */
    @JsonProperty("type")
    public String getType() {
        return "table_cell_details";
    }

    /**
     * @return The index of the row (0-based).
     */
    @JsonProperty("rowIndex")
    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * @return The index of the column (0-based).
     */
    @JsonProperty("columnIndex")
    public int getColumnIndex() {
        return columnIndex;
    }

    /**
     * @return Cell reference of the cell in the A1, Excel-specific notation. Example, A3. Includes the sheet name when relevant. Example, Sheet1!A3.
     */
    @JsonProperty("cellReference")
    public Optional<String> getCellReference() {
        return cellReference;
    }

    /**
     * @return The formula in the cell. Includes the equal sign. Example, =AVERAGE(A1:B1)
     */
    @JsonProperty("formula")
    public Optional<String> getFormula() {
        return formula;
    }

    /**
     * @return The formatting of the cell.
     */
    @JsonProperty("formatting")
    public Optional<CellFormatting> getFormatting() {
        return formatting;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof TableCellDetails && equalTo((TableCellDetails) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties and the constant type are left out, so two cells that differ only in
     * unknown JSON keys compare equal. hashCode must stay over these same five fields.
     */
    private boolean equalTo(TableCellDetails other) {
        return rowIndex == other.rowIndex
                && columnIndex == other.columnIndex
                && cellReference.equals(other.cellReference)
                && formula.equals(other.formula)
                && formatting.equals(other.formatting);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.rowIndex, this.columnIndex, this.cellReference, this.formula, this.formatting);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The stages force rowIndex, then columnIndex, before any optional setter or build is
     * reachable, e.g. builder().rowIndex(2).columnIndex(0).formula("=A1").build().
     */
    public static RowIndexStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements RowIndexStage, ColumnIndexStage, _FinalStage {
        private int rowIndex;

        private int columnIndex;

        private Optional<CellFormatting> formatting = Optional.empty();

        private Optional<String> formula = Optional.empty();

        private Optional<String> cellReference = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(TableCellDetails other) {
            rowIndex(other.getRowIndex());
            columnIndex(other.getColumnIndex());
            cellReference(other.getCellReference());
            formula(other.getFormula());
            formatting(other.getFormatting());
            return this;
        }

        /**
         * <p>The index of the row (0-based).</p>
         * <p>The index of the row (0-based).</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("rowIndex")
        public ColumnIndexStage rowIndex(int rowIndex) {
            this.rowIndex = rowIndex;
            return this;
        }

        /**
         * <p>The index of the column (0-based).</p>
         * <p>The index of the column (0-based).</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("columnIndex")
        public _FinalStage columnIndex(int columnIndex) {
            this.columnIndex = columnIndex;
            return this;
        }

        /**
         * <p>The formatting of the cell.</p>
         */
        @java.lang.Override
        public _FinalStage formatting(CellFormatting formatting) {
            // null becomes Optional.empty. A bare null matches both overloads, so clearing from
            // Java needs a cast, e.g. formatting((CellFormatting) null).
            this.formatting = Optional.ofNullable(formatting);
            return this;
        }

        /**
         * <p>The formatting of the cell.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "formatting",
                nulls = Nulls.SKIP
        )
        public _FinalStage formatting(Optional<CellFormatting> formatting) {
            // Nulls.SKIP makes a JSON null keep the default Optional.empty, so Jackson never
            // passes null here. An Optional from a Java caller is stored as given.
            this.formatting = formatting;
            return this;
        }

        /**
         * <p>The formula in the cell. Includes the equal sign. Example, =AVERAGE(A1:B1)</p>
         */
        @java.lang.Override
        public _FinalStage formula(String formula) {
            // Same null-to-empty mapping as formatting. The text, including its leading =, is
            // stored without any check.
            this.formula = Optional.ofNullable(formula);
            return this;
        }

        /**
         * <p>The formula in the cell. Includes the equal sign. Example, =AVERAGE(A1:B1)</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "formula",
                nulls = Nulls.SKIP
        )
        public _FinalStage formula(Optional<String> formula) {
            this.formula = formula;
            return this;
        }

        /**
         * <p>Cell reference of the cell in the A1, Excel-specific notation. Example, A3. Includes the sheet name when relevant. Example, Sheet1!A3.</p>
         */
        @java.lang.Override
        public _FinalStage cellReference(String cellReference) {
            // Same null-to-empty mapping; a value with a sheet prefix such as Sheet1!A3 is kept
            // whole.
            this.cellReference = Optional.ofNullable(cellReference);
            return this;
        }

        /**
         * <p>Cell reference of the cell in the A1, Excel-specific notation. Example, A3. Includes the sheet name when relevant. Example, Sheet1!A3.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "cellReference",
                nulls = Nulls.SKIP
        )
        public _FinalStage cellReference(Optional<String> cellReference) {
            this.cellReference = cellReference;
            return this;
        }

        @java.lang.Override
        public TableCellDetails build() {
            // The builder's additionalProperties map is handed over as is, without a copy.
            return new TableCellDetails(rowIndex, columnIndex, cellReference, formula, formatting, additionalProperties);
        }
    }

    public interface RowIndexStage {
        /**
         * <p>The index of the row (0-based).</p>
         * <p>The index of the row (0-based).</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        ColumnIndexStage rowIndex(int rowIndex);

        Builder from(TableCellDetails other);
    }

    public interface ColumnIndexStage {
        /**
         * <p>The index of the column (0-based).</p>
         * <p>The index of the column (0-based).</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage columnIndex(int columnIndex);
    }

    public interface _FinalStage {
        TableCellDetails build();

        /**
         * <p>Cell reference of the cell in the A1, Excel-specific notation. Example, A3. Includes the sheet name when relevant. Example, Sheet1!A3.</p>
         */
        _FinalStage cellReference(Optional<String> cellReference);

        /**
         * <p>Cell reference of the cell in the A1, Excel-specific notation. Example, A3. Includes the sheet name when relevant. Example, Sheet1!A3.</p>
         */
        _FinalStage cellReference(String cellReference);

        /**
         * <p>The formula in the cell. Includes the equal sign. Example, =AVERAGE(A1:B1)</p>
         */
        _FinalStage formula(Optional<String> formula);

        /**
         * <p>The formula in the cell. Includes the equal sign. Example, =AVERAGE(A1:B1)</p>
         */
        _FinalStage formula(String formula);

        /**
         * <p>The formatting of the cell.</p>
         */
        _FinalStage formatting(Optional<CellFormatting> formatting);

        /**
         * <p>The formatting of the cell.</p>
         */
        _FinalStage formatting(CellFormatting formatting);
    }
}
