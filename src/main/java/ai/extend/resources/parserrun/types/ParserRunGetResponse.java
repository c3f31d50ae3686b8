/*
 * Result of fetching a parser run: a success flag, the parser run details, an optional warning and
 * any extra JSON properties. The staged builder requires success and then parserRun before the
 * final stage, where warning may be set any number of times and build called. Jackson fills the
 * same Builder through its @JsonSetter methods. equals and hashCode use success, warning and
 * parserRun but not additionalProperties.
 */
package ai.extend.resources.parserrun.types;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParserRunGetResponse.Builder.class)
public final class ParserRunGetResponse {
    private final boolean success;

    /**
     * Held as an Optional rather than a nullable String: the builder defaults it to
     * Optional.empty(), and both the String setter given null and a JSON null leave it empty.
     */
    private final Optional<String> warning;

    private final ParserRunGetResponseParserRun parserRun;

    private final Map<String, Object> additionalProperties;

    private ParserRunGetResponse(
            boolean success,
            Optional<String> warning,
            ParserRunGetResponseParserRun parserRun,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.warning = warning;
        this.parserRun = parserRun;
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

    @JsonProperty("parserRun")
    public ParserRunGetResponseParserRun getParserRun() {
        return parserRun;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParserRunGetResponse && equalTo((ParserRunGetResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParserRunGetResponse other) {
        // Both warning.equals and parserRun.equals dereference this object's fields, so equality
        // relies on warning being a non-null Optional and parserRun being set.
        return success == other.success && warning.equals(other.warning) && parserRun.equals(other.parserRun);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.success, this.warning, this.parserRun);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Example: builder().success(true).parserRun(run).warning("slow").build(); leaving out warning
     * yields Optional.empty(), and build is unreachable before parserRun.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        ParserRunStage success(boolean success);

        Builder from(ParserRunGetResponse other);
    }

    public interface ParserRunStage {
        _FinalStage parserRun(@NotNull ParserRunGetResponseParserRun parserRun);
    }

    public interface _FinalStage {
        ParserRunGetResponse build();

        /**
         * Both warning overloads return _FinalStage, so they can be chained or repeated after
         * parserRun, and the last call wins.
         */
        _FinalStage warning(Optional<String> warning);

        _FinalStage warning(String warning);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements SuccessStage, ParserRunStage, _FinalStage {
        private boolean success;

        private ParserRunGetResponseParserRun parserRun;

        private Optional<String> warning = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ParserRunGetResponse other) {
            success(other.getSuccess());
            // Calls warning before parserRun, which compiles only because it runs on the concrete
            // Builder that implements every stage.
            warning(other.getWarning());
            parserRun(other.getParserRun());
            return this;
        }

        /**
         * <p>Success status</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("success")
        public ParserRunStage success(boolean success) {
            this.success = success;
            return this;
        }

        /**
         * <p>Details about the parser run</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("parserRun")
        public _FinalStage parserRun(@NotNull ParserRunGetResponseParserRun parserRun) {
            // A null run throws NullPointerException here, so a builder that reaches _FinalStage
            // through this method holds a parserRun.
            this.parserRun = Objects.requireNonNull(parserRun, "parserRun must not be null");
            return this;
        }

        /**
         * <p>An optional warning message.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage warning(String warning) {
            // Maps null to Optional.empty(); for example, warning((String) null) clears an earlier
            // warning("x").
            this.warning = Optional.ofNullable(warning);
            return this;
        }

        /**
         * <p>An optional warning message.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "warning", nulls = Nulls.SKIP)
        public _FinalStage warning(Optional<String> warning) {
            // Stores the Optional as given; JSON nulls do not reach here because Nulls.SKIP keeps
            // the empty default instead.
            this.warning = warning;
            return this;
        }

        @java.lang.Override
        public ParserRunGetResponse build() {
            // The additionalProperties map is handed over by reference, so the response shares it
            // with this builder.
            return new ParserRunGetResponse(success, warning, parserRun, additionalProperties);
        }
    }
}
