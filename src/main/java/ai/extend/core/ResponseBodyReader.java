package ai.extend.core;

import java.io.FilterReader;
import java.io.IOException;

import okhttp3.Response;

/**
 * Reads the response body as a character stream, so the body need not be loaded into memory at once.
 * Closing this reader also closes the response.
 */
public class ResponseBodyReader extends FilterReader {
    private final Response response;

    /**
     * The response must have a body. Characters are decoded from that body as it is read.
     */
    public ResponseBodyReader(Response response) throws IOException {
        super(response.body().charStream());
        this.response = response;
    }

    @Override
    public void close() throws IOException {
        // The stream is closed first, then the response itself, so one close call releases both.
        super.close();
        this.response.close();
    }
}
