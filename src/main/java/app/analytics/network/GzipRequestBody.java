package app.analytics.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends bytes that were already gzipped, and reports their exact size as the content length.
 */
public class GzipRequestBody extends RequestBody {

    public final RequestBody body;
    public final okio.Buffer buffer;

    public GzipRequestBody(NetworkClient.GzipRequestInterceptor gzipRequestInterceptor, RequestBody body, okio.Buffer buffer) {
        this.body = body;
        this.buffer = buffer;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // The buffer size is the compressed byte count.
        return buffer.size();
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        // Copies the buffered bytes without reading them out, so the body can be written again.
        sink.write(buffer.snapshot());
    }

}
