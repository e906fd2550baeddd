/*
 * Wraps a response InputStream so that a connection object learns when the user began reading, how
 * many bytes were read, and any IOException raised. Each read that returns data adds to a running
 * byte count, and the first one also reports a start time. Reaching end of stream or calling close
 * reports the total once. Every other call goes straight to the wrapped stream, with failures
 * recorded on the connection and then rethrown.
 */
package com.akamai.android.sdk.net;

import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.utils.AkaCommonUtils;

import java.io.IOException;
import java.io.InputStream;

@AkamaiInternal
public class AkaDefInputStream extends InputStream {
    private final InputStream inputStream;
    private final AkaDefHttpURLConn connection;

    /**
     * Running total of bytes returned by all read calls; it is the value handed to the connection
     * when reading completes.
     */
    private long bytesRead = 0;

    private boolean closed;
    private boolean readStarted;
    private boolean readCompleted;

    public AkaDefInputStream(final InputStream inputStream, final AkaDefHttpURLConn connection) {
        this.inputStream = inputStream;
        this.connection = connection;
    }

    /**
     * Guarded by readCompleted so the total is reported at most once, whether end of stream or
     * close comes first; reading to -1 and then closing still reports a single total.
     */
    private void onReadComplete() {
        if (!this.readCompleted) {
            this.readCompleted = true;
            if (connection != null)
                connection.onReadComplete(bytesRead);
        }
    }

    /**
     * Fires only on the first read that does not return -1, stamping the connection with the
     * current UTC time in milliseconds.
     */
    private void onReadStart() {
        if (!this.readStarted) {
            this.readStarted = true;
            if (connection != null)
                connection.onUserReadStart(AkaCommonUtils.getCurrentUTCTimeInMillis());
        }
    }

    @Override
    public int available() throws IOException {
        try {
            return this.inputStream.available();
        } catch (IOException ioe) {
            connection.recordException(ioe);
            throw ioe;
        }
    }

    @Override
    public void close() throws IOException {
        // Called before the closed check, so closing before end of stream still reports the bytes
        // read so far.
        onReadComplete();
        if (this.closed)
            return; // the caller can call close multiple times.
        this.closed = true;

        this.inputStream.close();
    }

    @Override
    public void mark(int i) {
        this.inputStream.mark(i);
    }

    @Override
    public boolean markSupported() {
        return this.inputStream.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            int value = this.inputStream.read();
            if (value == -1)
                onReadComplete();
            else {
                ++bytesRead;
                onReadStart();
            }
            return value;
        } catch (IOException ioe) {
            connection.recordException(ioe);
            throw ioe;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        try {
            this.inputStream.reset();
        } catch (IOException ioe) {
            connection.recordException(ioe);
            throw ioe;
        }
    }

    @Override
    public long skip(long l) throws IOException {
        try {
            return this.inputStream.skip(l);
        } catch (IOException ioe) {
            connection.recordException(ioe);
            throw ioe;
        }
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        try {
            return read(bytes, 0, bytes.length);
        } catch (IOException ioe) {
            connection.recordException(ioe);
            throw ioe;
        }
    }

    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        try {
            // This local shadows the field, so the field is updated through this.bytesRead below;
            // a zero-length read returns 0, which is not -1, and so still counts as the read
            // start.
            int bytesRead = this.inputStream.read(data, offset, length);
            if (bytesRead == -1) {
                this.onReadComplete();
            }
            else {
                this.bytesRead += bytesRead;
                onReadStart();
            }
            return bytesRead;
        } catch (IOException ioe) {
            connection.recordException(ioe);
            throw ioe;
        }
    }
}
