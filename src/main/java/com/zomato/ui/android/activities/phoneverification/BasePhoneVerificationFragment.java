/*
 * Base screen for entering a one-time code sent to a phone, with subclasses supplying the UI hooks
 * and how code candidates are picked out of a message. onAttach stores the activity, and onCreate
 * creates the handler and the fragment-scoped view model. onActivityCreated reads the request
 * details from the arguments, registers smsReceiver for local broadcasts, wires the code field and
 * buttons, and starts a one-second countdown. smsReceiver fills in a candidate of the expected
 * length, and resendOtp polls the verification status every 5 seconds for up to 2 minutes through
 * ResendOtpTask and ResendOtpCallback. The destroy callbacks stop the receiver, timer, handler and
 * in-flight call.
 */
package com.zomato.ui.android.activities.phoneverification;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.phoneverification.model.VerifyPhoneRequest;
import app.phoneverification.viewmodel.PhoneVerificationViewModelFactory;
import f.b.b.b.a.storage.ApiResponse2;
import f.b.b.b.a.storage.CountdownTask;
import f.b.b.b.a.storage.EditNumberClickListener;
import f.b.b.b.a.storage.PhoneVerificationApi;
import f.b.b.b.a.storage.RequestCodeClickListener;
import f.b.b.b.a.storage.ResendCodeClickListener;
import f.b.b.b.a.storage.VerificationCodeWatcher;
import app.caption.header.SectionHeaderHelper;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;

import com.library.zomato.commonskit.phoneverification.viewmodel.PhoneVerificationViewModel;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.fragments.ZomatoFragment;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

public abstract class BasePhoneVerificationFragment extends ZomatoFragment {
    public static final int DEFAULT_VALUE = 0;
    public ZUKButton firstActionButton;

    public ZUKButton secondActionButton;
    public ZUKButton alternateActionButton;
    public ZEditTextFinal otpEditText;

    public int verificationRequestId;
    public String verificationCode = "";
    public String enteredOtp = "";
    public boolean destroyed = false;
    public boolean resendRequested = false;
    public boolean otpAutoFilled = false;
    public boolean ivrVerification = false;
    public String phoneNumber = "";
    public String countryId = "";
    public String requestType = "";

    /**
     * The number shown in both button labels when startCountdown runs.
     */
    public int countdownSeconds = 30;
    public Handler handler;

    /**
     * Created by the first resendOtp call and reused by every later call and retry.
     */
    public Runnable resendRunnable;
    /**
     * Start of the current polling window in epoch milliseconds; scheduleRetry stops posting
     * 120000 ms after it.
     */
    public long lastRequestTime = 0L;
    /**
     * The in-flight status check set by ResendOtpTask.run, kept so that resendOtp and
     * onDestroyView can cancel it.
     */
    public Call<ApiResponse2> call;

    public PhoneVerificationApi apiService;

    public AppCompatActivity activity;
    public Timer timer;
    public Bundle arguments;
    /**
     * Epoch seconds at the time onCreate ran.
     */
    public long startTimeSeconds;

    public int resId;
    /**
     * Expected code length, replaced by a non-zero "max_otp_length" argument; smsReceiver accepts
     * only candidates of exactly this trimmed length.
     */
    public int otpLength = 4;

    // Overrides the page description when set
    public String title;

    public View rootView;

    public PhoneVerificationViewModel viewModel;

    /**
     * Receives verification messages sent as local broadcasts
     */
    public BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any Exception, including the NullPointerException thrown when getExtras() returns
            // null, is logged and kept from escaping onReceive.
            try {

                // Extract message from the broadcast
                String message = intent.getExtras().getString("verification_message");
                if (!TextUtils.isEmpty(message)) {

                    // Clear error state from view
                    clearErrorState();

                    ArrayList<String> potentialOtps = extractOtpCandidates(message);
                    if (potentialOtps != null && potentialOtps.size() > 0) {
                        for (int i = 0; i < potentialOtps.size(); i++) {
                            // Candidates are compared by trimmed length and the first match wins:
                            // with otpLength 4 and candidates " 12" and "4821 ", the first trims
                            // to length 2 and is skipped, and the second fills in "4821".
                            // enteredOtp keeps the untrimmed candidate while the field shows the
                            // trimmed one.
                            int optCandidateLength = potentialOtps.get(i).trim().length();

                            if (optCandidateLength == otpLength) {

                                // Fill in the detected code
                                otpAutoFilled = true;
                                enteredOtp = potentialOtps.get(i);
                                otpEditText.setText(String.valueOf(enteredOtp).trim());

                                try {
                                    KeyboardHelper.hideKeyboard(activity);
                                } catch (Exception e) {
                                    ZCrashLogger.logException(e);
                                }

                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
    };

    // To be implemented by the child classes

    public abstract ArrayList<String> extractOtpCandidates(String message);

    public abstract void initializeUi();

    public abstract void prepareViews();

    public abstract void bindPageContent();

    public abstract void clearErrorState();

    public abstract void setupInitialState();

    public abstract void showErrorState();

    public abstract void onOtpExpired();

    public abstract void onOtpAutoFilled();

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView = getView();
        arguments = getArguments();
        // arguments must be non-null here, since every read dereferences it; missing keys give 0,
        // false, "" or null as written.
        verificationRequestId = arguments.getInt("verification_request_id", 0);
        verificationCode = arguments.getString("verification_code", "");
        resId = arguments.getInt("res_id");
        ivrVerification = arguments.getBoolean("ivr_verification_flag");
        phoneNumber = arguments.getString("verfication_phone", "");
        countryId = arguments.getString("verification_country_id", "");
        title = arguments.getString("title");
        int args = arguments.getInt("max_otp_length");
        if (args != 0) {
            otpLength = args;
        }
        // Registered on the application context of the activity stored by onAttach; the matching
        // unregister is in onDestroy.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(smsReceiver, new IntentFilter("sms-phone-verification-message"));

        SectionHeaderHelper header = new SectionHeaderHelper(rootView.findViewById(R.id.header));
        header.titleView.setText(ResourceHelper.getString(R.string.ui_kit_verification_prompt));
        header.subtitleView.setVisibility(View.GONE);

        otpEditText = (ZEditTextFinal) rootView.findViewById(R.id.zetf_enter_otp_4_digit);
        firstActionButton = (ZUKButton) rootView.findViewById(R.id.zukb_first_action);
        secondActionButton = (ZUKButton) rootView.findViewById(R.id.zukb_second_action);
        alternateActionButton = (ZUKButton) rootView.findViewById(R.id.zukb_second_action_alternate);

        String stringId;
        // A null or empty title falls back to the formatted prompt that contains phoneNumber.
        if (title == null || title.isEmpty()) {
            stringId = getString(R.string.ui_kit_verification_code_message, phoneNumber);
        } else {
            stringId = title;
        }
        ((NitroTextView) rootView.findViewById(R.id.ntv_page_desc)).setText(stringId);

        firstActionButton.setButtonPrimaryText(ResourceHelper.getStringWithArg(R.string.ui_kit_retry_in, 30));

        secondActionButton.setButtonPrimaryText(ResourceHelper.getStringWithArg(R.string.ui_kit_call_in, 30));

        alternateActionButton.setButtonPrimaryText(ResourceHelper.getString(R.string.ui_kit_edit_phone_number));

        otpEditText.setTextWatcher(new VerificationCodeWatcher(this));

        firstActionButton.setOnClickListener(new RequestCodeClickListener(this));

        secondActionButton.setOnClickListener(new ResendCodeClickListener(this));

        alternateActionButton.setOnClickListener(new EditNumberClickListener(this));

        // Focuses the code field, restarts its input connection so the keyboard attaches to it,
        // then toggles the keyboard; the last two steps are skipped when the activity or the field
        // is missing.
        otpEditText.requestTextFocus();
        Activity activity = this.activity;
        ZEditTextFinal zEditTextFinal = this.otpEditText;
        if (!(activity == null || zEditTextFinal == null)) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.restartInput(zEditTextFinal);
            }
            KeyboardHelper.toggleKeyboard(activity);
        }

        // Exactly one of the second button and the edit-number button is visible, chosen by the
        // IVR flag from the arguments.
        if (ivrVerification) {

            // Show the call option
            secondActionButton.setVisibility(View.VISIBLE);
            alternateActionButton.setVisibility(View.GONE);
        } else {

            // Show the edit number option
            secondActionButton.setVisibility(View.GONE);
            alternateActionButton.setVisibility(View.VISIBLE);
        }

        // Runs before the subclass hooks, so setupInitialState and initializeUi see both countdown
        // buttons already disabled and the timer running.
        startCountdown();

        setupInitialState();

        initializeUi();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; onActivityCreated and onDestroy
        // both use this field.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTimeSeconds = System.currentTimeMillis() / 1000;
        // Created on the thread that runs onCreate, the main thread, so the retry runnables posted
        // to it run there.
        handler = new Handler();

        ViewModel viewModel = new ViewModelProvider(this, new PhoneVerificationViewModelFactory()).get(PhoneVerificationViewModel.class);
        this.viewModel = (PhoneVerificationViewModel) viewModel;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before inflation, so it runs while the fragment has no view yet.
        prepareViews();
        View view = inflater.inflate(R.layout.zpayments_wallet_create, container, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Unregisters through the same application context used for registration, then stops the
        // countdown task and its timer thread.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(smsReceiver);
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        destroyed = true;
        // Drops every pending resend runnable, which stops the queued polling, and cancels the
        // status request in flight.
        handler.removeCallbacksAndMessages(null);
        if (call != null) {
            call.cancel();
        }
        super.onDestroyView();
    }

    public TimerTask countdownTask;
    /**
     * Does nothing unless activity, rootView and both countdown buttons exist; otherwise it
     * disables both buttons, labels them with countdownSeconds, and runs CountdownTask at once and
     * then every 1000 ms on a new Timer's background thread.
     */
    public final void startCountdown() {
        if (!(activity == null || rootView == null || firstActionButton == null || secondActionButton == null)) {
            firstActionButton.setClickable(false);
            secondActionButton.setClickable(false);
            firstActionButton.setEnabled(false);
            firstActionButton.setButtonPrimaryText(ResourceHelper.getStringWithArg(R.string.ui_kit__retry_in, countdownSeconds));
            secondActionButton.setEnabled(false);
            secondActionButton.setButtonPrimaryText(ResourceHelper.getStringWithArg(R.string.ui_kit_call_in, countdownSeconds));
            timer = new Timer();
            countdownTask = new CountdownTask(this);
            timer.scheduleAtFixedRate(countdownTask, 0, 1000);
        }
    }

    public void submitOtp() {
        VerifyPhoneRequest verifyPhoneRequest = new VerifyPhoneRequest();
        // requestType stays empty unless it is set before this call; resId is sent as its decimal
        // string, so 0 becomes "0".
        verifyPhoneRequest.setVerificationType(requestType);
        verifyPhoneRequest.setPhone(phoneNumber);
        verifyPhoneRequest.setCountryId(countryId);
        String str = "";
        if (getActivity() != null) {
            str = getActivity().getApplicationContext().getPackageName();
        }
        verifyPhoneRequest.setPackageName(str);
        verifyPhoneRequest.setResId(String.valueOf(resId));
        viewModel.verifyPhone(verifyPhoneRequest);
    }

    public void resendOtp(String str, String str2) {
        // Clears any queued retry and cancels the previous request before a new polling window
        // starts.
        handler.removeCallbacksAndMessages(null);
        if (apiService == null) {
            apiService = RetrofitHelper.createService(PhoneVerificationApi.class);
        }
        Call<ApiResponse2> call = this.call;
        if (call != null) {
            call.cancel();
        }
        if (resendRunnable == null) {
            // Built only on the first call; later calls reuse it, so the values they pass are not
            // used.
            resendRunnable = new ResendOtpTask(this, str, str2);
        }
        // Restarts the 2-minute window from now, so each resendOtp call extends polling.
        lastRequestTime = System.currentTimeMillis();
        scheduleRetry();
    }

    public final void scheduleRetry() {
        // Posts one check 5 seconds ahead while still within 120 s of lastRequestTime; since posts
        // are at least 5 s apart, a window holds at most 24 of them, at offsets 0, 5, ..., 115 s.
        if (System.currentTimeMillis() < lastRequestTime + 120000) {
            handler.postDelayed(resendRunnable, 5000);
        }
    }

}
