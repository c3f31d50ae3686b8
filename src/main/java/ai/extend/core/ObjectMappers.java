package ai.extend.core;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;

public final class ObjectMappers {
    /**
     * Optional and java.time support; dates are written as ISO strings and unknown keys never fail
     * a read.
     */
    public static final ObjectMapper JSON_MAPPER = JsonMapper.builder()
            .addModule(new Jdk8Module())
            .addModule(new JavaTimeModule())
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .build();

    private ObjectMappers() {}

    public static String stringify(Object o) {
        try {
            return JSON_MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(o);
        } catch (IOException e) {
            return o.getClass().getName() + "@" + Integer.toHexString(o.hashCode());
        }
    }

    /**
     * An error body that is not JSON is kept as its raw text.
     */
    public static Object parseErrorBody(String responseBodyString) {
        try {
            return JSON_MAPPER.readValue(responseBodyString, Object.class);
        } catch (IOException e) {
            return responseBodyString;
        }
    }
}
