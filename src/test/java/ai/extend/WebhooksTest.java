/*
 * Tests webhook verification and parsing through the client's webhooks helper. The signed helper
 * builds the two signature headers as an HMAC-SHA256 over "v0:" + timestamp + ":" + body, encoded
 * as hex, and verification must recompute the same value to pass. The tests cover the timestamp
 * acceptance window, rejection on any mismatch or missing header, telling normal events from
 * signed-URL events, and fetching a signed-URL payload from the mock server.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ai.extend.types.WebhookEvent;
import ai.extend.wrapper.errors.SignedUrlNotAllowedError;
import ai.extend.wrapper.errors.WebhookPayloadFetchError;
import ai.extend.wrapper.errors.WebhookSignatureVerificationError;
import ai.extend.wrapper.webhooks.RawWebhookEvent;
import ai.extend.wrapper.webhooks.VerifyAndParseOptions;
import ai.extend.wrapper.webhooks.VerifyOptions;
import ai.extend.wrapper.webhooks.Webhooks;
import ai.extend.wrapper.webhooks.WebhookEventWithSignedUrl;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

public class WebhooksTest extends ApiTestBase {
    /**
     * The shared secret used both to sign and to verify. The negative cases sign with "other"
     * instead.
     */
    private static final String SECRET = "wh_secret";

    /**
     * A minimal extract run. It is the inline payload of EVENT and also the body served when a
     * signed payload is fetched.
     */
    private static final String RUN = "{\"id\":\"ex_run_1\",\"status\":\"PROCESSED\",\"reviewed\":false,\"edited\":false,"
            + "\"config\":{},\"dashboardUrl\":\"https://app/r\","
            + "\"createdAt\":\"2024-01-01T00:00:00Z\",\"updatedAt\":\"2024-01-01T00:00:00Z\"}";

    private static final String EVENT = "{\"eventId\":\"evt_1\",\"eventType\":\"extract_run.processed\",\"payload\":" + RUN + "}";

    /**
     * Current Unix time in seconds plus an offset. For example, now(-301) is a timestamp 301
     * seconds in the past, and now(120) is two minutes in the future.
     */
    private static String now(long offsetSeconds) {
        return String.valueOf(System.currentTimeMillis() / 1000 + offsetSeconds);
    }

    /**
     * Returns a mutable HashMap so that tests can remove a header to simulate a missing one.
     */
    private static Map<String, String> signed(String body, String timestamp, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        // The signed string is "v0:" + timestamp + ":" + body in UTF-8. Each digest byte becomes
        // two lowercase hex digits, so the 32-byte digest gives 64 characters.
        for (byte b : mac.doFinal(("v0:" + timestamp + ":" + body).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Extend-Request-Timestamp", timestamp);
        headers.put("X-Extend-Request-Signature", hex.toString());
        return headers;
    }

    /**
     * The payload is marked signed_data_url and carries the URL in data. The URL is concatenated
     * without escaping, so it must not contain quote characters.
     */
    private static String signedUrlEvent(String url) {
        return "{\"eventId\":\"evt_2\",\"eventType\":\"extract_run.processed\",\"payload\":{\"object\":\"signed_data_url\","
                + "\"data\":\"" + url + "\",\"id\":\"ex_run_1\",\"metadata\":{\"k\":\"v\"}}}";
    }

    @Test
    public void verifyAndParseReturnsTheTypedEvent() throws Exception {
        // verifyAndParse checks the signature and then returns the typed WebhookEvent.
        WebhookEvent event = client.webhooks().verifyAndParse(EVENT, signed(EVENT, now(0), SECRET), SECRET);

        assertTrue(event.isExtractRunProcessed());
        assertEquals("evt_1", event.getExtractRunProcessed().get().getEventId());
        assertEquals("ex_run_1", event.getExtractRunProcessed().get().getPayload().getId());
        // A wrong secret makes verifyAndParse throw, whereas verify below returns false.
        assertThrows(WebhookSignatureVerificationError.class,
                () -> client.webhooks().verifyAndParse(EVENT, signed(EVENT, now(0), "other"), SECRET));
    }

    @Test
    public void verifyChecksSignatureHeadersAndTimestamp() throws Exception {
        Webhooks webhooks = client.webhooks();
        assertTrue(webhooks.verify(EVENT, signed(EVENT, now(0), SECRET), SECRET));
        // A timestamp 50 seconds ahead is accepted but one 120 seconds ahead is not, so some
        // forward skew is tolerated. A timestamp 301 seconds old is rejected under the default age
        // limit.
        assertTrue(webhooks.verify(EVENT, signed(EVENT, now(50), SECRET), SECRET));
        assertFalse(webhooks.verify(EVENT, signed(EVENT, now(0), "other"), SECRET));
        // A trailing space changes the signed bytes, so the digest no longer matches.
        assertFalse(webhooks.verify(EVENT + " ", signed(EVENT, now(0), SECRET), SECRET));
        assertFalse(webhooks.verify(EVENT, signed(EVENT, now(-301), SECRET), SECRET));
        assertFalse(webhooks.verify(EVENT, signed(EVENT, now(120), SECRET), SECRET));
        // With maxAgeSeconds 30, a 60-second-old timestamp is rejected. With 0, even a day-old one
        // passes, so zero disables the age check.
        assertFalse(webhooks.verify(EVENT, signed(EVENT, now(-60), SECRET), SECRET,
                VerifyOptions.builder().maxAgeSeconds(30).build()));
        assertTrue(webhooks.verify(EVENT, signed(EVENT, now(-86400), SECRET), SECRET,
                VerifyOptions.builder().maxAgeSeconds(0).build()));

        // With either header removed, verify returns false, while verifyAndParse throws an error
        // whose message names the missing header in lowercase.
        Map<String, String> noTimestamp = signed(EVENT, now(0), SECRET);
        noTimestamp.remove("X-Extend-Request-Timestamp");
        Map<String, String> noSignature = signed(EVENT, now(0), SECRET);
        noSignature.remove("X-Extend-Request-Signature");
        assertFalse(webhooks.verify(EVENT, noTimestamp, SECRET));
        assertFalse(webhooks.verify(EVENT, noSignature, SECRET));
        WebhookSignatureVerificationError error = assertThrows(WebhookSignatureVerificationError.class,
                () -> webhooks.verifyAndParse(EVENT, noSignature, SECRET));
        assertTrue(error.getMessage().contains("x-extend-request-signature"));
    }

    @Test
    public void parseTellsNormalAndSignedUrlEventsApart() {
        // parse performs no signature check. It only classifies the body.
        RawWebhookEvent normal = client.webhooks().parse(EVENT);
        assertFalse(normal.isSignedUrlEvent());
        assertEquals("extract_run.processed", normal.getEventType());
        assertTrue(normal.getEvent().isExtractRunProcessed());

        // An unknown event type keeps the raw map, including its eventType, in the unknown slot.
        RawWebhookEvent unknown = client.webhooks().parse("{\"eventId\":\"evt_3\",\"eventType\":\"new_kind.done\",\"payload\":{}}");
        assertEquals("new_kind.done", ((Map<?, ?>) unknown.getEvent()._getUnknown().get()).get("eventType"));

        // Recognized as a signed-URL event by the marker in the payload's object field.
        RawWebhookEvent signedUrl = client.webhooks().parse(signedUrlEvent("https://x/p"));
        assertTrue(signedUrl.isSignedUrlEvent());
        assertEquals("evt_2", signedUrl.getEventId());
        assertEquals("https://x/p", signedUrl.getSignedUrlEvent().getPayload().getData());
    }

    @Test
    public void signedUrlEventsAreRefusedUnlessAllowedAndTheirPayloadIsFetched() throws Exception {
        // data points at the mock server, so the later fetch can be recorded and served a canned
        // body.
        String body = signedUrlEvent(server.url("/payload/evt_2").toString());
        Map<String, String> headers = signed(body, now(0), SECRET);
        // Without allowSignedUrl, a signed-URL event is refused even though its signature is
        // valid.
        assertThrows(SignedUrlNotAllowedError.class, () -> client.webhooks().verifyAndParse(body, headers, SECRET));

        // With the option set, the call returns a RawWebhookEvent, since the result may be a
        // signed-URL event rather than a typed one.
        RawWebhookEvent raw = client.webhooks().verifyAndParseWithOptions(body, headers, SECRET,
                VerifyAndParseOptions.builder().allowSignedUrl(true).build());
        WebhookEventWithSignedUrl event = raw.getSignedUrlEvent();
        assertEquals("extract_run.processed", raw.getEventType());
        assertEquals("ex_run_1", event.getPayload().getId());
        assertEquals("v", event.getPayload().getMetadata().get("k"));

        // The served body is only the run. The fetched event still takes its event id evt_2 and
        // its event type from the signed-URL wrapper.
        respond(RUN);
        WebhookEvent full = client.webhooks().fetchSignedPayload(event);
        // The recorded request line with the protocol suffix stripped, leaving just the method and
        // path.
        assertEquals("GET /payload/evt_2", taken().getRequestLine().replace(" HTTP/1.1", ""));
        assertEquals("evt_2", full.getExtractRunProcessed().get().getEventId());
        assertEquals("ex_run_1", full.getExtractRunProcessed().get().getPayload().getId());

        // A 403 response makes the fetch throw WebhookPayloadFetchError, with the status code in
        // the message.
        respond(403, "{}");
        WebhookPayloadFetchError error = assertThrows(WebhookPayloadFetchError.class,
                () -> client.webhooks().fetchSignedPayload(event));
        assertTrue(error.getMessage().contains("403"));
    }
}
