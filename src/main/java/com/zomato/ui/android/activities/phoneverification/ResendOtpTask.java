/*
 * A handler-posted step that starts one asynchronous verification-status check for its stored pair
 * of values and passes the response to ResendOtpCallback, which may post this same task again
 * through scheduleRetry.
 */
package com.zomato.ui.android.activities.phoneverification;

import app.config.token.NetworkUtils;

public class ResendOtpTask implements Runnable {

    public final String firstValue;
    public final String secondValue;
    public final BasePhoneVerificationFragment basePhoneVerificationFragment;

    public ResendOtpTask(BasePhoneVerificationFragment basePhoneVerificationFragment, String firstValue, String secondValue) {
        this.basePhoneVerificationFragment = basePhoneVerificationFragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Polls the verification status
     */
    @Override
    public void run() {
        // Stored in the fragment so it can be cancelled later; apiService must already exist, and
        // resendOtp creates it before posting this task.
        basePhoneVerificationFragment.call = basePhoneVerificationFragment
                .apiService
                .checkPhoneVerified(firstValue, secondValue, NetworkUtils.getAccessToken());
        basePhoneVerificationFragment.call.enqueue(new ResendOtpCallback(this));
    }


}
