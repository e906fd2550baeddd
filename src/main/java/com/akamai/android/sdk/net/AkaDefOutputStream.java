/*
 * Passes every write to a wrapped OutputStream while counting the bytes written, and can hand back
 * the written body when the wrapped stream keeps it in memory.
 */
package com.akamai.android.sdk.net;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@AkamaiInternal
public class AkaDefOutputStream extends OutputStream {

    private final OutputStream outputStream;
    private boolean keepPostData; // whether the written POST data can be returned by getPostData()
    private long bytesWritten = 0; // total bytes written to the wrapped stream

    public AkaDefOutputStream(final OutputStream outputStream, final boolean keepPostData) {
        this.outputStream = outputStream;
        this.keepPostData = keepPostData;
    }

    @Override
    public void close() throws IOException {
        this.outputStream.close();
    }

    @Override
    public void flush() throws IOException {
        this.outputStream.flush();
    }

    @Keep
    @AkamaiInternal
    public long getBytesWritten() {
        return bytesWritten;
    }

    /**
     * Returns null unless keepPostData was set; when it is set, the wrapped stream must be a
     * ByteArrayOutputStream or the cast throws, and the result is the whole body written so far.
     */
    @Keep
    @AkamaiInternal
    public byte[] getPostData() {
        byte[] postData = null;
        if (keepPostData) {
            postData = ((ByteArrayOutputStream)this.outputStream).toByteArray();
        }
        return postData;
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.outputStream.write(oneByte);
        ++bytesWritten;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        this.write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        // The count is added only after the wrapped write returns, so a write that throws leaves
        // bytesWritten unchanged; write(byte[]) routes here, so each byte is counted once.
        this.outputStream.write(buffer, offset, count);
        bytesWritten += count;
    }
}
