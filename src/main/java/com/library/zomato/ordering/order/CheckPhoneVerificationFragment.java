/*
 * Adapts the shared phone-verification screen to ordering by filling in its hook methods. onCreate
 * subscribes two observers to the view model's phone and code results. The other overrides pop
 * this fragment off the back stack, pull OTP candidates out of a message, log the elapsed time as
 * an analytics event, show the keyboard on old Android versions, send the entered code for
 * checking, and submit the OTP tagged as sms or call.
 */
package com.library.zomato.ordering.order;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.library.zomato.ordering.common.OrderSDK;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment;

import app.commons.platform.utils.ActivityUtils;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.order.listeners.PhoneVerificationFlowObserver;
import app.order.listeners.PhoneVerifiedObserver;
import app.order.listeners.ShowKeyboardRunnable;
import app.location.CurrencyFormatter;

import java.text.NumberFormat;
import java.util.ArrayList;

public class CheckPhoneVerificationFragment extends BasePhoneVerificationFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both observers get this fragment as lifecycle owner, so they only receive results while
        // it is alive.
        viewModel.getVerifyPhoneResult().observe(this, new PhoneVerificationFlowObserver(this));

        viewModel.getVerifyCodeResult().observe(this, new PhoneVerifiedObserver(this));
    }

    @Override
    public void prepareViews() {
        toString();
        NumberFormat numberFormat = CurrencyFormatter.numberFormat;
    }

    @Override
    public boolean handleBackPressed() {
        if (activity != null) {
            CurrencyFormatter.hideKeyboard(activity);
        }
        // Returning false after hiding the keyboard lets the host activity go on with its own back
        // handling.
        return false;
    }

    @Override
    public void bindPageContent() {
        if (getActivity() != null) {
            // Leaves the screen by popping the back stack; nothing happens if the fragment is no
            // longer attached.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public ArrayList<String> extractOtpCandidates(String message) {
        // The cast assumes extractNumbers returns an ArrayList; any other List type would throw
        // ClassCastException here.
        return (ArrayList<String>) CurrencyFormatter.extractNumbers(message, 4);
    }

    @Override
    public void clearErrorState() {
        // Whole seconds since startTimeSeconds as a string; for example, if 90 seconds have
        // passed, "90" is sent as variable1 of a phoneVerification event.
        String timeTaken = String.valueOf(System.currentTimeMillis()/1000 - startTimeSeconds);
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.eventName = "phoneVerification";
        builder.variable1 = timeTaken;
        AnalyticsTracker.track(builder.build(), "");
    }

    @Override
    public void setupInitialState() {
        // The delayed keyboard is only scheduled when the SDK's enabled flag is false; an
        // exception from creating the Handler or posting is logged rather than thrown.
        if (!OrderSDK.getInstance().enabled) {
            Long cachedValue = ActivityUtils.cachedValue;
            // Below Android M the keyboard is shown explicitly after a short delay
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                try {
                    new Handler().postDelayed(new ShowKeyboardRunnable(this), 400);
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }
        }
    }

    @Override
    public void initializeUi() {
    }

    @Override
    public void showErrorState() {
        // Passes the entered OTP and the verification request id, turned into a string, to the
        // view model for checking.
        viewModel.verifyCode(enteredOtp, String.valueOf(verificationRequestId));
    }

    @Override
    public void onOtpAutoFilled() {
        // Both submit paths set requestType before calling submitOtp, so the submission carries
        // "sms" for an auto-filled code and "call" after expiry.
        requestType = "sms";
        submitOtp();
    }

    @Override
    public void onOtpExpired() {
        requestType = "call";
        submitOtp();
    }
}
