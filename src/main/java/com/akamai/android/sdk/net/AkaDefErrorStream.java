/*
 * Wraps an HTTP error stream to time its first byte and report the total bytes read. The first
 * successful read passes the current UTC time to the connection's setEndTime. Reaching end of
 * stream or closing passes the byte count to logStatsAsync. Each report fires at most once.
 */
package com.akamai.android.sdk.net;

import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.utils.AkaCommonUtils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

@AkamaiInternal
public class AkaDefErrorStream extends FilterInputStream {

    private final AkaDefHttpURLConn connection;
    /**
     * Guards so repeated reads or a close after end of stream do not report twice.
     */
    private boolean startReported;
    private boolean endReported;
    private long bytesRead = 0;

    public AkaDefErrorStream(InputStream in, AkaDefHttpURLConn connection) {
        super(in);
        this.connection = connection;
    }

    private void reportEnd() {
        if (!endReported) {
            endReported = true;
            if (connection != null) {
                //Inform that the end of stream has been reached
                connection.logStatsAsync(bytesRead);
            }
        }
    }

    private void reportStart() {
        if (!startReported) {
            startReported = true;
            if (connection != null) {
                //Record the time at which the first data was read
                connection.setEndTime(AkaCommonUtils.getCurrentUTCTimeInMillis());
            }
        }
    }

    /**
     * Reports before closing, and swallows any exception, so close never throws.
     */
    @Override
    public void close() {
        try {
            reportEnd();
            super.close();
        } catch (Exception e) {
            // Noop
        }
    }

    @Override
    public int read() throws IOException {
        int result = super.read();
        if (result == -1) {
            reportEnd();
        } else {
            bytesRead++;
            reportStart();
        }
        return result;
    }

    @Override
    public int read(byte[] b) throws IOException {
        // Routed through the three-argument read so bytes are counted in one place.
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A return of 0 is not -1, so it still marks the start without adding bytes.
        int result = super.read(b, off, len);
        if (result == -1) {
            reportEnd();
        } else {
            bytesRead += result;
            reportStart();
        }
        return result;
    }
}
