package ai.extend;

import ai.extend.core.Environment;

import okhttp3.OkHttpClient;

public class AsyncExtendClientBuilder extends AsyncExtendClientBaseBuilder {
    /**
     * Shadows the parent's private token, which this class cannot read. Every token setter updates
     * both copies, so the null check in build() sees the value the parent sends. Both copies start
     * from EXTEND_API_KEY.
     */
    private String token = System.getenv("EXTEND_API_KEY");

    /**
     * Sets the apiKey for authentication
     */
    public AsyncExtendClientBuilder apiKey(String apiKey) {
        // Alias for token(...), and it keeps both copies in step.
        this.token = apiKey;
        super.token(apiKey);
        return this;
    }

    /**
     * Sets the baseUrl for the client
     */
    public AsyncExtendClientBuilder baseUrl(String baseUrl) {
        // Alias for url(...), and it likewise replaces any environment set earlier.
        super.url(baseUrl);
        return this;
    }

    /**
     * Override token to return AsyncExtendClientBuilder for method chaining
     */
    @Override
    public AsyncExtendClientBuilder token(String token) {
        this.token = token;
        super.token(token);
        return this;
    }

    /**
     * Override extendApiVersion to return AsyncExtendClientBuilder for method chaining
     */
    @Override
    public AsyncExtendClientBuilder extendApiVersion(String extendApiVersion) {
        super.extendApiVersion(extendApiVersion);
        return this;
    }

    /**
     * Override environment to return AsyncExtendClientBuilder for method chaining
     */
    @Override
    public AsyncExtendClientBuilder environment(Environment environment) {
        super.environment(environment);
        return this;
    }

    /**
     * Override url to return AsyncExtendClientBuilder for method chaining
     */
    @Override
    public AsyncExtendClientBuilder url(String url) {
        super.url(url);
        return this;
    }

    /**
     * Override timeout to return AsyncExtendClientBuilder for method chaining
     */
    @Override
    public AsyncExtendClientBuilder timeout(int timeout) {
        super.timeout(timeout);
        return this;
    }

    /**
     * Override maxRetries to return AsyncExtendClientBuilder for method chaining
     */
    @Override
    public AsyncExtendClientBuilder maxRetries(int maxRetries) {
        super.maxRetries(maxRetries);
        return this;
    }

    /**
     * Override httpClient to return AsyncExtendClientBuilder for method chaining
     */
    @Override
    public AsyncExtendClientBuilder httpClient(OkHttpClient httpClient) {
        super.httpClient(httpClient);
        return this;
    }

    /**
     * Override addHeader to return AsyncExtendClientBuilder for method chaining
     */
    @Override
    public AsyncExtendClientBuilder addHeader(String name, String value) {
        super.addHeader(name, value);
        return this;
    }

    /**
     * Repeats the parent's checks because the parent's build() would return AsyncExtendClientBase;
     * this one builds an AsyncExtendClient.
     */
    @Override
    public AsyncExtendClient build() {
        if (this.token == null) {
            throw new RuntimeException("Please provide token or set the EXTEND_API_KEY environment variable.");
        }
        validateConfiguration();
        return new AsyncExtendClient(buildClientOptions());
    }
}
