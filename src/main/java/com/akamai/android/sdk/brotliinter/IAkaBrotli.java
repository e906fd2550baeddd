package com.akamai.android.sdk.brotliinter;

import java.io.IOException;
import java.io.InputStream;

/**
 * Brotli decoder plug-in: the optional akamai-brotli library supplies the implementation
 * (com.akamai.android.sdk.brotli.AkaBrotliImpl), which the accelerator loads by reflection.
 */
public interface IAkaBrotli {
    /** Wraps a Brotli-encoded stream in one that yields the decoded bytes. */
    InputStream getDecodedStream(InputStream encoded) throws IOException;
}
