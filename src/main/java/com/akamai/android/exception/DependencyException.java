/*
 * Unchecked exception type for dependency failures; its only constructor passes the message
 * straight to RuntimeException.
 */
package com.akamai.android.exception;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

@AkamaiInternal
public class DependencyException extends RuntimeException {
    @Keep
    @AkamaiInternal
    public DependencyException(String detailMessage) {
        super(detailMessage);
    }
}
