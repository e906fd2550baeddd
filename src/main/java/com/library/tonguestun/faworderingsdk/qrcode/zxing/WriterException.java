package com.library.tonguestun.faworderingsdk.qrcode.zxing;

/**
 * Thrown when something goes wrong while encoding a barcode.
 *
 */
public final class WriterException extends Exception {

	/**
	 * Carries no message or cause.
	 */
	public WriterException() {
		super();
	}

	public WriterException(String message) {
		super(message);
	}

	public WriterException(Throwable cause) {
		super(cause);
	}
}
