package ai.extend.wrapper.webhooks;

import ai.extend.core.ObjectMappers;
import ai.extend.types.WebhookEvent;
import ai.extend.wrapper.errors.SignedUrlNotAllowedError;
import ai.extend.wrapper.errors.WebhookPayloadFetchError;
import ai.extend.wrapper.errors.WebhookSignatureVerificationError;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Webhook utilities for verifying and parsing incoming Extend webhooks.
 *
 * <p>Webhook requests are signed using HMAC-SHA256. The signature is
 * computed over: {@code v0:{timestamp}:{body}}
 *
 * <p>Headers:
 * <ul>
 *   <li>{@code x-extend-request-timestamp} - Unix timestamp (seconds)</li>
 *   <li>{@code x-extend-request-signature} - HMAC-SHA256 signature (hex)</li>
 * </ul>
 *
 * <p>Example usage:
 * <pre>{@code
 * Webhooks webhooks = new Webhooks();
 *
 * // Verify and parse webhook events in one call
 * WebhookEvent event = webhooks.verifyAndParse(body, headers, signingSecret);
 * }</pre>
 */
public class Webhooks implements Closeable {
    private static final String TIMESTAMP_HEADER = "x-extend-request-timestamp";
    private static final String SIGNATURE_HEADER = "x-extend-request-signature";
    /**
     * Only the future side gets this allowance. For example, a request 60 s ahead passes and one
     * 61 s ahead fails.
     */
    private static final int CLOCK_SKEW_TOLERANCE_SECONDS = 60;
    private static final int DEFAULT_TIMEOUT_SECONDS = 30;

    private final OkHttpClient httpClient;
    /**
     * Decides whether close() shuts down the client. close() does nothing for a supplied client.
     */
    private final boolean ownsHttpClient;

    /**
     * Creates a new Webhooks instance with a default HTTP client.
     */
    public Webhooks() {
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        this.ownsHttpClient = true;
    }

    /**
     * Creates a new Webhooks instance with a custom HTTP client.
     * The caller is responsible for closing the provided HTTP client.
     */
    public Webhooks(OkHttpClient httpClient) {
        this.httpClient = httpClient;
        this.ownsHttpClient = false;
    }

    /**
     * Closes the HTTP client if this instance owns it.
     */
    @Override
    public void close() {
        if (ownsHttpClient) {
            httpClient.dispatcher().executorService().shutdown();
            httpClient.connectionPool().evictAll();
        }
    }

    /**
     * Verifies the webhook signature and parses the raw body into a WebhookEvent.
     *
     * <p>Throws {@link SignedUrlNotAllowedError} if the event has a signed URL
     * (for large payloads). Use {@link #verifyAndParseWithOptions} with
     * {@code allowSignedUrl=true} to handle these events.
     *
     * @param body Raw HTTP body string (before JSON parsing)
     * @param headers HTTP headers containing signature and timestamp
     * @param signingSecret Webhook signing secret
     * @return Parsed WebhookEvent
     * @throws WebhookSignatureVerificationError if signature is invalid
     * @throws SignedUrlNotAllowedError if event has a signed URL
     */
    public WebhookEvent verifyAndParse(String body, Map<String, String> headers, String signingSecret)
            throws WebhookSignatureVerificationError, SignedUrlNotAllowedError {
        // The default options reject signed-URL events earlier, so getEvent never hits its
        // IllegalStateException on this path.
        RawWebhookEvent raw = verifyAndParseWithOptions(body, headers, signingSecret,
                VerifyAndParseOptions.defaults());
        return raw.getEvent();
    }

    /**
     * Verifies the webhook signature and parses the body with additional options.
     *
     * <p>Returns a {@link VerifyAndParseResult} that handles both normal and signed URL events.
     *
     * @param body Raw HTTP body string (before JSON parsing)
     * @param headers HTTP headers containing signature and timestamp
     * @param signingSecret Webhook signing secret
     * @param options Options including maxAgeSeconds and allowSignedUrl
     * @return VerifyAndParseResult containing event information
     * @throws WebhookSignatureVerificationError if signature is invalid
     * @throws SignedUrlNotAllowedError if event has a signed URL and allowSignedUrl is false
     */
    public RawWebhookEvent verifyAndParseWithOptions(String body, Map<String, String> headers,
                                                      String signingSecret, VerifyAndParseOptions options)
            throws WebhookSignatureVerificationError, SignedUrlNotAllowedError {
        // Verify signature first
        verifySignature(body, headers, signingSecret, options.toVerifyOptions());

        // Parse JSON body
        Map<String, Object> eventMap = parseJsonBody(body);

        // Check if this is a signed URL event
        Map<String, Object> payload = safeGetMap(eventMap, "payload");
        // Signed-URL detection runs before the typed parse. A signed-URL body is never parsed into
        // WebhookEvent.
        if (isSignedDataUrlPayload(payload)) {
            if (!options.isAllowSignedUrl()) {
                throw new SignedUrlNotAllowedError();
            }
            return VerifyAndParseResult.ofSignedUrlEvent(parseAsSignedUrlEvent(eventMap));
        }

        // Parse as normal webhook event
        WebhookEvent webhookEvent = parseAsWebhookEvent(body);
        // Read from the generic map, separately from the typed event. Non-string values are
        // stringified.
        String eventId = safeGetString(eventMap, "eventId");
        String eventType = safeGetString(eventMap, "eventType");

        return VerifyAndParseResult.ofEvent(webhookEvent, eventId, eventType);
    }

    /**
     * Verifies the webhook signature without parsing.
     * Use when you want to verify first and parse later.
     *
     * @param body Raw HTTP body string (before JSON parsing)
     * @param headers HTTP headers containing signature and timestamp
     * @param signingSecret Webhook signing secret
     * @return true if signature is valid
     */
    public boolean verify(String body, Map<String, String> headers, String signingSecret) {
        return verify(body, headers, signingSecret, VerifyOptions.defaults());
    }

    /**
     * Verifies the webhook signature with options.
     *
     * @param body Raw HTTP body string (before JSON parsing)
     * @param headers HTTP headers containing signature and timestamp
     * @param signingSecret Webhook signing secret
     * @param options Options including maxAgeSeconds
     * @return true if signature is valid
     */
    public boolean verify(String body, Map<String, String> headers, String signingSecret,
                          VerifyOptions options) {
        // Any failure returns false, including missing headers, a stale timestamp, a bad
        // signature, an HMAC error, or a null argument. The reason is lost.
        try {
            verifySignature(body, headers, signingSecret, options);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Parses a webhook body without verifying signature.
     * Use only when you've already verified the signature.
     *
     * <p>Handles both normal webhook events and signed URL events.
     *
     * @param body Raw HTTP body string (before JSON parsing)
     * @return RawWebhookEvent (check isSignedUrlEvent() to determine type)
     */
    public RawWebhookEvent parse(String body) {
        // Does no signature check. Parse failures still surface as
        // WebhookSignatureVerificationError. Normal events are parsed twice: once as a map, then
        // into WebhookEvent.
        Map<String, Object> eventMap = parseJsonBody(body);

        // Check if this is a signed URL event
        Map<String, Object> payload = safeGetMap(eventMap, "payload");
        if (isSignedDataUrlPayload(payload)) {
            return VerifyAndParseResult.ofSignedUrlEvent(parseAsSignedUrlEvent(eventMap));
        }

        // Parse as normal webhook event
        WebhookEvent webhookEvent = parseAsWebhookEvent(body);
        String eventId = safeGetString(eventMap, "eventId");
        String eventType = safeGetString(eventMap, "eventType");

        return VerifyAndParseResult.ofEvent(webhookEvent, eventId, eventType);
    }

    /**
     * Fetches the full payload for a webhook event with a signed URL.
     *
     * <p>For large payloads, a signed URL is delivered instead of the full payload.
     *
     * @param event WebhookEventWithSignedUrl
     * @return WebhookEvent with full payload data
     * @throws WebhookPayloadFetchError if fetch fails or times out
     */
    public WebhookEvent fetchSignedPayload(WebhookEventWithSignedUrl event)
            throws WebhookPayloadFetchError {
        String url = event.getPayload().getData();

        // Built outside the try, so a malformed or null URL escapes as OkHttp's own exception, not
        // WebhookPayloadFetchError.
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // try-with-resources closes the response on every exit path, including the error throw.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new WebhookPayloadFetchError(
                        String.format("Failed to fetch signed payload: HTTP %d", response.code()));
            }

            // A missing body is read as an empty string and left to the JSON parser.
            String responseBody = response.body() != null ? response.body().string() : "";

            // Parse the full payload from the fetched URL
            JsonNode fullPayload = ObjectMappers.JSON_MAPPER.readTree(responseBody);

            // Construct a standard webhook event structure
            ObjectNode fullEvent = ObjectMappers.JSON_MAPPER.createObjectNode();
            // Rebuilds the normal event shape: ID and type from the signed event, with the payload
            // replaced by the fetched JSON.
            fullEvent.put("eventId", event.getEventId());
            fullEvent.put("eventType", event.getEventType());
            fullEvent.set("payload", fullPayload);

            // Deserialize to WebhookEvent
            return ObjectMappers.JSON_MAPPER.treeToValue(fullEvent, WebhookEvent.class);
        } catch (WebhookPayloadFetchError e) {
            // Rethrown as-is so the HTTP status error is not wrapped again below.
            throw e;
        } catch (Exception e) {
            // I/O, JSON and mapping failures are all wrapped, keeping the cause.
            throw new WebhookPayloadFetchError("Failed to fetch signed payload: " + e.getMessage(), e);
        }
    }

    /**
     * Order: header and secret presence, then freshness, then the HMAC. Cheap rejections happen
     * before hashing.
     */
    private void verifySignature(String body, Map<String, String> headers, String signingSecret,
                                  VerifyOptions options) throws WebhookSignatureVerificationError {
        // Extract headers (case-insensitive)
        String timestamp = getHeader(headers, TIMESTAMP_HEADER);
        String signature = getHeader(headers, SIGNATURE_HEADER);

        // An empty header is treated the same as a missing one.
        if (timestamp == null || timestamp.isEmpty()) {
            throw new WebhookSignatureVerificationError(
                    "Missing " + TIMESTAMP_HEADER + " header");
        }
        if (signature == null || signature.isEmpty()) {
            throw new WebhookSignatureVerificationError(
                    "Missing " + SIGNATURE_HEADER + " header");
        }
        if (signingSecret == null || signingSecret.isEmpty()) {
            throw new WebhookSignatureVerificationError("Missing signing secret");
        }

        // Check timestamp freshness (prevent replay attacks)
        int maxAge = options.getMaxAgeSeconds();
        // When maxAge <= 0 the timestamp is not parsed at all. A non-numeric value then only needs
        // to match the signature.
        if (maxAge > 0) {
            long currentTime = System.currentTimeMillis() / 1000;
            long requestTime;
            try {
                requestTime = Long.parseLong(timestamp);
            } catch (NumberFormatException e) {
                throw new WebhookSignatureVerificationError("Invalid timestamp format");
            }

            // Example: now 1000000 and request 999650 gives age 350 > 300, rejected. Request
            // 1000070 gives age -70 < -60, rejected.
            long age = currentTime - requestTime;
            if (age > maxAge) {
                throw new WebhookSignatureVerificationError(
                        String.format("Request timestamp too old (%ds > %ds)", age, maxAge));
            }
            if (age < -CLOCK_SKEW_TOLERANCE_SECONDS) {
                throw new WebhookSignatureVerificationError("Request timestamp in the future");
            }
        }

        // Compute expected signature
        // Signed payload format: v0:{timestamp}:{body}
        String signedPayload = String.format("v0:%s:%s", timestamp, body);
        // The timestamp and body are used verbatim. Any re-encoding, whitespace change or leading
        // zero changes the HMAC.
        String expectedSignature = computeHmacSha256(signingSecret, signedPayload);

        // Constant-time comparison
        if (!MessageDigest.isEqual(
                signature.getBytes(StandardCharsets.UTF_8),
                expectedSignature.getBytes(StandardCharsets.UTF_8))) {
            // The comparison is byte-exact against lowercase hex, so an uppercase-hex signature
            // header fails.
            throw new WebhookSignatureVerificationError("Invalid signature");
        }
    }

    /**
     * Prefers an exact key, then the lowercase key, then the first case-insensitive match in map
     * iteration order. headers must not be null.
     */
    private String getHeader(Map<String, String> headers, String name) {
        // Try exact match first
        String value = headers.get(name);
        if (value != null) {
            return value;
        }
        // Try lowercase
        value = headers.get(name.toLowerCase());
        if (value != null) {
            return value;
        }
        // Try case-insensitive search
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // A null key in the map would throw NullPointerException here.
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Secret and message are both encoded as UTF-8. Any JCA failure becomes a verification error.
     */
    private String computeHmacSha256(String secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec keySpec = new SecretKeySpec(
                    secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            mac.init(keySpec);
            byte[] hash = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            return bytesToHex(hash);
        } catch (Exception e) {
            throw new WebhookSignatureVerificationError("Failed to compute HMAC", e);
        }
    }

    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Formatter treats a negative byte as unsigned, so -1 becomes "ff". Each byte gives
            // two lowercase hex digits, 64 for SHA-256.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * A body that is valid JSON but not an object, such as an array, fails here. It is reported as
     * a verification error even after the signature passed.
     */
    private Map<String, Object> parseJsonBody(String body) {
        try {
            return ObjectMappers.JSON_MAPPER.readValue(body, new TypeReference<Map<String, Object>>() {});
        } catch (Exception e) {
            throw new WebhookSignatureVerificationError("Failed to parse webhook body as JSON", e);
        }
    }

    private WebhookEvent parseAsWebhookEvent(String body) {
        try {
            return ObjectMappers.JSON_MAPPER.readValue(body, WebhookEvent.class);
        } catch (Exception e) {
            throw new WebhookSignatureVerificationError("Failed to parse webhook body as WebhookEvent", e);
        }
    }

    /**
     * Both conditions are required. An object tagged "signed_data_url" without string data falls
     * through to normal parsing.
     */
    private boolean isSignedDataUrlPayload(Map<String, Object> payload) {
        return payload != null
                && "signed_data_url".equals(payload.get("object"))
                && (payload.get("data") instanceof String);
    }

    private WebhookEventWithSignedUrl parseAsSignedUrlEvent(Map<String, Object> event) {
        String eventId = safeGetString(event, "eventId");
        String eventType = safeGetString(event, "eventType");

        Map<String, Object> payloadMap = safeGetMap(event, "payload");
        if (payloadMap == null) {
            throw new WebhookSignatureVerificationError("Missing payload in webhook event");
        }

        SignedDataUrlPayload payload = new SignedDataUrlPayload(
                safeGetString(payloadMap, "data"),
                safeGetString(payloadMap, "id"),
                safeGetString(payloadMap, "object"),
                safeGetMap(payloadMap, "metadata")
        );

        return new WebhookEventWithSignedUrl(eventId, eventType, payload);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> safeGetMap(Map<String, Object> map, String field) {
        Object value = map.get(field);
        if (value == null) {
            return null;
        }
        // JSON arrays arrive as a List and strings as String, so both are rejected here.
        if (!(value instanceof Map)) {
            throw new WebhookSignatureVerificationError(
                    String.format("Expected '%s' to be an object, got %s", field, value.getClass().getSimpleName()));
        }
        return (Map<String, Object>) value;
    }

    private String safeGetString(Map<String, Object> map, String field) {
        Object value = map.get(field);
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        // Non-string scalars are stringified, so 42 becomes "42". A nested object yields its Map
        // toString.
        return String.valueOf(value);
    }
}
