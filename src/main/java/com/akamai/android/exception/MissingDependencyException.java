/*
 * Subtype of DependencyException, itself unchecked; initialization catches it first and logs
 * missing component dependencies.
 */
package com.akamai.android.exception;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

@AkamaiInternal
public class MissingDependencyException extends DependencyException {
    @Keep
    @AkamaiInternal
    public MissingDependencyException(String detailMessage) {
        super(detailMessage);
    }
}
