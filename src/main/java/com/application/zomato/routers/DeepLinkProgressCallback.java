/*
 * Reacts to the stages of a guest login made on behalf of a deep link. A progress dialog shows
 * when the login starts. On success the returned id is saved to preferences and the router opens
 * the link. On failure a retry dialog appears, and its DeepLinkRetryListener reads router and
 * deepLink back from this object. progressDialog is set only in onGuestLoginStarted, so that call
 * must come before either outcome callback dismisses it.
 */
package com.application.zomato.routers;

import android.app.ProgressDialog;

import app.util.GuestLoginTask;
import app.utils.Prefs;
import app.config.token.NetworkUtils;
import dialog.listeners.ZCustomDialog;
import com.application.zomato.R;

public class DeepLinkProgressCallback extends GuestLoginTask {
    public final DeepLinkRouter router;
    public final String deepLink;
    public ProgressDialog progressDialog;

    public DeepLinkProgressCallback(DeepLinkRouter router, String deepLink) {
        this.router = router;
        this.deepLink = deepLink;
    }

    @Override
    public void onGuestLoginStarted() {
        progressDialog = new ProgressDialog(router);
        progressDialog.setMessage(router.getResources().getString(R.string.please_wait_generic));
        progressDialog.show();
    }

    @Override
    public void onGuestLoginFailed() {
        progressDialog.dismiss();
        // The message depends only on connectivity: with no network it is the no-internet text,
        // otherwise the generic please-wait text is reused.
        String errorMsg;
        if (!NetworkUtils.isNetworkAvailable(this.router)) {
            errorMsg = router.getResources().getString(R.string.no_internet_message);
        } else {
            errorMsg = router.getResources().getString(R.string.please_wait_generic);
        }
        ZCustomDialog.Builder builder = new ZCustomDialog.Builder(router);
        builder.messageText = errorMsg;
        builder.setPositiveButton(R.string.retry_generic);
        builder.setNegativeButton(R.string.cancel);
        builder.listener = new DeepLinkRetryListener(this);
        builder.show();
    }

    @Override
    public void onGuestLoginSucceeded(String cleverTapId) {
        Prefs.putString2("CLEVERTAP_IDENTIFIER", cleverTapId);
        progressDialog.dismiss();
        router.openCombosWithParam(deepLink);
    }
}
