package ai.extend.wrapper.webhooks;

/**
 * A webhook event whose payload was too large to deliver inline. The payload holds a signed URL;
 * pass this event to Webhooks.fetchSignedPayload to get the full event.
 */
public class WebhookEventWithSignedUrl {
    private final String eventId;
    private final String eventType;
    private final SignedDataUrlPayload payload;

    public WebhookEventWithSignedUrl(String eventId, String eventType, SignedDataUrlPayload payload) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.payload = payload;
    }

    /**
     * Get the event ID
     */
    public String getEventId() {
        return eventId;
    }

    /**
     * Get the event type
     */
    public String getEventType() {
        return eventType;
    }

    /**
     * Get the signed URL payload
     */
    public SignedDataUrlPayload getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "WebhookEventWithSignedUrl{" +
                "eventId='" + eventId + '\'' +
                ", eventType='" + eventType + '\'' +
                ", payload=" + payload +
                '}';
    }
}
