package ai.extend.wrapper.webhooks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Signed payload metadata for webhook events with large payloads.
 * Used when payloads must be fetched separately from a signed URL.
 */
public class SignedDataUrlPayload {
    private final String data;
    private final String id;
    private final String object;
    private final Map<String, Object> metadata;

    public SignedDataUrlPayload(String data, String id, String object, Map<String, Object> metadata) {
        this.data = data;
        this.id = id;
        this.object = object;
        // Copied, then wrapped as unmodifiable, so later changes to the caller's map are not seen.
        // The copy is shallow: nested maps stay mutable. Null stays null rather than becoming
        // empty.
        this.metadata = metadata != null ? Collections.unmodifiableMap(new HashMap<String, Object>(metadata)) : null;
    }

    /**
     * Get the signed URL to download the full payload data
     */
    public String getData() {
        return data;
    }

    /**
     * Get the resource ID
     */
    public String getId() {
        return id;
    }

    /**
     * Get the payload object type
     */
    public String getObject() {
        return object;
    }

    /**
     * Get additional resource information (unmodifiable, may be null)
     */
    public Map<String, Object> getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        // Prints the full data value, which is the signed URL.
        return "SignedDataUrlPayload{" +
                "data='" + data + '\'' +
                ", id='" + id + '\'' +
                ", object='" + object + '\'' +
                ", metadata=" + metadata +
                '}';
    }
}
