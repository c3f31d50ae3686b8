/*
 * Fixed set of parse error codes, each paired with the string that Jackson uses as its JSON form.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ParseErrorCode {
    INVALID_CONFIG_OPTIONS("INVALID_CONFIG_OPTIONS"),

    UNABLE_TO_DOWNLOAD_FILE("UNABLE_TO_DOWNLOAD_FILE"),

    FILE_TYPE_NOT_SUPPORTED("FILE_TYPE_NOT_SUPPORTED"),

    FILE_SIZE_TOO_LARGE("FILE_SIZE_TOO_LARGE"),

    CORRUPT_FILE("CORRUPT_FILE"),

    OCR_ERROR("OCR_ERROR"),

    PASSWORD_PROTECTED_FILE("PASSWORD_PROTECTED_FILE"),

    FAILED_TO_CONVERT_TO_PDF("FAILED_TO_CONVERT_TO_PDF"),

    FAILED_TO_GENERATE_TARGET_FORMAT("FAILED_TO_GENERATE_TARGET_FORMAT"),

    INTERNAL_ERROR("INTERNAL_ERROR");

    private final String value;

    ParseErrorCode(String value) {
        this.value = value;
    }

    @JsonValue
    @java.lang.Override
    public String toString() {
        return this.value;
    }
}
