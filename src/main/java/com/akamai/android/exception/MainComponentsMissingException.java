/*
 * Unchecked exception whose message goes straight to RuntimeException; initialization catches it
 * separately and logs that the main component list is empty.
 */
package com.akamai.android.exception;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

@AkamaiInternal
public class MainComponentsMissingException  extends RuntimeException {
    @Keep
    @AkamaiInternal
    public MainComponentsMissingException(String detailMessage) {
        super(detailMessage);
    }
}
