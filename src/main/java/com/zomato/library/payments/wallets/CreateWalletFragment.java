/*
 * Links a payment wallet to the user through a one-time code. onActivityCreated reads the launch
 * arguments (remove_promo, and a LinkWalletModel with wallet type, name, email and phone), wires
 * the code field and two buttons to listener classes, and starts a 60-second resend countdown. It
 * then either shows code entry straight away, using a track id and message from the arguments, or
 * calls requestOtp. requestOtp runs an AddWalletTask that stores authReferenceId. LinkWalletTask
 * later posts that id with the typed code to link_wallet.json. Both flows end in finishWithWallet,
 * which hands the wallet and the remove_promo flag back to the host activity as RESULT_OK.
 */
package com.zomato.library.payments.wallets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.R;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.fragments.ZomatoFragment;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;

import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.payments.common.PaymentConfig;
import app.network.payments.PaymentHttpClient;
import app.parser.payments.WalletJsonParser;
import app.wallet.AddWalletTask;
import app.wallet.OtpSubmitClickListener;
import app.wallet.WalletSubmitClickListener;
import app.wallet.WalletTextWatcher;
import app.caption.header.SectionHeaderHelper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

public class CreateWalletFragment extends ZomatoFragment {
    public Activity activity;
    public View rootView;

    public String walletType = "";
    public String walletName = "";

    public ZEditTextFinal otpInput;
    public ZUKButton firstActionButton;
    public ZUKButton secondActionButton;
    /**
     * Set true when AddWalletTask starts and false when its result arrives.
     */
    public boolean requestInProgress = false;
    /**
     * Empty until requestOtp's task returns a reference. LinkWalletTask sends this value as
     * auth_reference_id.
     */
    public String authReferenceId = "";
    public String trackId;
    /**
     * Seconds left before a resend is allowed. Each timer tick lowers it by 1, and it is reset to
     * 60 when it reaches 0.
     */
    public int resendCountdown = 60;
    public Timer resendTimer;
    /**
     * Set in onDestroy. Timer callbacks check it so that a tick already queued on the UI thread
     * does not touch the buttons afterwards.
     */
    public boolean destroyed = false;
    public boolean showOtpDirectly;
    public boolean otpPrefilled;
    public String otpMessage;
    public String email = "", phone = "";
    public Bundle arguments;
    public boolean removePromo = false;

    /**
     * Hides the keyboard and returns false, reporting the back press as not consumed.
     */
    @Override
    public boolean handleBackPressed() {
        ViewUtils.hideKeyboard(activity);
        return false;
    }

    public CreateWalletFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        rootView = getView();

        Prefs.getInt("uid", 0);
        WindowManager w = activity.getWindowManager();
        Display d = w.getDefaultDisplay();
        int width = d.getWidth();

        arguments = getArguments();

        // Defaults to false. finishWithWallet copies it into the result intent.
        if (arguments != null) {
            removePromo = arguments.getBoolean("remove_promo", false);
        }

        // Supplies the wallet type, email and phone that AddWalletTask sends, and the wallet name
        // and phone used in the default code prompt.
        if (arguments != null && arguments.containsKey("linkwalletmodel")) {
            LinkWalletModel linkWalletModel = (LinkWalletModel) arguments.getSerializable("linkwalletmodel");
            walletType = linkWalletModel.walletType;
            walletName = linkWalletModel.walletName;
            email = linkWalletModel.email;
            phone = linkWalletModel.phone;
        }

        SectionHeaderHelper sectionHeaderHelper = new SectionHeaderHelper(rootView.findViewById(R.id.header));
        sectionHeaderHelper.titleView.setText(ResourceHelper.getString(R.string.payments_verification_prompt));
        sectionHeaderHelper.subtitleView.setVisibility(View.GONE);

        // Hides the four-digit code field and uses the general-length field instead. Its text
        // watcher is given this fragment.
        rootView.findViewById(R.id.zetf_enter_otp_4_digit).setVisibility(View.GONE);
        otpInput = (ZEditTextFinal) rootView.findViewById(R.id.zetf_enter_otp_general);
        otpInput.setVisibility(View.VISIBLE);
        otpInput.setTextWatcher(new WalletTextWatcher(this));

        firstActionButton = (ZUKButton) rootView.findViewById(R.id.zukb_first_action);
        firstActionButton.setOnClickListener(new WalletSubmitClickListener(this));

        secondActionButton = (ZUKButton) rootView.findViewById(R.id.zukb_second_action);
        secondActionButton.setButtonPrimaryText(ResourceHelper.getString(R.string.payment_proceed));
        secondActionButton.setOnClickListener(new OtpSubmitClickListener(this));

        // Runs before the path is chosen, so the resend button starts disabled in both cases. It
        // depends on activity and rootView, which are assigned above, and returns early without
        // them.
        startResendTimer();

        // When true, the caller has already started verification. The track id and message come
        // from the arguments, and no AddWalletTask runs.
        showOtpDirectly = arguments.containsKey("show_otp_directly") && arguments.getBoolean("show_otp_directly") == true;
        if (showOtpDirectly) {
            trackId = arguments.getString("track_id");
            otpMessage = arguments.getString("otp_message");
            otpPrefilled = true;
            showOtpInput();
        } else {
            requestOtp(true);
        }
    }


    /**
     * Runs AddWalletTask on the thread pool executor, so it can run alongside other AsyncTasks.
     * With showProgressBar true, the progress container replaces the header, data and no-content
     * views. With false, the current views stay as they are.
     */
    public final void requestOtp(final boolean showProgressBar) {

        new AddWalletTask(activity,
                walletType,
                email,
                phone) {
            @Override
            public void onAddWalletStart() {
                if (showProgressBar) {
                    rootView.findViewById(R.id.progress_bar_container).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.header).setVisibility(View.GONE);
                    rootView.findViewById(R.id.data_container).setVisibility(View.GONE);
                    rootView.findViewById(R.id.no_content_view).setVisibility(View.GONE);
                }
                requestInProgress = true;
            }

            @Override
            public void onWalletAdded(String authReferenceId, ZWallet wallet, boolean againAddWallet) {
                // Results that arrive after the fragment is detached are dropped.
                if (isAdded()) {
                    CreateWalletFragment.this.authReferenceId = authReferenceId;
                    requestInProgress = false;
                    rootView.findViewById(R.id.progress_bar_container).setVisibility(View.GONE);
                    // status and message come from the task. On "success", a returned wallet with
                    // againAddWallet finishes immediately. Otherwise a non-empty reference id
                    // opens code entry. Success with neither only hides the progress bar. Any
                    // other status removes this fragment and shows the server message, or a
                    // generic retry message when it is empty.
                    if (status != null) {
                        if (status.equals("success")) {

                            if (wallet != null && againAddWallet) {
                                finishWithWallet(CreateWalletFragment.this, wallet);
                            } else if (!TextUtils.isEmpty(authReferenceId)) {
                                showOtpInput();
                            }

                        } else {
                            String errorMessage = TextUtils.isEmpty(message) ? ResourceHelper.getString(R.string.error_try_again) : message;
                            if (CreateWalletFragment.this.activity != null) {
                                FragmentManager fragmentManager = getFragmentManager();
                                androidx.fragment.app.FragmentTransaction builder = fragmentManager.beginTransaction();
                                builder.remove(CreateWalletFragment.this);
                                // A plain commit() would throw if the activity state were already
                                // saved. This call allows the removal to go through anyway.
                                builder.commitAllowingStateLoss();

                                Toast.makeText(CreateWalletFragment.this.activity, errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows the header and data container. The description uses otpMessage when one was passed, or
     * else a formatted prompt built from walletName and phone. It then focuses the code field and
     * brings up the keyboard.
     */
    public final void showOtpInput() {
        rootView.findViewById(R.id.no_content_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.header).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.data_container).setVisibility(View.VISIBLE);

        NitroTextView descriptionView = (NitroTextView) rootView.findViewById(R.id.ntv_page_desc);
        if (TextUtils.isEmpty(otpMessage)) {
            descriptionView.setText(ResourceHelper.getStringWithArgs(R.string.payment_verification_code_wallet, walletName, phone));
        } else {
            descriptionView.setText(otpMessage);
        }


        descriptionView.setVisibility(View.VISIBLE);
        otpInput.requestTextFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which
        // handleBackPressed does.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Without this, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Set before cancelling the timer, so any tick already posted to the UI thread becomes a
        // no-op.
        destroyed = true;
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button only hides the keyboard and reports the event as handled.
        if (item.getItemId() == android.R.id.home) {
            handleBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.zpayments_wallet_create, container, false);
    }

    /**
     * Disables both buttons and shows the "retry in" text, then ticks every 1000 ms starting at
     * once. Starting from 60, the first tick shows 59. The 60th tick, about 59 seconds later,
     * reaches 0, resets the count to 60, re-enables only the first button with the resend text,
     * and cancels the timer.
     */
    public final void startResendTimer() {
        if (activity == null
                || rootView == null
                || rootView.findViewById(R.id.zukb_first_action) == null) {
            return;
        }
        firstActionButton.setClickable(false);
        firstActionButton.setEnabled(false);
        firstActionButton.setButtonPrimaryText(
                ResourceHelper.getStringWithArg(R.string.payment_retry_in, resendCountdown));
        secondActionButton.setClickable(false);
        secondActionButton.setEnabled(false);
        resendTimer = new Timer();
        resendTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Timer runs on a background thread, so button updates are posted to the UI
                // thread. With no activity, the timer cancels itself.
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!destroyed) {
                                resendCountdown -= 1;
                                if (resendCountdown <= 0) {
                                    resendCountdown = 60;
                                    firstActionButton.setButtonPrimaryText(ResourceHelper.getString(R.string.payment_resend_code));
                                    firstActionButton.setEnabled(true);
                                    firstActionButton.setClickable(true);
                                    resendTimer.cancel();
                                } else {
                                    firstActionButton.setButtonPrimaryText(ResourceHelper.getStringWithArg(R.string.payment_retry_in, resendCountdown));
                                }
                            }
                        }
                    });
                } else {
                    resendTimer.cancel();
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Inner class, so it reads this fragment's authReferenceId, otpInput and rootView. message
     * starts as the generic error text, so a request that throws still shows something.
     */
    public class LinkWalletTask extends AsyncTask {
        public String message = activity.getResources().getString(R.string.error_try_again);
        public ZWallet wallet;
        public String authCode = "";

        public LinkWalletTask(WalletTextWatcher watcher) {
        }

        @Override
        public void onPreExecute() {
            // The half-transparent progress overlay keeps the code field visible underneath. The
            // code is read here on the UI thread, before doInBackground runs.
            rootView.findViewById(R.id.progress_bar_container).setAlpha(0.5f);
            rootView.findViewById(R.id.progress_bar_container).setVisibility(View.VISIBLE);
            authCode = otpInput.getText().toString();
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Request URL: server base, the link_wallet.json path, common network parameters, then
            // service_type from PaymentConfig.
            String url = AppConfig2.getServer()
                    + "payments/link_wallet.json?"
                    + NetworkUtils.getCommonParams()
                    + "&service_type=" + PaymentConfig.getInstance().key;
            InputStream inputStream = null;
            try {
                // Form body pairs the reference id from requestOtp with the code the user typed.
                FormBody.Builder postData = new FormBody.Builder();
                postData.add("auth_reference_id", authReferenceId);
                postData.add("auth_code", authCode);
                inputStream = NetworkUtils.getInputStream(PaymentHttpClient.post(url, postData.build()));
                InputStreamReader isr = new InputStreamReader(inputStream);
                // Replaces message and wallet with the parsed values. If any step throws, the
                // exception is logged, message keeps the generic error and wallet stays null.
                GsonGenericLinkWalletResponse walletResponse = WalletJsonParser.gson.fromJson(isr, GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer.class).getLinkWalletResponse();
                walletResponse.getStatus();
                message = walletResponse.getMessage();
                wallet = walletResponse.getWallet();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            } finally {
                // Closed in finally so the stream is released on both success and failure.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        ZCrashLogger.logException(e);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            // Shows any non-blank message, hides the overlay, then tries to finish.
            // finishWithWallet does nothing for a null wallet or an id of 0 or less, so the user
            // stays on code entry. If the fragment is no longer added, the host activity is
            // finished instead.
            if (isAdded()) {
                rootView.findViewById(R.id.progress_bar_container).setAlpha(1.0f);
                if (message != null && message.trim().length() > 0) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
                rootView.findViewById(R.id.progress_bar_container).setVisibility(View.GONE);
                finishWithWallet(CreateWalletFragment.this, wallet);

            } else {
                activity.finish();
            }
        }
    }

    /**
     * Acts only for a wallet whose id is above 0. If the launching intent carries "walletsubtype",
     * that subtype's subtitle, description and their colours are copied onto the wallet. The
     * result intent holds the wallet under "linked_wallet" plus the remove_promo flag, then the
     * activity finishes with RESULT_OK.
     */
    public static void finishWithWallet(CreateWalletFragment fragment, ZWallet wallet) {
        if (wallet != null && wallet.getWallet_id() > 0) {

            if (fragment.activity != null && fragment.activity.getIntent().getExtras() != null
                    && fragment.activity.getIntent().getExtras().containsKey("walletsubtype")) {
                Subtype subtype = ((Subtype) fragment.activity.getIntent().getExtras().getSerializable("walletsubtype"));
                wallet.setSubtitle(subtype.getSubtitle());
                wallet.setSubtitleColor(subtype.getSubtitleColor());
                wallet.setDescription(subtype.getDescription());
                wallet.setDescriptionColor(subtype.getDescriptionColor());
            }

            Bundle walletBundle = new Bundle();
            walletBundle.putSerializable("linked_wallet", wallet);
            Intent i = new Intent();
            i.putExtra("remove_promo", fragment.removePromo);
            i.putExtras(walletBundle);
            fragment.activity.setResult(Activity.RESULT_OK, i);
            fragment.activity.finish();
        }
    }
}
