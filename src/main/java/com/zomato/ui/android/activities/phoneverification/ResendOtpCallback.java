/*
 * Handles each verification-status poll started by ResendOtpTask: a failed call or a non-success
 * status schedules another poll through the fragment, and a "success" status reports the task's
 * two values to the hosting PersonalDetailsActivity2.
 */
package com.zomato.ui.android.activities.phoneverification;

import personaldetails.PersonalDetailsActivity2;
import f.b.b.b.a.storage.ApiResponse2;
import app.net.livedata.BaseApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public class ResendOtpCallback extends BaseApiCallback<ApiResponse2> {

    public final ResendOtpTask resendOtpTask;

    public ResendOtpCallback(ResendOtpTask resendOtpTask) {
        this.resendOtpTask = resendOtpTask;
    }


    @Override
    public void onFailureImpl(Call<ApiResponse2> call, Throwable throwable) {

        // Attempt to schedule new request
        resendOtpTask.basePhoneVerificationFragment.scheduleRetry();
    }

    @Override
    public void onResponseImpl(Call<ApiResponse2> call, Response<ApiResponse2> response) {

        // Assumes the body is non-null; a missing status object is handled as a failure, which
        // schedules another poll.
        ApiResponse2.ResponseStatus status = response.body().getResponse();
        if (status == null) {
            onFailureImpl(call, null);
            return;
        }

        // Acts only while the fragment is added, so a detached fragment neither reports success
        // nor reschedules, which ends polling; the failure path has no such check.
        if (resendOtpTask.basePhoneVerificationFragment.isAdded()) {
            if ("success".equals(status.getStatus())) {

                // Save verification details
                ((PersonalDetailsActivity2) resendOtpTask.basePhoneVerificationFragment.activity)
                        .onPhoneVerified(resendOtpTask.firstValue, resendOtpTask.secondValue);
            } else {
                resendOtpTask.basePhoneVerificationFragment.scheduleRetry();
            }
        }

    }
}
