/*
 * Handles the buttons of the retry dialog built by DeepLinkProgressCallback: positive opens the
 * same deep link again through the callback's router, and both buttons dismiss the dialog.
 */
package com.application.zomato.routers;

import dialog.listeners.ZCustomDialog;

public class DeepLinkRetryListener implements ZCustomDialog.ButtonListener {
    public final DeepLinkProgressCallback callback;

    public DeepLinkRetryListener(DeepLinkProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        callback.router.openCombosWithParam(callback.deepLink);
        dialog.dismiss();
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }
}
