package ai.extend;

import ai.extend.core.ClientOptions;
import ai.extend.core.Environment;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import okhttp3.OkHttpClient;

public class AsyncExtendClientBaseBuilder {
    private Optional<Integer> timeout = Optional.empty();

    private Optional<Integer> maxRetries = Optional.empty();

    /**
     * Keyed by header name, so adding the same name twice keeps only the last value. Iteration
     * order across different names is not fixed.
     */
    private final Map<String, String> customHeaders = new HashMap<>();

    /**
     * Read once when the builder is created, so changing EXTEND_API_KEY afterwards has no effect;
     * token(...) replaces it. If it is unset and no token is given, build() throws.
     */
    private String token = System.getenv("EXTEND_API_KEY");

    private String extendApiVersion = "2026-02-09";

    /**
     * environment(...) and url(...) write this same field, so whichever is called last wins.
     */
    private Environment environment = Environment.PRODUCTION;

    private OkHttpClient httpClient;

    public AsyncExtendClientBaseBuilder token(String token) {
        this.token = token;
        return this;
    }

    public AsyncExtendClientBaseBuilder extendApiVersion(String extendApiVersion) {
        this.extendApiVersion = extendApiVersion;
        return this;
    }

    public AsyncExtendClientBaseBuilder environment(Environment environment) {
        this.environment = environment;
        return this;
    }

    public AsyncExtendClientBaseBuilder url(String url) {
        this.environment = Environment.custom(url);
        return this;
    }

    /**
     * Sets the timeout for the client.
     */
    public AsyncExtendClientBaseBuilder timeout(int timeout) {
        this.timeout = Optional.of(timeout);
        return this;
    }

    /**
     * Sets the maximum number of retries for the client.
     */
    public AsyncExtendClientBaseBuilder maxRetries(int maxRetries) {
        this.maxRetries = Optional.of(maxRetries);
        return this;
    }

    /**
     * Sets the underlying OkHttp client
     */
    public AsyncExtendClientBaseBuilder httpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    /**
     * Adds a custom header to the client. This header will be sent with every request.
     */
    public AsyncExtendClientBaseBuilder addHeader(String name, String value) {
        this.customHeaders.put(name, value);
        return this;
    }

    /**
     * Builds and returns the client options.
     */
    protected ClientOptions buildClientOptions() {
        // The Authorization and x-extend-api-version headers are added before the entries from
        // addHeader. setAdditional runs last, so an override sees every other setting already in
        // place.
        ClientOptions.Builder builder = ClientOptions.builder();
        setEnvironment(builder);
        setAuthentication(builder);
        setCustomHeaders(builder);
        setHttpClient(builder);
        setTimeouts(builder);
        setRetries(builder);
        for (Map.Entry<String, String> header : customHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        setAdditional(builder);
        return builder.build();
    }

    /**
     * Sets the client options environment.
     */
    protected void setEnvironment(ClientOptions.Builder builder) {
        builder.environment(this.environment);
    }

    /**
     * Sets the client options authentication.
     */
    protected void setAuthentication(ClientOptions.Builder builder) {
        // A null token adds no Authorization header. build() rejects a null token before reaching
        // this, so only a subclass that calls buildClientOptions directly gets here with one.
        if (this.token != null) {
            builder.addHeader("Authorization", "Bearer " + this.token);
        }
    }

    /**
     * Sets the client options custom headers.
     */
    protected void setCustomHeaders(ClientOptions.Builder builder) {
        builder.addHeader("x-extend-api-version", this.extendApiVersion);
    }

    /**
     * Sets the client options timeouts.
     */
    protected void setTimeouts(ClientOptions.Builder builder) {
        // Left unset unless timeout(...) was called, so ClientOptions keeps its own default; the
        // same applies to retries below.
        if (timeout.isPresent()) {
            builder.timeout(timeout.get());
        }
    }

    /**
     * Sets the client options max retries.
     */
    protected void setRetries(ClientOptions.Builder builder) {
        if (maxRetries.isPresent()) {
            builder.maxRetries(maxRetries.get());
        }
    }

    /**
     * Sets the client options HTTP client.
     */
    protected void setHttpClient(ClientOptions.Builder builder) {
        if (httpClient != null) {
            builder.httpClient(httpClient);
        }
    }

    /**
     * Override this method to set additional client options.
     */
    protected void setAdditional(ClientOptions.Builder builder) {}

    /**
     * Override this method to validate the configuration.
     */
    protected void validateConfiguration() {}

    /**
     * Builds and returns the AsyncExtendClientBase after validation.
     */
    public AsyncExtendClientBase build() {
        // Checked before validateConfiguration, so a missing token is reported first even when an
        // override would also reject the configuration.
        if (this.token == null) {
            throw new RuntimeException("Please provide token or set the EXTEND_API_KEY environment variable.");
        }
        validateConfiguration();
        return new AsyncExtendClientBase(buildClientOptions());
    }
}
