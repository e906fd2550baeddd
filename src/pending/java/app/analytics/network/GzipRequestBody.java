package app.analytics.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends bytes that were already gzipped, and reports their exact size as the content length.
 */
public class GzipRequestBody extends RequestBody {

    public final RequestBody body;
    public final u9.c buffer;

    public GzipRequestBody(NetworkClient.GzipRequestInterceptor gzipRequestInterceptor, RequestBody body, u9.c buffer) {
        this.body = body;
        this.buffer = buffer;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // Field b of the buffer is treated as the compressed byte count.
        return buffer.b;
    }

    @Override
    public void writeTo(u9.d sink) throws IOException {
        // Reads the buffered bytes out, so the body can be written only once.
        sink.d1(buffer.x());
    }

}
