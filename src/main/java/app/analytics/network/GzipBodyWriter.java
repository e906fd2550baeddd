/*
 * Wraps a request body and gzip-compresses it while writing it out; the content type passes
 * through unchanged.
 */
package app.analytics.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipBodyWriter extends RequestBody {

    public final RequestBody wrappedBody;

    public GzipBodyWriter(NetworkClient.GzipRequestInterceptor gzipRequestInterceptor, RequestBody body) {
        this.wrappedBody = body;
    }

    @Override
    public MediaType contentType() {
        return wrappedBody.contentType();
    }

    @Override
    public long contentLength() {
        // -1 marks the length as unknown, since the compressed size exists only after writing.
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        GzipSink gzipSink = new GzipSink(sink);
        BufferedSink bufferedSink = Okio.buffer(gzipSink);
        wrappedBody.writeTo(bufferedSink);
        // Closing flushes the gzip trailer and also closes the sink passed in.
        bufferedSink.close();
    }
}
