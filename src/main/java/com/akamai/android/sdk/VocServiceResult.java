/*
 * Holds the outcome of an operation as a success flag, a result string, an integer error code and
 * an error message, with getters, setters and a readable toString. Constructors set only the
 * fields they take and leave the rest at their defaults, and the copy constructor delegates to
 * copyFrom so both use one field-by-field copy.
 */
package com.akamai.android.sdk;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

@PublicApi
@Keep
@Deprecated
public class VocServiceResult {
    
    /**
     * A fresh instance reports success, an empty result and message, and error code 1 until a
     * constructor or setter overrides them.
     */
    private boolean mSuccess = true;
    private String mResult = "";
    private int mErrorCode = 1;
    private String mErrorMessage = "";
    
    @PublicApi
    @Keep
    public void copyFrom(VocServiceResult vocServiceResult) {
        // Reading fields of a null argument throws NullPointerException; the string fields end up
        // referring to the same objects as the source's.
        mSuccess = vocServiceResult.mSuccess;
        mErrorMessage = vocServiceResult.mErrorMessage;
        mErrorCode = vocServiceResult.mErrorCode;
        mResult = vocServiceResult.mResult;
    }
    
    @PublicApi
    @Keep
    public int getErrorCode() {
        return mErrorCode;
    }
    
    @PublicApi
    @Keep
    public String getErrorMessage() {
        return mErrorMessage;
    }
    
    @PublicApi
    @Keep
    public String getResult() {
        return mResult;
    }
    
    @PublicApi
    @Keep
    public boolean isSuccess() {
        return mSuccess;
    }
    
    @PublicApi
    @Keep
    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }
    
    @PublicApi
    @Keep
    public void setErrorMessage(String msg) {
        mErrorMessage = msg;
    }
    
    @PublicApi
    @Keep
    public void setResult(String result) {
        mResult = result;
    }
    
    @PublicApi
    @Keep
    public void setSuccess(boolean success) {
        mSuccess = success;
    }
    
    @Override
    @PublicApi
    @Keep
    public String toString() {
        // A default instance prints as "isSuccess: true, result: , errorCode: 1, errorMsg: "; null
        // strings print as "null".
        return new StringBuilder().append("isSuccess: ").append(isSuccess()).append(", result: ").append(getResult())
                .append(", errorCode: ").append(getErrorCode()).append(", errorMsg: ").append(getErrorMessage())
                .toString();
    }

    @PublicApi
    @Keep
    public VocServiceResult() {
    }
    
    @PublicApi
    @Keep
    public VocServiceResult(boolean success, String errorMsg, int errorCode) {
        mSuccess = success;
        mErrorMessage = errorMsg;
        mErrorCode = errorCode;
    }
    
    @PublicApi
    @Keep
    public VocServiceResult(boolean success, String errorMsg) {
        mSuccess = success;
        mErrorMessage = errorMsg;
    }
    
    @PublicApi
    @Keep
    public VocServiceResult(VocServiceResult vocServiceResult) {
        // The source must be non-null, since copyFrom dereferences it.
        copyFrom(vocServiceResult);
    }
}
