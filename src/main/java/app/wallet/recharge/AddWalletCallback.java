/*
 * Handles the add-wallet response for a LinkWalletOtpFragment and picks the next linking step. A
 * network failure, HTTP error or empty body finishes the host activity with a toast. A non-null
 * "success" status branches on the fragment's walletType: "dana" opens a checkout webview,
 * "amazon_pay" starts authorization with a fresh PKCE verifier and challenge, and any other type
 * goes to the OTP step. Any other non-null status shows an error and removes the fragment. The
 * callback writes authReferenceId and pkceParams back onto the fragment.
 */
package app.wallet.recharge;

import amazonpay.silentpay.APayActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import retrofit2.Response;

import app.payment.response.CheckoutResponse;
import app.network.ApiCallback;
import common.base.analytics.tracking.CoroutineUtils;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse;
import payments.zomato.paymentkit.wallets.ZWallet;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import unnamed.h7;

public class AddWalletCallback extends ApiCallback<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> {

    public final LinkWalletOtpFragment fragment;

    public AddWalletCallback(LinkWalletOtpFragment linkWalletOtpFragment) {
        fragment = linkWalletOtpFragment;
    }

    @Override
    public void onFailure(retrofit2.Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> call, Throwable t) {
        // Both callbacks return early once the fragment is detached, so hostActivity and its views
        // are not touched after the fragment has left its activity.
        if(!fragment.isAdded())
            return;
        fragment.showContent();

        // Failure ends the whole host activity, not just this fragment; the toast still uses the
        // finishing activity as its context.
        fragment.hostActivity.finish();

        Toast.makeText(fragment.hostActivity, "Something went wrong. Please try again later", Toast.LENGTH_SHORT).show();

    }
    @Override
    public void onResponse(retrofit2.Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> call, Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> response) {
        String status, message;
        CheckoutResponse checkoutResponse;
        ZWallet linkedWallet;
        if (!fragment.isAdded())
            return;
        // An HTTP error or missing body takes the network-failure path with a null throwable, and
        // onFailure checks attachment again.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
        } else {
            GSONGenericAddWalletResponse addWalletResponse = response.body().getAddWalletResponse();
            status = addWalletResponse.getStatus();
            message = addWalletResponse.getMessage();
            // authReferenceId is stored before the status is examined, so it is set even when the
            // status is missing or not "success"; the OTP branch below reads it back from the
            // fragment.
            fragment.authReferenceId = addWalletResponse.getAuthReferenceId();
            linkedWallet = addWalletResponse.getzWallet();
            boolean isOTPSkipped = addWalletResponse.getSkipOtpVerification();
            checkoutResponse = addWalletResponse.getAddWalletInfo();
            // A null status ends handling with no UI change. SDKAddWalletSuccess is tracked for
            // every non-null status, before the value is compared with "success".
            if (status != null) {
                CoroutineUtils.trackEvent("SDKAddWalletSuccess");
                if (status.equals("success")) {
                    // The checkout webview gets empty strings for null URLs and returns its result
                    // under request code 100. A "dana" wallet with no checkout info fails both
                    // wallet tests and goes to the generic branch below.
                    if ("dana".equals(fragment.walletType) && checkoutResponse != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("checkout_url", checkoutResponse.getCheckoutUrl() != null ? checkoutResponse.getCheckoutUrl() : "");
                        bundle.putString("response_url", checkoutResponse.getResponseUrl() != null ? checkoutResponse.getResponseUrl() : "");
                        bundle.putBoolean("activate_zoomed_out_view", checkoutResponse.getActivateZoomedOutView());

                        Intent intent = new Intent(fragment.getActivity(), PaymentWebviewActivity.class);
                        intent.putExtras(bundle);
                        fragment.startActivityForResult(intent, 100);
                    } else if ("amazon_pay".equals(fragment.walletType)) {
                        androidx.browser.customtabs.CustomTabsIntent.Builder customTabsIntentBuilder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                        int toolbarColor = fragment.hostActivity.getApplicationContext().getResources().getColor(R.color.payments_white);
                        customTabsIntentBuilder.setToolbarColor(toolbarColor);
                        customTabsIntentBuilder.setShowTitle(true);
                        androidx.browser.customtabs.CustomTabsIntent customTabsIntent = customTabsIntentBuilder.build();

                        // A new PkceParams replaces any earlier one on the fragment, so each
                        // authorization attempt gets its own verifier.
                        fragment.pkceParams = new PkceParams();
                        Activity activity = fragment.getActivity();
                        PkceParams pkceParams = fragment.pkceParams;
                        // PKCE code verifier of 66 characters and its SHA-256 code challenge
                        pkceParams.codeVerifier = new SecureRandom().ints(66, 0, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~-_.".length())
                                .mapToObj(i -> "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~-_.".charAt(i))
                                .collect(StringBuffer::new, StringBuffer::append, StringBuffer::append).toString();
                        // The verifier is 66 characters, each drawn by SecureRandom from a
                        // 66-character alphabet. Its bytes in the default charset are hashed with
                        // SHA-256, giving 32 bytes. If SHA-256 is unavailable, the array stays
                        // null and the else branch throws NullPointerException.
                        byte[] codeVerifierBytes = null;
                        try {
                            MessageDigest digester = MessageDigest.getInstance("SHA-256");
                            codeVerifierBytes = digester.digest(pkceParams.codeVerifier.getBytes(Charset.defaultCharset()));
                        } catch (NoSuchAlgorithmException exp) {
                        }

                        if (codeVerifierBytes != null) {
                            String base64CodeVerifier = Base64.encodeToString(codeVerifierBytes, Base64.DEFAULT);
                            // Base64 of 32 bytes is 44 characters ending in one '='. Splitting on
                            // '=' keeps the first 43 and also drops the line break that
                            // Base64.DEFAULT appends. Swapping '+' for '-' and '/' for '_' gives
                            // the URL-safe challenge.
                            String codeChallenge = base64CodeVerifier.split("=")[0] .replace("+", "-").replace("/", "_");

                            // Prepares the Amazon Pay SDK state for the authorization request
                            k7.a.d.b(codeChallenge, "Code Challenge");
                            amazonpay.silentpay.c.a operation = amazonpay.silentpay.c.a.GET_AUTHORIZATION_INTENT;
                            k7.a.d.b(activity,"Context");
                            k7.a.a.d.put(operation, System.currentTimeMillis());
                            k7.a.a.c = operation;
                            k7.a.a.b = k7.a.b.a(activity);
                            // A new instance is created only when the weak reference is empty or
                            // its referent has been collected; otherwise the existing one is
                            // reused.
                            if (amazonpay.silentpay.d.b.get() == null) {
                                amazonpay.silentpay.d.b = new WeakReference<>(new amazonpay.silentpay.d(activity));
                            }
                            h7.a_4 = amazonpay.silentpay.d.b.get();
                            k7.a.a.a = customTabsIntent;

                            String format = String.format("getAuthorizationIntent called. Custom tab intent supplied: %s", String.valueOf(true));
                            h7.d("AmazonPay", format);
                            // The challenge travels in the CODE_CHALLENGE extra, and the result
                            // returns to the fragment under request code 101, separate from the
                            // webview's 100.
                            Intent intent = new Intent(activity, APayActivity.class);
                            intent.putExtra("CODE_CHALLENGE", codeChallenge);
                            fragment.startActivityForResult(intent, 101);
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        // When OTP was skipped and a wallet came back, the linked wallet is
                        // returned directly. Otherwise the OTP prompt appears only if an auth
                        // reference id was issued. If neither holds, nothing more happens.
                        fragment.showContent();

                        if (linkedWallet != null && isOTPSkipped) {
                            LinkWalletOtpFragment.returnLinkedWallet(fragment, linkedWallet);
                        } else if (!TextUtils.isEmpty(fragment.authReferenceId)) {
                            fragment.showOtpPrompt();
                        }
                    }
                } else {
                    // An empty or null server message is replaced by renamederror_try_again for
                    // display, while the failure event records the raw message.
                    String displayMessage = message;
                    if (TextUtils.isEmpty(message)) {
                        displayMessage = fragment.hostActivity.getApplicationContext().getResources().getString(R.string.renamederror_try_again);
                    }
                    CoroutineUtils.trackEventWithMessage("SDKAddWalletFailure", message);
                    // The fragment is removed before the toast. The host activity also finishes
                    // for amazon_pay or when it was launched with a WALLET_PHONE_NO extra.
                    fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
                    Toast.makeText(fragment.hostActivity, displayMessage, Toast.LENGTH_SHORT).show();

                    if ("amazon_pay".equals(fragment.walletType) || fragment.hostActivity.getIntent().getExtras().containsKey("WALLET_PHONE_NO")) {
                        fragment.hostActivity.finish();
                    }
                }
            }
        }
    }
}
