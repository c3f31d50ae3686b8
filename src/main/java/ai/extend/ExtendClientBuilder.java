/*
 * Extends the base builder so chained calls keep the ExtendClientBuilder type and build() returns
 * an ExtendClient. Each override forwards to the superclass and returns this; apiKey and baseUrl
 * behave the same as token and url.
 */
package ai.extend;

import ai.extend.core.Environment;

import okhttp3.OkHttpClient;

public class ExtendClientBuilder extends ExtendClientBaseBuilder {
    /**
     * Separate from the parent's private token field. Both start from EXTEND_API_KEY and both are
     * updated by apiKey and token, so the null check in build here sees the same value the parent
     * uses for the Authorization header.
     */
    private String token = System.getenv("EXTEND_API_KEY");

    public ExtendClientBuilder apiKey(String apiKey) {
        this.token = apiKey;

        super.token(apiKey);
        return this;
    }

    public ExtendClientBuilder baseUrl(String baseUrl) {
        super.url(baseUrl);
        return this;
    }

    @Override
    public ExtendClientBuilder token(String token) {
        this.token = token;
        super.token(token);
        return this;
    }

    @Override
    public ExtendClientBuilder extendApiVersion(String extendApiVersion) {
        super.extendApiVersion(extendApiVersion);
        return this;
    }

    @Override
    public ExtendClientBuilder environment(Environment environment) {
        super.environment(environment);
        return this;
    }

    @Override
    public ExtendClientBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public ExtendClientBuilder timeout(int timeout) {
        super.timeout(timeout);
        return this;
    }

    @Override
    public ExtendClientBuilder maxRetries(int maxRetries) {
        super.maxRetries(maxRetries);
        return this;
    }

    @Override
    public ExtendClientBuilder httpClient(OkHttpClient httpClient) {
        super.httpClient(httpClient);
        return this;
    }

    @Override
    public ExtendClientBuilder addHeader(String name, String value) {
        super.addHeader(name, value);
        return this;
    }

    @Override
    public ExtendClient build() {
        if (token == null) {
            throw new RuntimeException("Please provide token or set the EXTEND_API_KEY environment variable.");
        }
        validateConfiguration();
        return new ExtendClient(buildClientOptions());
    }
}
