/*
 * Guest login task started by OrderSDK.openMenu that keeps the menu arguments until login
 * finishes. It shows a progress dialog when login starts. On success it saves the login id in
 * Prefs and calls OrderSDK.openMenuNow with the saved fields. On failure it shows a dialog whose
 * retry button, through RetryListener, starts the whole flow again.
 */
package com.library.zomato.ordering.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;

import app.config.token.NetworkUtils;
import app.util.GuestLoginTask;
import app.utils.Prefs;
import dialog.listeners.ZCustomDialog;

public final class ProgressTask extends GuestLoginTask {
    public final Context context;
    public final Bundle bundle;
    public final ImageProperties properties;
    public final String menuSource;
    public final int resId;
    /**
     * Created in onGuestLoginStarted; both result callbacks dismiss it, so they rely on the start
     * callback having run first.
     */
    public ProgressDialog progressDialog;

    public ProgressTask(Context context, int resId, Bundle bundle, ImageProperties properties, String menuSource) {
        this.context = context;
        this.resId = resId;
        this.bundle = bundle;
        this.properties = properties;
        this.menuSource = menuSource;
    }

    @Override
    public void onGuestLoginStarted() {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage(this.context.getResources().getString(R.string.please_wait_generic));
        this.progressDialog.show();
    }

    @Override
    public void onGuestLoginFailed() {
        this.progressDialog.dismiss();
        // When offline, the dialog shows the no_internet_message string.
        String message = NetworkUtils.isNetworkConnected(this.context) ? this.context.getResources().getString(R.string.please_wait_generic) : this.context.getResources().getString(R.string.no_internet_message);
        ZCustomDialog.Builder builder = new ZCustomDialog.Builder(this.context);
        builder.messageText = message;
        builder.setPositiveButton(R.string.retry_generic);
        builder.setNegativeButton(R.string.cancel);
        // Retry calls OrderSDK.openMenu with this task's fields, which builds a fresh task,
        // because an AsyncTask cannot be executed twice.
        builder.listener = new RetryListener(this);
        builder.show();
    }

    @Override
    public void onGuestLoginSucceeded(String loginid) {
        Prefs.putString2("CLEVERTAP_IDENTIFIER", loginid);
        this.progressDialog.dismiss();
        OrderSDK.openMenuNow(this.resId, this.context, this.bundle, this.properties, this.menuSource);
    }
}
