/*
 * Wraps a connection's response stream to report read start, total bytes and IOExceptions to the
 * parent, and on close may hand the same bytes to a background cache writer. When the parent asks
 * for universal caching and the stream supports mark, the constructor marks the start so the body
 * can be replayed. If caching applies on close, the body reached end of stream and it stayed under
 * the size limit, close resets to the mark and submits a task that checks the SDK and headers,
 * saves the content and closes the stream; otherwise it closes at once.
 */
package com.akamai.android.sdk.net;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.MapSdkInfo;
import com.akamai.android.sdk.internal.AnaDownloadManager;
import com.akamai.android.utils.AkaCommonUtils;

import java.io.IOException;
import java.io.InputStream;

public class AkaInputStream extends InputStream {

    /** Content of this size (~3MB) or larger is not processed by the Universal caching mechanism. */
    public static final long FOREGROUND_CACHE_BUFFER_LIMIT = 3000000;
    private static final String LOG_TAG = "AkaInpStream";

    private final InputStream mInputStream;
    private final AkaURLConnection mParent;

    /**
     * Bytes returned to the caller so far; it decides whether the body fits the cache limit and is
     * passed to the download manager.
     */
    private long mBytesRead = 0;

    private boolean mIsStreamClosed;
    private boolean mReadStart;
    private boolean mReadComplete;
    /**
     * Set only when a read returns -1; close requires it before caching, so a body the caller
     * stopped reading early is never saved.
     */
    private boolean mIsEndOfStream;

    public AkaInputStream(final InputStream inputStream, final AkaURLConnection parent) {
        this.mInputStream = inputStream;

        if (mInputStream.markSupported()){
            boolean uCache = parent.shouldAddToUniversalCache();
            if (uCache) {
                // The read limit is one byte above the cache limit, so any body under the limit
                // can still be reset to its start; a 2,500,000-byte body leaves the mark valid at
                // end of stream.
                mInputStream.mark((int)(FOREGROUND_CACHE_BUFFER_LIMIT + 1));
            }
        }

        this.mParent = parent;
    }

    private void closeStreamSilently() {
        if(mInputStream != null) {
            try {
                mInputStream.close();
            } catch (Exception ex) { } // closing silently
        }
    }

    private void downloadContent(AkaResponseHeaderParser parser) throws IOException {
        Logger.dd("AkaSdkLogger-map", new StringBuilder(LOG_TAG).append(": Universal caching: saving url: ")
                .append(mParent.mOriginalUrl_toString).toString());

        // Runs after reset, so the stream handed over is positioned at the start of the body
        // again, with mBytesRead passed alongside.
        AnaDownloadManager.getInstance(mParent.mAccelerator.getAppContext()).downloadFromInputStream(
                mParent.mOriginalUrl_toString, mInputStream, parser, mBytesRead);
    }

    /**
     * Checks an input content length is within our cache limit
     * @param value - input size to check
     * @return true If the input numeral is > 0 and < the caching limit and the stream supports mark
     */
    private boolean isWithinCacheableBounds(final long value){
        // For example, 0 bytes or exactly 3,000,000 bytes both fail, so empty bodies and bodies at
        // the limit are never cached.
        return value > 0 && value < FOREGROUND_CACHE_BUFFER_LIMIT && mInputStream.markSupported();
    }

    private void onReadComplete() {
        if (!this.mReadComplete){
            this.mReadComplete = true;
            if (mParent != null)
                mParent.onReadComplete(mBytesRead);
        }
    }

    private void onReadStart() {
        if (!this.mReadStart){
            this.mReadStart = true;
            if (mParent != null)
                mParent.onUserReadStart(AkaCommonUtils.getCurrentUTCTimeInMillis());
        }
    }

    @Override
    public int available() throws IOException {
        try {
            return this.mInputStream.available();
        } catch (IOException ioe) {
            mParent.updateException(ioe);
            throw ioe;
        }
    }

    @Override
    public void close() throws IOException {
        // Reported before the closed check; onReadComplete's own flag keeps a second close or an
        // earlier end of stream from reporting twice.
        onReadComplete();
        if (mIsStreamClosed)
            return; // the caller can call close multiple times.
        mIsStreamClosed = true;

        // Asked again here rather than remembered from the constructor; when it says no, the
        // stream is closed directly and nothing is cached.
        if (!mParent.shouldAddToUniversalCache()) {
            Logger.dd("AkaSdkLogger-map", new StringBuilder(LOG_TAG).append(": Universal caching,")
                    .append(" shouldAddToUniversalCache: false, url: ")
                    .append(mParent.mUrl_toString).toString());

            mInputStream.close();
            return;
        }

        boolean isMarked = isWithinCacheableBounds(mBytesRead);
        if (!isMarked) {
            Logger.dd("AkaSdkLogger-map", new StringBuilder(LOG_TAG)
                    .append(": Universal caching, outside bounds, skip: ")
                    .append(mBytesRead).toString());
        }

        // Both conditions are needed: the mark must still be valid for reset, and the body must
        // have been read to its end so the cache receives all of it.
        if (isMarked && mIsEndOfStream) {
            try {
                // On this path the wrapped stream passes to the submitted task, which closes it in
                // its finally block, so this method does not close it.
                mInputStream.reset();
                AnaDownloadManager.getInstance(
                        mParent.mAccelerator.getAppContext())
                        .getUniversalCacheHandler().submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Checked when the task runs, not at close; if the SDK is off, the
                            // task returns and the finally block still closes the stream.
                            if (!MapSdkInfo.isEnabled()) {
                                Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Universal caching,"
                                        + " SDK is not active, skip");
                                return;
                            }

                            mParent.mAccelerator.getFeedManager()
                                    .getFeedID(mParent.mUrl_toString);

                            // The response headers decide whether the content may be stored; when
                            // canDownload is false, the body is dropped and the stream is closed.
                            AkaResponseHeaderParser parser = new AkaResponseHeaderParser(
                                    mParent.getResponseHeaders(true));

                            if (parser.canDownload()) {
                                // All checks have passed. Save the content to cache.
                                downloadContent(parser);
                            } else {
                                Logger.dd("AkaSdkLogger-map", new StringBuilder(LOG_TAG)
                                        .append(": Universal caching: Content not downloadable, url: ")
                                        .append(mParent.mUrl_toString).toString());
                            }
                        } catch (Exception e) {
                            Logger.e("AkaSdkLogger-map", LOG_TAG + ": Universal caching: ex: " + e);
                        } finally {
                            closeStreamSilently();
                        }
                    }
                });
            } catch (Exception ex) {
                // If reset or submission throws, no task will close the stream, so it is closed
                // here.
                Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Universal caching: inpstrm reset ex: " + ex);
                closeStreamSilently();
            }

        } else {
            Logger.dd("AkaSdkLogger-map", LOG_TAG + ": InpStrm isMarked: " + isMarked +
                ", isEOF: " + mIsEndOfStream);
            mInputStream.close();
        }
    }

    @Override
    public void mark(int i) {
        this.mInputStream.mark(i);
    }

    @Override
    public boolean markSupported() {
        return this.mInputStream.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            int value = this.mInputStream.read();
            if (value == -1) {
                // A -1 from either read overload sets the end-of-stream flag that close checks
                // before caching.
                mIsEndOfStream = true;
                onReadComplete();
            }
            else {
                ++mBytesRead;
                onReadStart();
            }
            return value;
        } catch (IOException ioe) {
            mParent.updateException(ioe);
            throw ioe;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        try {
            this.mInputStream.reset();
        } catch (IOException ioe) {
            mParent.updateException(ioe);
            throw ioe;
        }
    }

    @Override
    public long skip(long l) throws IOException {
        try {
            return this.mInputStream.skip(l);
        } catch (IOException ioe) {
            mParent.updateException(ioe);
            throw ioe;
        }
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        try {
            return read(bytes, 0, bytes.length);
        } catch (IOException ioe) {
            mParent.updateException(ioe);
            throw ioe;
        }
    }

    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        try {
            int bytesRead = this.mInputStream.read(data, offset, length);
            if (bytesRead == -1) {
                mIsEndOfStream = true;
                this.onReadComplete();
            }
            else {
                this.mBytesRead += bytesRead;
                onReadStart();
            }
            return bytesRead;
        } catch (IOException ioe) {
            mParent.updateException(ioe);
            throw ioe;
        }
    }
}
