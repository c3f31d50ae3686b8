/*
 * Options for one call, built through the Builder and read by the raw clients. The headers are
 * merged over the ClientOptions defaults, the query parameters are appended to the URL, and a
 * timeout makes ClientOptions derive a client for that call.
 */
package ai.extend.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Settings for one call: extra headers and query parameters, and a timeout in seconds that
 * replaces the client's for that call.
 */
public final class RequestOptions {
    /**
     * An empty value means the call uses the timeouts of the client's shared OkHttpClient.
     */
    private final Optional<Integer> timeout;

    private final Map<String, String> headers;

    private final Map<String, String> queryParameters;

    private RequestOptions(Optional<Integer> timeout, Map<String, String> headers,
            Map<String, String> queryParameters) {
        this.timeout = timeout;
        this.headers = headers;
        this.queryParameters = queryParameters;
    }

    public Optional<Integer> getTimeout() {
        return timeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getQueryParameters() {
        return queryParameters;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Optional<Integer> timeout = Optional.empty();

        private final Map<String, String> headers = new HashMap<>();

        private final Map<String, String> queryParameters = new HashMap<>();

        public Builder timeout(int timeout) {
            this.timeout = Optional.of(timeout);
            return this;
        }

        public Builder addHeader(String name, String value) {
            // Adding the same name again replaces the earlier value, because the headers are kept
            // in a map.
            this.headers.put(name, value);
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            this.queryParameters.put(name, value);
            return this;
        }

        public RequestOptions build() {
            // The maps are copied, so further builder calls do not change options that are already
            // built.
            return new RequestOptions(timeout, new HashMap<>(headers), new HashMap<>(queryParameters));
        }
    }
}
