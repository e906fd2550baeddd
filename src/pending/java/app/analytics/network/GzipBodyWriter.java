package app.analytics.network;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import u9.j;
import u9.m;
import u9.t;

/**
 * Streams the wrapped body through a gzip sink. The compressed size is unknown, so the length is
 * -1.
 */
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
        return -1;
    }

    @Override
    public void writeTo(u9.d sink) throws IOException {
        j gzipSink = new j(sink);
        Logger logger = m.a_4;
        t bufferedSink = new t(gzipSink);
        wrappedBody.writeTo(bufferedSink);
        // Closing finishes the gzip trailer. Without it the output is truncated.
        bufferedSink.close();
    }
}
