/*
 * Deprecated registration holder whose constructors pass the license key, and optionally segments,
 * to AkaSessionHandler when VocAccelerator already has an application context. The fields are
 * filled only through their setters, so the getters return what was last set, not constructor
 * arguments. The user id, SDK user id, region and password getters return empty strings, and their
 * setters do nothing.
 */
package com.akamai.android.sdk;

import android.content.Context;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.internal.AkaSessionHandler;
import com.akamai.android.sdk.net.VocAccelerator;

@Keep
@PublicApi
@Deprecated
public class VocRegistrationInfo {

    private String mLicenseKey;
    private String[] mSegments;

    /**
     * This form ignores both arguments.
     */
    @Keep
    @PublicApi
    @Deprecated
    public VocRegistrationInfo(String licenseKey, String userId) {
    }

    @Keep
    @PublicApi
    @Deprecated
    public VocRegistrationInfo(String licenseKey) {
        // With no app context yet, the key is dropped without notice; it is not kept in
        // mLicenseKey either.
        Context context = VocAccelerator.getInstance().getAppContext();
        if (context != null){
            AkaSessionHandler.setLicense(context, licenseKey);
        }
    }

    @Keep
    @PublicApi
    @Deprecated
    public VocRegistrationInfo(String licenseKey, String[] segments) {
        Context context = VocAccelerator.getInstance().getAppContext();
        if (context != null){
            AkaSessionHandler.setLicense(context, licenseKey);
            // Segments go to the session handler right after the license; a null context skips
            // both.
            AkaSessionHandler.setUserSegments(context, segments);
        }
    }

    @Keep
    @PublicApi
    @Deprecated
    public String getSdkUserId() {
        return "";
    }

    @Keep
    @PublicApi
    @Deprecated
    public void setSdkUserId(String sdkUserId) {
        //no op
    }

    @Keep
    @PublicApi
    @Deprecated
    public String getUserId() {
        return "";
    }

    @Keep
    @PublicApi
    @Deprecated
    public void setUserId(String userId) {
        //no op
    }

    @Keep
    @PublicApi
    @Deprecated
    public String getLicenseKey() {
        return mLicenseKey;
    }

    @Keep
    @PublicApi
    @Deprecated
    public void setLicenseKey(String licenseKey) {
        this.mLicenseKey = licenseKey;
    }

    @Keep
    @PublicApi
    @Deprecated
    public String[] getSegments() {
        // A null array is returned as an empty one, so VocService.register can wrap the result
        // with Arrays.asList without a null check. Otherwise the stored array itself is returned.
        if(mSegments== null) {
            return new String[0];
        } else {
            return mSegments;
        }
    }

    @Keep
    @PublicApi
    @Deprecated
    public void setSegments(String[] segments) {
        this.mSegments = segments;
    }

    @Keep
    @PublicApi
    @Deprecated
    public String getRegion() {
        return "";
    }

    @Keep
    @PublicApi
    @Deprecated
    public void setRegion(String region){
        //no op
    }

    @Keep
    @PublicApi
    @Deprecated
    public String getPassword() {
        return "";
    }

    @Keep
    @PublicApi
    @Deprecated
    public void setPassword(String password){
        //no op
    }
}
