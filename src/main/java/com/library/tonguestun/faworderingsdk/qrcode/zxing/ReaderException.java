package com.library.tonguestun.faworderingsdk.qrcode.zxing;

/**
 * The general exception class thrown when something goes wrong during decoding of a barcode.
 *
 */
public abstract class ReaderException extends Exception {

    public static final boolean isStackTrace = System.getProperty("surefire.test.class.path") != null;
    /**
     * A shared zero-length trace array, so callers need not allocate a new one.
     */
    public static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];

    // Prevent stack traces from being taken
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Returning null without recording a trace keeps creating these exceptions cheap.
        return null;
    }


    public ReaderException() {
    }

    public ReaderException(Throwable cause) {
        super(cause);
    }
}
