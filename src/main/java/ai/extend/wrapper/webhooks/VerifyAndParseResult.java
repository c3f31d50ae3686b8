package ai.extend.wrapper.webhooks;

import ai.extend.types.WebhookEvent;

/**
 * Result of parsing a webhook, holding either a normal event or a signed URL event.
 */
public class VerifyAndParseResult implements RawWebhookEvent {
    private final WebhookEvent event;
    private final String eventId;
    private final String eventType;
    private final WebhookEventWithSignedUrl signedUrlEvent;

    /**
     * The factories guarantee that at most one of event and signedUrlEvent is set. The nullness of
     * signedUrlEvent alone selects the variant.
     */
    private VerifyAndParseResult(WebhookEvent event, String eventId, String eventType,
                                  WebhookEventWithSignedUrl signedUrlEvent) {
        this.event = event;
        this.eventId = eventId;
        this.eventType = eventType;
        this.signedUrlEvent = signedUrlEvent;
    }

    /**
     * Create a normal webhook event result
     */
    public static VerifyAndParseResult ofEvent(WebhookEvent event, String eventId, String eventType) {
        // event may be null here and is returned as-is by getEvent.
        return new VerifyAndParseResult(event, eventId, eventType, null);
    }

    /**
     * Create a signed URL webhook event result
     */
    public static VerifyAndParseResult ofSignedUrlEvent(WebhookEventWithSignedUrl signedUrlEvent) {
        // ID and type are read from signedUrlEvent, so these fields stay null. Passing null yields
        // a result that reports itself as a normal event.
        return new VerifyAndParseResult(null, null, null, signedUrlEvent);
    }

    /**
     * Check if this is a signed URL event
     */
    @Override
    public boolean isSignedUrlEvent() {
        return signedUrlEvent != null;
    }

    /**
     * Get the normal webhook event (throws if this is a signed URL event)
     */
    @Override
    public WebhookEvent getEvent() {
        // Throws instead of returning null, so reading the wrong variant fails loudly.
        if (isSignedUrlEvent()) {
            throw new IllegalStateException(
                    "Cannot call getEvent() on a signed URL event. Use getSignedUrlEvent() instead.");
        }
        return event;
    }

    /**
     * Get the signed URL event (throws if this is not a signed URL event)
     */
    @Override
    public WebhookEventWithSignedUrl getSignedUrlEvent() {
        if (!isSignedUrlEvent()) {
            throw new IllegalStateException(
                    "Cannot call getSignedUrlEvent() on a normal event. Use getEvent() instead.");
        }
        return signedUrlEvent;
    }

    /**
     * Get the event ID from either normal or signed URL event
     */
    @Override
    public String getEventId() {
        // For signed-URL results the value comes from the wrapped event, not the null field.
        if (isSignedUrlEvent()) {
            return signedUrlEvent.getEventId();
        }
        return eventId;
    }

    /**
     * Get the event type from either normal or signed URL event
     */
    @Override
    public String getEventType() {
        if (isSignedUrlEvent()) {
            return signedUrlEvent.getEventType();
        }
        return eventType;
    }

    @Override
    public String toString() {
        if (isSignedUrlEvent()) {
            return "VerifyAndParseResult{signedUrlEvent=" + signedUrlEvent + '}';
        }
        return "VerifyAndParseResult{" +
                "eventId='" + eventId + '\'' +
                ", eventType='" + eventType + '\'' +
                ", event=" + event +
                '}';
    }
}
