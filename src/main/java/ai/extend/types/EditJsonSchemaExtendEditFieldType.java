/*
 * Lists the field kinds an edit schema node can declare; each constant keeps its JSON string, and
 * @JsonValue on toString makes that string the serialized form, e.g. OPTION_LIST as "optionList".
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum EditJsonSchemaExtendEditFieldType {
    TEXT("text"),

    CHECKBOX("checkbox"),

    RADIO("radio"),

    DROPDOWN("dropdown"),

    OPTION_LIST("optionList"),

    SIGNATURE("signature"),

    TABLE("table"),

    UNKNOWN("unknown");

    private final String value;

    EditJsonSchemaExtendEditFieldType(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return this.value;
    }
}
