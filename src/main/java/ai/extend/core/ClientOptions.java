/*
 * Holds the three things every call reads: the base environment, the default headers and one
 * OkHttpClient that already carries the timeouts and a retry interceptor. The Builder collects
 * settings, and build() creates that client once. Each call then asks headers(requestOptions) for
 * its merged header map and either httpClient() or httpClientWithTimeout(requestOptions) for the
 * client to send on. A per-call timeout gets a client derived from the shared one, so the retry
 * behaviour set at build time still applies to it.
 */
package ai.extend.core;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * What every client shares: the environment, the headers sent with each call, and the OkHttp client
 * that carries the timeout and the retries.
 */
public final class ClientOptions {
    private final Environment environment;

    /**
     * This is a copy made in build(), so calling addHeader on the builder afterwards does not
     * change an options object that is already built.
     */
    private final Map<String, String> headers;

    private final OkHttpClient httpClient;

    private ClientOptions(Environment environment, Map<String, String> headers, OkHttpClient httpClient) {
        this.environment = environment;
        this.headers = headers;
        this.httpClient = httpClient;
    }

    public Environment environment() {
        return this.environment;
    }

    /**
     * The client's headers, then the call's own, which replace a client header of the same name.
     */
    public Map<String, String> headers(RequestOptions requestOptions) {
        // Works on a new map so that call headers never leak into the shared defaults. With no
        // request options the result is just a copy of the defaults.
        Map<String, String> values = new HashMap<>(this.headers);
        if (requestOptions != null) {
            values.putAll(requestOptions.getHeaders());
        }
        return values;
    }

    public OkHttpClient httpClient() {
        return this.httpClient;
    }

    public OkHttpClient httpClientWithTimeout(RequestOptions requestOptions) {
        // With no per-call timeout, the shared client is returned unchanged and no new client is
        // built.
        if (requestOptions == null || !requestOptions.getTimeout().isPresent()) {
            return this.httpClient;
        }
        int timeout = requestOptions.getTimeout().get();
        // newBuilder keeps the shared client's interceptors, so the derived client still retries.
        // For example, a timeout of 10 sets the connect, read and write timeouts to 10 seconds
        // each for this call only.
        return this.httpClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Environment environment;

        private final Map<String, String> headers = new HashMap<>();

        private OkHttpClient httpClient;

        private Optional<Integer> timeout = Optional.empty();

        /**
         * The default of 2 allows up to three attempts in total: the first try plus two retries.
         */
        private int maxRetries = 2;

        public Builder environment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public Builder addHeader(String name, String value) {
            this.headers.put(name, value);
            return this;
        }

        public Builder httpClient(OkHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        /**
         * Seconds for connecting, reading and writing. Unset, a given OkHttpClient keeps its own
         * timeouts and the default one waits 60 seconds.
         */
        public Builder timeout(int timeout) {
            this.timeout = Optional.of(timeout);
            return this;
        }

        public Builder maxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public ClientOptions build() {
            // Starting from a given client's builder keeps its existing settings and interceptors,
            // and the retry interceptor is added on top.
            OkHttpClient.Builder client = this.httpClient != null ? this.httpClient.newBuilder() : new OkHttpClient.Builder();
            // A caller's own client keeps its timeouts unless timeout() was called. Without a
            // client of its own, the timeout is the given value or 60 seconds.
            if (this.httpClient == null || this.timeout.isPresent()) {
                int seconds = this.timeout.orElse(60);
                client.connectTimeout(seconds, TimeUnit.SECONDS)
                        .readTimeout(seconds, TimeUnit.SECONDS)
                        .writeTimeout(seconds, TimeUnit.SECONDS);
            }
            client.addInterceptor(new RetryInterceptor(this.maxRetries));
            return new ClientOptions(this.environment, new HashMap<>(this.headers), client.build());
        }
    }

    /**
     * Sends a call again, up to maxRetries times, when its status says a retry can help (408, 429,
     * 5xx), waiting 500 ms and then twice as long before each further try.
     */
    private static final class RetryInterceptor implements Interceptor {
        private static final long INITIAL_DELAY_MS = 500;

        private final int maxRetries;

        private RetryInterceptor(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            long delayMs = INITIAL_DELAY_MS;
            // The loop stops at the first status that is not retryable or when the retries are
            // used up. With maxRetries 2 and three 503 answers, it waits 500 ms and then 1000 ms
            // and returns the third 503. A value of 0 or below never retries.
            for (int retry = 0; retry < this.maxRetries && isRetryable(response.code()); retry++) {
                // Each discarded response is closed before the next try so that its connection is
                // released.
                response.close();
                try {
                    Thread.sleep(delayMs);
                } catch (InterruptedException e) {
                    // The interrupt flag is set again before the IOException is thrown, and the
                    // raw clients turn that exception into an ExtendClientException.
                    Thread.currentThread().interrupt();
                    throw new IOException("Interrupted while waiting to retry", e);
                }
                delayMs *= 2;
                response = chain.proceed(chain.request());
            }
            return response;
        }

        private static boolean isRetryable(int statusCode) {
            // Every status from 500 up counts, so 501 and 503 are retried; 4xx codes other than
            // 408 and 429 are returned at once.
            return statusCode == 408 || statusCode == 429 || statusCode >= 500;
        }
    }
}
