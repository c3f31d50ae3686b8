/*
 * Models an API version as an open set of values. Six shared constants each pair a Value tag with
 * its wire string, and valueOf maps an incoming JSON string to the matching constant or wraps any
 * other text as UNKNOWN while keeping the raw string. Jackson writes the value out through
 * toString, so an unrecognized version round-trips unchanged. Callers branch on a version with
 * visit, which dispatches on the tag.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ApiVersionEnum {
    public static final ApiVersionEnum TWO_THOUSAND_TWENTY_FIVE_0421 = new ApiVersionEnum(Value.TWO_THOUSAND_TWENTY_FIVE_0421, "2025-04-21");

    public static final ApiVersionEnum TWO_THOUSAND_TWENTY_SIX_0209 = new ApiVersionEnum(Value.TWO_THOUSAND_TWENTY_SIX_0209, "2026-02-09");

    public static final ApiVersionEnum TWO_THOUSAND_TWENTY_FOUR_1223 = new ApiVersionEnum(Value.TWO_THOUSAND_TWENTY_FOUR_1223, "2024-12-23");

    public static final ApiVersionEnum TWO_THOUSAND_TWENTY_FOUR_0730 = new ApiVersionEnum(Value.TWO_THOUSAND_TWENTY_FOUR_0730, "2024-07-30");

    public static final ApiVersionEnum TWO_THOUSAND_TWENTY_FOUR_0201 = new ApiVersionEnum(Value.TWO_THOUSAND_TWENTY_FOUR_0201, "2024-02-01");

    public static final ApiVersionEnum TWO_THOUSAND_TWENTY_FOUR_1114 = new ApiVersionEnum(Value.TWO_THOUSAND_TWENTY_FOUR_1114, "2024-11-14");

    private final Value value;

    private final String string;

    /**
     * Package-private, so outside code obtains instances through the constants or valueOf, which
     * keep the tag and string in step.
     */
    ApiVersionEnum(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value getEnumValue() {
        return value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    /**
     * Equality and hashing use only the wire string, so two UNKNOWN instances built by separate
     * valueOf calls from the same text compare equal and hash alike, even though each call
     * allocates a new object.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ApiVersionEnum
                && this.string.equals(((ApiVersionEnum) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case TWO_THOUSAND_TWENTY_FIVE_0421:
                return visitor.visitTwoThousandTwentyFive0421();
            case TWO_THOUSAND_TWENTY_SIX_0209:
                return visitor.visitTwoThousandTwentySix0209();
            case TWO_THOUSAND_TWENTY_FOUR_1223:
                return visitor.visitTwoThousandTwentyFour1223();
            case TWO_THOUSAND_TWENTY_FOUR_0730:
                return visitor.visitTwoThousandTwentyFour0730();
            case TWO_THOUSAND_TWENTY_FOUR_0201:
                return visitor.visitTwoThousandTwentyFour0201();
            case TWO_THOUSAND_TWENTY_FOUR_1114:
                return visitor.visitTwoThousandTwentyFour1114();
            default:
                // Reached only for UNKNOWN, since every other tag has its own case, and the
                // visitor receives the original unrecognized text.
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static ApiVersionEnum valueOf(String value) {
        // Matching is exact and case-sensitive, and a null argument makes this string switch throw
        // NullPointerException.
        switch (value) {
            case "2025-04-21":
                return TWO_THOUSAND_TWENTY_FIVE_0421;
            case "2026-02-09":
                return TWO_THOUSAND_TWENTY_SIX_0209;
            case "2024-12-23":
                return TWO_THOUSAND_TWENTY_FOUR_1223;
            case "2024-07-30":
                return TWO_THOUSAND_TWENTY_FOUR_0730;
            case "2024-02-01":
                return TWO_THOUSAND_TWENTY_FOUR_0201;
            case "2024-11-14":
                return TWO_THOUSAND_TWENTY_FOUR_1114;
            default:
                // Unrecognized text produces a new instance rather than an error, so newer server
                // versions still deserialize.
                return new ApiVersionEnum(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        TWO_THOUSAND_TWENTY_SIX_0209,

        TWO_THOUSAND_TWENTY_FIVE_0421,

        TWO_THOUSAND_TWENTY_FOUR_1223,

        TWO_THOUSAND_TWENTY_FOUR_1114,

        TWO_THOUSAND_TWENTY_FOUR_0730,

        TWO_THOUSAND_TWENTY_FOUR_0201,

        UNKNOWN
    }

    /**
     * Adding a version means adding a Value tag, a constant, a case in both switches and a method
     * here, or the new tag falls through to visitUnknown.
     */
    public interface Visitor<T> {
        T visitTwoThousandTwentySix0209();

        T visitTwoThousandTwentyFive0421();

        T visitTwoThousandTwentyFour1223();

        T visitTwoThousandTwentyFour1114();

        T visitTwoThousandTwentyFour0730();

        T visitTwoThousandTwentyFour0201();

        T visitUnknown(String unknownType);
    }
}
