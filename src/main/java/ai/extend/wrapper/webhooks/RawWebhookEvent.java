package ai.extend.wrapper.webhooks;

import ai.extend.types.WebhookEvent;

/**
 * Interface for accessing webhook event data.
 */
public interface RawWebhookEvent {
    /**
     * Exactly one of getEvent and getSignedUrlEvent is usable, chosen by this flag.
     */
    boolean isSignedUrlEvent();
    WebhookEvent getEvent();
    WebhookEventWithSignedUrl getSignedUrlEvent();
    String getEventId();
    String getEventType();
}
