package com.akamai.android.sdk;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

/**
 * </p>
 * VocServiceException is an exception type used by the deprecated service APIs to identify
 * any errors.
 * </p>
 */
@Deprecated
@Keep
@PublicApi
public class VocServiceException extends RuntimeException{

    /**
     * Invalid Request supplied to the underlying API service. The error message associated
     * with the exception will contain the details of the error.
     */
    @Keep
    @PublicApi
    public static final int EC_INVALID_REQUEST = 2;

    /**
     * An unknown error has happened.
     */
    @Keep
    @PublicApi
    public static final int EC_UNKNOWN_ERROR = 1;

    /**
     * The exception message passed to RuntimeException stays null; the text lives only in this
     * field.
     */
    private int mErrorCode;

    private String mErrorMessage;

    /**
     * Codes are not checked against EC_UNKNOWN_ERROR or EC_INVALID_REQUEST; any int is stored.
     */
    @Keep
    @PublicApi
    public VocServiceException(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    @Keep
    @PublicApi
    public int getErrorCode() {
        return mErrorCode;
    }

    @Keep
    @PublicApi
    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    @Keep
    @PublicApi
    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Keep
    @PublicApi
    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

}
