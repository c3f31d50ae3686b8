/*
 * Collects settings for an ExtendClientBase through chained setters and turns them into
 * ClientOptions in build(). Defaults come from field initialisers: the token is read from the
 * EXTEND_API_KEY environment variable when the builder is constructed, the environment is
 * PRODUCTION, and the API version header has a fixed default. build() rejects a null token, runs
 * the validateConfiguration hook, then calls buildClientOptions, whose protected set* steps
 * subclasses can override.
 */
package ai.extend;

import ai.extend.core.ClientOptions;
import ai.extend.core.Environment;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import okhttp3.OkHttpClient;

public class ExtendClientBaseBuilder {
    /**
     * Empty means timeout is never called on the ClientOptions builder; maxRetries below works the
     * same way.
     */
    private Optional<Integer> timeout = Optional.empty();

    private Optional<Integer> maxRetries = Optional.empty();

    private final Map<String, String> customHeaders = new HashMap<>();

    /**
     * Read once per builder instance; token(null) clears it and makes build() throw.
     */
    private String token = System.getenv("EXTEND_API_KEY");

    private String extendApiVersion = "2026-02-09";

    private Environment environment = Environment.PRODUCTION;

    private OkHttpClient httpClient;

    public ExtendClientBaseBuilder token(String token) {
        this.token = token;
        return this;
    }

    public ExtendClientBaseBuilder extendApiVersion(String extendApiVersion) {
        this.extendApiVersion = extendApiVersion;
        return this;
    }

    public ExtendClientBaseBuilder environment(Environment environment) {
        this.environment = environment;
        return this;
    }

    /**
     * Replaces any earlier environment with a custom one for the given URL; whichever of
     * environment or url is called last wins.
     */
    public ExtendClientBaseBuilder url(String url) {
        this.environment = Environment.custom(url);
        return this;
    }

    public ExtendClientBaseBuilder timeout(int timeout) {
        this.timeout = Optional.of(timeout);
        return this;
    }

    public ExtendClientBaseBuilder maxRetries(int maxRetries) {
        this.maxRetries = Optional.of(maxRetries);
        return this;
    }

    public ExtendClientBaseBuilder httpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    /**
     * Stored in a HashMap, so a repeated name keeps only the last value, and the order in which
     * buildClientOptions adds these headers is unspecified.
     */
    public ExtendClientBaseBuilder addHeader(String name, String value) {
        this.customHeaders.put(name, value);
        return this;
    }

    protected ClientOptions buildClientOptions() {
        ClientOptions.Builder builder = ClientOptions.builder();
        setEnvironment(builder);
        setAuthentication(builder);
        setCustomHeaders(builder);
        setHttpClient(builder);
        setTimeouts(builder);
        setRetries(builder);
        // Custom headers are added after Authorization and x-extend-api-version and before
        // setAdditional runs.
        for (Map.Entry<String, String> header : this.customHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        setAdditional(builder);
        return builder.build();
    }

    protected void setEnvironment(ClientOptions.Builder _builder) {
        _builder.environment(environment);
    }

    protected void setAuthentication(ClientOptions.Builder _builder) {
        // With no token nothing is added here, but build() refuses a null token before this step
        // is reached.
        if (this.token != null) {
            _builder.addHeader("Authorization", "Bearer " + this.token);
        }
    }

    protected void setCustomHeaders(ClientOptions.Builder _builder) {
        _builder.addHeader("x-extend-api-version", this.extendApiVersion);
    }

    protected void setTimeouts(ClientOptions.Builder _builder) {
        if (this.timeout.isPresent()) {
            _builder.timeout(this.timeout.get());
        }
    }

    protected void setRetries(ClientOptions.Builder _builder) {
        if (this.maxRetries.isPresent()) {
            _builder.maxRetries(this.maxRetries.get());
        }
    }

    protected void setHttpClient(ClientOptions.Builder _builder) {
        if (this.httpClient != null) {
            _builder.httpClient(this.httpClient);
        }
    }

    /**
     * Empty hook, like validateConfiguration; it runs last, so an override sees every other
     * setting already applied to the builder.
     */
    protected void setAdditional(ClientOptions.Builder _builder) {
    }

    protected void validateConfiguration() {
    }

    public ExtendClientBase build() {
        // Checked before validateConfiguration, so a subclass validator can assume a non-null
        // token.
        if (token == null) {
            throw new RuntimeException("Please provide token or set the EXTEND_API_KEY environment variable.");
        }
        validateConfiguration();
        return new ExtendClientBase(buildClientOptions());
    }
}
