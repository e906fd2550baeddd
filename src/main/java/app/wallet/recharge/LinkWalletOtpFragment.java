/*
 * Runs the wallet-linking verification screen. onActivityCreated reads wallet details from the
 * arguments and wires the OTP field and both buttons to helper classes that read and call this
 * fragment's public members. It then starts the resend countdown and either shows the OTP prompt
 * at once or calls requestOtp. The otpFlowActive flag decides whether confirm and resend use the
 * track-id OTP endpoints or the add-wallet and link-wallet calls. onActivityResult also reaches
 * submitAuthCode after an outside authorization screen returns. A linked wallet is handed back as
 * RESULT_OK only when the server returns one with a positive id.
 */
package app.wallet.recharge;

import amazonpay.silentpay.APayError;
import amazonpay.silentpay.AuthorizationResponse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Timer;
import java.util.TimerTask;

import com.google.gson.Gson;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import com.zomato.library.payments.wallets.GsonGenericLinkWalletResponse;
import payments.zomato.paymentkit.wallets.ZWallet;

import unnamed.AuthLogger;

import payments.zomato.paymentkit.base.PaymentBaseActivity;
import app.network.ApiCallback;
import app.paymentflow.PaymentsConfig;
import app.ui.base.BaseFragment2;
import app.ui.color.ActivityCleaner;
import app.util3.PaymentsSdkState;
import common.base.analytics.tracking.CoroutineUtils;

public class LinkWalletOtpFragment extends BaseFragment2 {
    public static final int DEFAULT_VALUE = 0;
    public Bundle arguments;
    public PaymentsTextInputField otpInputField;
    public PaymentsButton resendButton;
    public PaymentsButton proceedButton;
    /**
     * The field is replaced each time startResendTimer runs. onDestroy cancels whichever timer it
     * holds at that moment.
     */
    public Timer resendTimer;
    public PaymentBaseActivity hostActivity;
    public View rootView;

    public String walletType = "";
    public String walletName = "";
    public String authReferenceId = "";
    public String trackId;
    public String otpMessage;
    /**
     * Counts the seconds left before resend is allowed again. The timer lowers it once per tick
     * and puts it back to 60 when it reaches zero.
     */
    public int resendCountdown = 60;
    /**
     * Set in onDestroy. Timer ticks already posted to the UI thread check it and skip touching
     * views that belong to a destroyed fragment.
     */
    public boolean destroyed = false;
    public PkceParams pkceParams;
    public String email = "";
    public String phone = "";
    /**
     * Stays null unless an authorization result builds a payload. submitAuthCode adds the
     * link_wallet_data field only when this is non-null.
     */
    public String linkWalletData = null;
    /**
     * otpFlowActive is set only when the arguments ask to show the OTP directly. showOtpDirectly
     * holds that argument as read in onActivityCreated.
     */
    public boolean otpFlowActive, showOtpDirectly;

    /**
     * Hands the wallet back to the caller under the "linked_wallet" extra with RESULT_OK and
     * closes the activity. If the wallet is null or its id is 0 or less, nothing is set or
     * finished, so the screen stays open.
     */
    public static void returnLinkedWallet(LinkWalletOtpFragment linkWalletOtpFragment, ZWallet zWallet) {
        if(zWallet != null && zWallet.getWallet_id() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("linked_wallet", zWallet);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            linkWalletOtpFragment.hostActivity.setResult(Activity.RESULT_OK, intent);
            linkWalletOtpFragment.hostActivity.finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        CoroutineUtils.trackEvent("SDKWalletLinkingOTPPageBackTapped");
        ActivityCleaner.clean(hostActivity);
        return false;
    }

    /**
     * Sends phone, email and wallet type to the add-wallet endpoint. AddWalletCallback handles the
     * reply. This is the route taken when the OTP is not shown directly, and again on resend when
     * otpFlowActive is false.
     */
    public final void requestOtp() {
        FormBody.Builder body = new FormBody.Builder();
        PaymentsConfig.addFormFieldIfPresent(body, "phone", phone);
        PaymentsConfig.addFormFieldIfPresent(body, "email", email);
        PaymentsConfig.addFormFieldIfPresent(body, "type", walletType);
        PaymentsSdkState.getGlobalService().addWallet(body.build()).enqueue(new AddWalletCallback(this));
    }

    /**
     * Links the wallet using the typed code and authReferenceId. It is called from the confirm
     * button when otpFlowActive is false, and from onActivityResult after an authorization
     * succeeds.
     */
    public final void submitAuthCode() {
        String auth_code = otpInputField.getEditText().getText().toString();
        FormBody.Builder body = new FormBody.Builder();
        PaymentsConfig.addFormFieldIfPresent(body, "auth_reference_id", authReferenceId);
        PaymentsConfig.addFormFieldIfPresent(body, "auth_code", auth_code);
        if (linkWalletData != null) {
            PaymentsConfig.addFormFieldIfPresent(body, "link_wallet_data", linkWalletData);
        }
        // The spinner is shown before the request. Each reply path either calls showContent or
        // finishes the activity.
        showProgress();
        PaymentsSdkState.getGlobalService().linkWallet(body.build()).enqueue(new ApiCallback<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>() {
            @Override
            public void onFailure(Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> apiCall, Throwable th) {
                // The callback may arrive after the fragment is detached. In that case nothing is
                // touched.
                if (isAdded()) {
                    CoroutineUtils.trackEvent("SDKLinkWalletFailure");
                    showContent();
                    Toast.makeText(hostActivity, "Wallet Linking Failed", Toast.LENGTH_SHORT).show();
                    hostActivity.finish();
                }
            }

            @Override
            public void onResponse(Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> apiCall, Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> apiResponse) {
                if (!isAdded()) {
                    return;
                }
                // An HTTP error or an empty body is passed to onFailure with a null throwable. It
                // then gets the same failure toast and finish as a network error.
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    GsonGenericLinkWalletResponse linkwalletapiresponse = apiResponse.body().getLinkWalletResponse();
                    String status = linkwalletapiresponse.getStatus();
                    String message = linkwalletapiresponse.getMessage();
                    // The link reply is parsed into the common library's wallet; the same fields are
                    // read into the payments kit's wallet that the caller expects.
                    ZWallet zWallet = new Gson().fromJson(new Gson().toJson(linkwalletapiresponse.getWallet()), ZWallet.class);
                    // Only the exact status "failed" counts as a failure. Any other status,
                    // including null, goes down the success path, where the wallet is returned if
                    // it has a positive id.
                    if ("failed".equals(status)) {
                        CoroutineUtils.trackEventWithMessage("SDKLinkWalletFailure", message);
                        Toast.makeText(hostActivity, message, Toast.LENGTH_LONG).show();
                        hostActivity.finish();
                    } else {
                        if (isAdded()) {
                            rootView.findViewById(payments.zomato.paymentkit.R.id.progress_bar_container).setAlpha(1f);
                            if (message != null && message.trim().length() > 0) {
                                Toast.makeText(hostActivity, message, Toast.LENGTH_LONG).show();
                            }
                            showContent();
                            CoroutineUtils.trackEvent("SDKLinkWalletSuccess");
                            returnLinkedWallet(LinkWalletOtpFragment.this, zWallet);
                        } else {
                            hostActivity.finish();
                        }
                    }

                } else {
                    onFailure(apiCall, null);
                }
            }
        });
    }

    /**
     * Builds the JSON link_wallet_data only for the wallet type "amazon_pay". It bundles the
     * authorization code, client id, redirect URI and PKCE code verifier. For any other type it
     * returns an empty string.
     */
    public final String buildAmazonPayPayload(String walletType, String authCode, String clientId, String redirectUri, String codeVerifier) throws JSONException {
        if ("amazon_pay".equals(walletType)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", "amazon_pay");
            jsonObject.put("auth_code", authCode);
            jsonObject.put("client_id", clientId);
            jsonObject.put("redirect_uri", redirectUri);
            jsonObject.put("code_verifier", codeVerifier);
            return jsonObject.toString();
        }
        return "";
    }


    /**
     * showContent and showProgress switch between the spinner container and the data container.
     * Exactly one of the two is visible afterwards.
     */
    public final void showContent() {
        rootView.findViewById(payments.zomato.paymentkit.R.id.progress_bar_container).setVisibility(View.GONE);
        rootView.findViewById(payments.zomato.paymentkit.R.id.data_container).setVisibility(View.VISIBLE);
    }

    /**
     * Switches the screen from loading to OTP entry. A server-supplied otpMessage, when present,
     * replaces the default text built from wallet name and phone. The field is then focused and
     * the soft keyboard is forced open.
     */
    public final void showOtpPrompt() {
        showContent();
        hostActivity.setToolbarTitle(getResources().getString(payments.zomato.paymentkit.R.string.payments_verification_prompt));
        rootView.findViewById(payments.zomato.paymentkit.R.id.no_content_view).setVisibility(View.GONE);
        rootView.findViewById(payments.zomato.paymentkit.R.id.data_container).setVisibility(View.VISIBLE);
        TextView pageDesc = (PaymentsTextView) rootView.findViewById(payments.zomato.paymentkit.R.id.ntv_page_desc);
        if (TextUtils.isEmpty(otpMessage)) {
            pageDesc.setText(getResources().getString(payments.zomato.paymentkit.R.string.payment_verification_code_wallet, walletName, phone));
        } else {
            pageDesc.setText(otpMessage);
        }
        pageDesc.setVisibility(View.VISIBLE);
        otpInputField.getEditText().requestFocus();

        InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public final void showProgress() {
        rootView.findViewById(payments.zomato.paymentkit.R.id.progress_bar_container).setVisibility(View.VISIBLE);
        rootView.findViewById(payments.zomato.paymentkit.R.id.data_container).setVisibility(View.GONE);
    }

    /**
     * Locks resend and proceed and starts a one-second countdown. It returns early if the view or
     * the resend button is not there yet. Proceed stays disabled until OtpTextWatcher sees a
     * non-blank entry.
     */
    public final void startResendTimer() {
        if (hostActivity == null || rootView == null || rootView.findViewById(payments.zomato.paymentkit.R.id.zukb_first_action) == null) {
            return;
        }
        resendButton.setClickable(false);
        resendButton.setEnabled(false);
        resendButton.setText((getResources().getString(payments.zomato.paymentkit.R.string.payment_retry_in, resendCountdown)));
        proceedButton.setClickable(false);
        proceedButton.setEnabled(false);

        resendTimer = new Timer();
        // The first tick runs straight away (delay 0, period 1000 ms). With a countdown of 60, the
        // label drops to 59 almost at once. After the 60th tick the value hits 0, is reset to 60,
        // resend is enabled again and this timer cancels itself.
        resendTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own thread, so the view changes are posted to the UI
                // thread.
                if(hostActivity != null) {
                    hostActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (!destroyed) {
                                resendCountdown--;
                                if (resendCountdown <= 0) {
                                    resendCountdown = 60;
                                    resendButton.setText((hostActivity.getApplicationContext().getResources().getString(payments.zomato.paymentkit.R.string.payment_resend_code)));
                                    resendButton.setEnabled(true);
                                    resendButton.setClickable(true);
                                    resendTimer.cancel();
                                } else {
                                    resendButton.setText((hostActivity.getApplicationContext().getResources().getString(payments.zomato.paymentkit.R.string.payment_retry_in, resendCountdown)));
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

    /**
     * Views are looked up here rather than in onCreateView, because rootView comes from getView
     * after the layout is inflated.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        hostActivity = (PaymentBaseActivity) getActivity();
        rootView = getView();
        hostActivity.getWindowManager().getDefaultDisplay().getWidth();
        arguments = getArguments();

        // When no "linkwalletmodel" argument is given, the wallet type, name, email and phone keep
        // their default empty strings.
        if (arguments != null && arguments.containsKey("linkwalletmodel")) {
            LinkWalletModel linkWalletModel = (LinkWalletModel) arguments.getSerializable("linkwalletmodel");
            walletType = linkWalletModel.walletType;
            walletName = linkWalletModel.walletName;
            email = linkWalletModel.email;
            phone = linkWalletModel.phone;
        }
        CoroutineUtils
                .trackEvent("SDKWalletLinkingOTPPageLoaded");
        this.otpInputField = (PaymentsTextInputField) rootView.findViewById(payments.zomato.paymentkit.R.id.zetf_enter_otp_general);
        otpInputField.setVisibility(View.VISIBLE);
        otpInputField.getEditText().addTextChangedListener(new OtpTextWatcher(this));
        resendButton = (PaymentsButton) rootView.findViewById(payments.zomato.paymentkit.R.id.zukb_first_action);
        resendButton.setOnClickListener(new ResendOtpClickListener(this));
        proceedButton = (PaymentsButton) rootView.findViewById(payments.zomato.paymentkit.R.id.zukb_second_action);
        proceedButton.setText((getResources().getString(payments.zomato.paymentkit.R.string.payments_proceed)));
        proceedButton.setOnClickListener(new ConfirmOtpClickListener(this));
        // The countdown starts before the spinner is shown. Resend and proceed are locked while
        // the OTP is being requested.
        startResendTimer();
        showProgress();
        ActivityCleaner.clean(hostActivity);
        // The flag counts as set only if the key exists and is true. On that path the track id and
        // message come from the arguments, and no add-wallet request is made.
        showOtpDirectly = (arguments != null && arguments.containsKey("show_otp_directly") && arguments.getBoolean("show_otp_directly"));
        if(showOtpDirectly) {
            trackId = arguments.getString("track_id");
            otpMessage = arguments.getString("otp_message");
            otpFlowActive = true;
            showOtpPrompt();
        } else {
            requestOtp();
        }
    }

    /**
     * Handles two request codes. For request 100, only result 999 continues to submitAuthCode. Any
     * other result cancels linking and closes the activity.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 100) {
            if (i2 == 999) {
                submitAuthCode();
            } else {
                showContent();
                hostActivity.finish();
                Toast.makeText(hostActivity, "Wallet Linking Cancelled", Toast.LENGTH_SHORT).show();
            }
        }
        // Request 101 carries the Amazon Pay authorization result
        if (i == 101) {
            if (i2 == Activity.RESULT_CANCELED) {
                showContent();
                hostActivity.finish();
                Toast.makeText(hostActivity, "Wallet Linking Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                // An error in the result intent ends linking with a generic error toast, whatever
                // its type.
                APayError aPayError = APayError.fromIntent(intent);
                if (aPayError != null) {
                    APayError.ErrorType errorType = aPayError.getErrorType();
                    if (errorType == APayError.ErrorType.AUTH_ERROR) {
                        aPayError.getAuthError();
                    } else if (errorType != APayError.ErrorType.APAY_ERROR) {
                        APayError.ErrorType errorType2 = APayError.ErrorType.LOW_MEMORY;
                    }
                    showContent();
                    hostActivity.finish();
                    Toast.makeText(hostActivity, "Error Occurred While Linking", Toast.LENGTH_SHORT).show();
                } else {
                    AuthorizationResponse authorizationResponse;
                    try {
                        // The authorization response is rebuilt from the AUTH_STATUS, AUTH_CODE,
                        // LWA_CLIENT_ID and REDIRECT_URI extras. A missing extra or any exception
                        // while reading them leaves it null.
                        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("AUTH_STATUS")) {
                            authorizationResponse = new AuthorizationResponse((AuthorizationResponse.Status) intent.getExtras().getSerializable("AUTH_STATUS"), intent.getExtras().getString("AUTH_CODE"), intent.getExtras().getString("LWA_CLIENT_ID"), intent.getExtras().getString("REDIRECT_URI"));
                        } else {
                            authorizationResponse = null;
                        }
                    } catch (Exception e) {
                        AuthLogger.logError("AuthResponse", "Error while reading authorization result", e);
                        AuthLogger.logEvent(amazonpay.silentpay.d.a.AUTHORIZE_RESPONSE_PARSING_FAILED);
                        authorizationResponse = null;
                    }
                    // authorizationResponse is null when the extras are missing or parsing failed,
                    // so the status is null in those cases.
                    AuthorizationResponse.Status status = authorizationResponse != null ? authorizationResponse.a_4 : null;
                    // A GRANTED status builds the payload and links. DENIED closes the activity.
                    // Any other status, including null, leaves the screen as it is.
                    if (status == AuthorizationResponse.Status.GRANTED) {
                        final String auth_code = authorizationResponse.b;
                        final String serviceId = authorizationResponse.c;
                        final String callbackURI = authorizationResponse.d;
                        // Without PKCE parameters, an empty code verifier is put in the payload.
                        String code_verifier = pkceParams != null ? pkceParams.codeVerifier : "";
                        try {
                            // If building the JSON fails, linkWalletData keeps its earlier value
                            // and submitAuthCode still runs.
                            linkWalletData = buildAmazonPayPayload(walletType, auth_code, serviceId, callbackURI, code_verifier);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        submitAuthCode();
                    } else if (status == AuthorizationResponse.Status.DENIED) {
                        showContent();
                        hostActivity.finish();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Registers for options-menu callbacks so that the toolbar home press reaches
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(payments.zomato.paymentkit.R.layout.renamedzpayments_wallet_create, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        // Set before the timer is cancelled, so a tick already queued on the UI thread sees the
        // flag and does nothing.
        destroyed = true;
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home press is logged and consumed here. Other menu items fall through to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            CoroutineUtils.trackEvent("SDKWalletLinkingOTPPageBackTapped");
            ActivityCleaner.clean(hostActivity);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
