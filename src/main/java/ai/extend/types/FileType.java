/*
 * Models a file type as eight named constants plus an open UNKNOWN case, so any string the JSON
 * carries can be read and written back unchanged. Jackson reads a value through valueOf and writes
 * it through toString. visit lets callers branch on the Value enum without writing their own
 * switch.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The type of file
 */
public final class FileType {
    /**
     * valueOf returns these same shared instances for the eight known names, so identity holds for
     * those names but not for unknown ones.
     */
    public static final FileType IMG = new FileType(Value.IMG, "IMG");

    public static final FileType PDF = new FileType(Value.PDF, "PDF");

    public static final FileType TXT = new FileType(Value.TXT, "TXT");

    public static final FileType EXCEL = new FileType(Value.EXCEL, "EXCEL");

    public static final FileType HTML = new FileType(Value.HTML, "HTML");

    public static final FileType XML = new FileType(Value.XML, "XML");

    public static final FileType CSV = new FileType(Value.CSV, "CSV");

    public static final FileType DOCX = new FileType(Value.DOCX, "DOCX");

    /**
     * value picks the visit branch. string is the text written to JSON, and it is the only thing
     * equals and hashCode compare.
     */
    private final Value value;

    private final String string;

    FileType(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value getEnumValue() {
        return value;
    }

    @Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    @Override
    public boolean equals(Object other) {
        // Two UNKNOWN instances built from the same text, such as valueOf("ODT") called twice, are
        // distinct objects yet equal here, because only the string is compared.
        return this == other || (other instanceof FileType && this.string.equals(((FileType) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Each known Value maps to its own visitor method. UNKNOWN receives the raw string, so
     * valueOf("ODT").visit(v) calls v.visitUnknown("ODT").
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case IMG:
                return visitor.visitImg();
            case PDF:
                return visitor.visitPdf();
            case TXT:
                return visitor.visitTxt();
            case EXCEL:
                return visitor.visitExcel();
            case HTML:
                return visitor.visitHtml();
            case XML:
                return visitor.visitXml();
            case CSV:
                return visitor.visitCsv();
            case DOCX:
                return visitor.visitDocx();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static FileType valueOf(String value) {
        // Matching is exact and case-sensitive: "pdf" falls to the default and becomes an UNKNOWN
        // type holding "pdf". A null argument makes the string switch throw NullPointerException.
        switch (value) {
            case "IMG":
                return IMG;
            case "PDF":
                return PDF;
            case "TXT":
                return TXT;
            case "EXCEL":
                return EXCEL;
            case "HTML":
                return HTML;
            case "XML":
                return XML;
            case "CSV":
                return CSV;
            case "DOCX":
                return DOCX;
            default:
                return new FileType(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        PDF, CSV, IMG, TXT, DOCX, EXCEL, XML, HTML, UNKNOWN
    }

    public interface Visitor<T> {
        T visitPdf();

        T visitCsv();

        T visitImg();

        T visitTxt();

        T visitDocx();

        T visitExcel();

        T visitXml();

        T visitHtml();

        T visitUnknown(String unknownType);
    }
}
