/*
 * Handles the OTP step of booking verification. onCreate observes the verify-phone result through
 * a PhoneVerificationObserver. showErrorState sends the entered OTP and the request id to
 * viewModel.verifyCode, registering the verify-code observer on its first call only. On a
 * successful check that either had no typed code or was auto-filled, the observer shows any server
 * message and saves the name and number through the host NitroBookVerificationActivity, which then
 * finishes. Expiry and auto-fill both resubmit the OTP, with request types "call" and "sms".
 */
package com.zomato.android.book.nitro.verification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zomato.android.book.R;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.viewmodels.BookingViewModel;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment;

import app.booking.factory.BookingViewModelFactory;
import booking.verification.PhoneVerificationObserver;
import app.utils.KeyboardHelper;
import f.b.b.b.a.storage.ResourceWriter;
import app.phoneverification.model.BaseResponse2;
import app.phoneverification.model.CheckPhoneVerificationResponse;

import java.util.ArrayList;

public class NitroBookPhoneVerificationFragment extends BasePhoneVerificationFragment {
    public static final int DEFAULT_CODE = 0;

    /**
     * Guards against adding a second verify-code observer, which would make each result be handled
     * once per extra observer.
     */
    private boolean verifyCodeObserved;


    @Override
    public void initializeUi() {
        BookingItemModelData bookingItemModelData = (BookingItemModelData) arguments.getSerializable("res");
        // The provider is scoped to the host activity, so this is the same BookingViewModel
        // instance that other code on that activity gets.
        BookingViewModel bookingViewModel = new ViewModelProvider(activity, new BookingViewModelFactory())
                .get(BookingViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.getVerifyPhoneResult().observe(this, new PhoneVerificationObserver(this));
    }

    @Override
    public void prepareViews() {
    }

    @Override
    public ArrayList<String> extractOtpCandidates(String message) {
        return null;
    }

    @Override
    public void bindPageContent() {
    }

    @Override
    public void setupInitialState() {
    }

    @Override
    public void clearErrorState() {
    }

    @Override
    public void showErrorState() {
        // The first call adds the observer on the live data before starting OTP verification.
        if (!verifyCodeObserved) {
        verifyCodeObserved = true;
        viewModel.getVerifyCodeResult().observe(this, new Observer<Resource<? extends CheckPhoneVerificationResponse>>() {
            @Override
            public void onChanged(Resource<? extends CheckPhoneVerificationResponse> checkPhoneVerificationResponseResource) {
                if (checkPhoneVerificationResponseResource != null) {
                    BaseResponse2 baseResponse = checkPhoneVerificationResponseResource.getData();
                    switch (checkPhoneVerificationResponseResource.getStatus()) {
                        case SUCCESS:
                            // The progress overlay is hidden on both success and error.
                            if (rootView.findViewById(R.id.progress_bar_container).getVisibility() != View.GONE) {
                                rootView.findViewById(R.id.progress_bar_container).setVisibility(View.GONE);
                            }

                            // Saving happens only when no code was typed (null or blank, e.g. "
                            // ") or the OTP was auto-filled; otherwise success just hides the
                            // progress.
                            if (verificationCode == null || verificationCode.trim().length() < 1 || otpAutoFilled) {
                                if (baseResponse != null) {
                                    String message = baseResponse.getMessage();
                                    if(!TextUtils.isEmpty(message)) {
                                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                                    }
                                }
                                // The cast assumes the host is NitroBookVerificationActivity, and
                                // saveResult finishes that activity.
                                NitroBookVerificationActivity verificationActivity = (NitroBookVerificationActivity) activity;
                                verificationActivity.savePersonalName();
                                verificationActivity.saveResult(phoneNumber, countryId);
                                KeyboardHelper.hideKeyboard(activity);
                            }
                            break;
                        case ERROR:
                            if (rootView.findViewById(R.id.progress_bar_container).getVisibility() != View.GONE) {
                                rootView.findViewById(R.id.progress_bar_container).setVisibility(View.GONE);
                            }
                            if (baseResponse != null) {
                                Toast.makeText(activity, baseResponse.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            break;
                        case LOADING:
                            // Progress is shown under the same condition that lets a success save
                            // the result.
                            if (verificationCode == null || verificationCode.trim().length() < 1 || otpAutoFilled) {
                                rootView.findViewById(R.id.progress_bar_container).setVisibility(View.VISIBLE);
                            }
                    }
                }
            }
        });
        }
        // Runs on every call, not only the first, so each call sends a fresh verify request.
        viewModel.verifyCode(enteredOtp, String.valueOf(verificationRequestId));
    }

    @Override
    public void onOtpExpired() {
        // requestType is set first so that it is already "call" when submitOtp runs.
        requestType = "call";
        submitOtp();
        ResourceWriter.INSTANCE.write(getActivity(), null);
    }

    @Override
    public void onOtpAutoFilled() {
        requestType = "sms";
        submitOtp();
    }

    @Override
    public boolean handleBackPressed() {
        KeyboardHelper.hideKeyboard(activity);
        return false;
    }

}
