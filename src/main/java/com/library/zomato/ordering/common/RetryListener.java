/*
 * Handles the buttons of the retry dialog shown after a failed guest login: positive restarts
 * OrderSDK.openMenu with the failed task's arguments, and both buttons dismiss the dialog.
 */
package com.library.zomato.ordering.common;

import dialog.listeners.ZCustomDialog;

public class RetryListener implements ZCustomDialog.ButtonListener {
    public final ProgressTask progressTask;
    
    public RetryListener(ProgressTask progressTask) {
        this.progressTask = progressTask;
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        OrderSDK.openMenu(this.progressTask.resId, this.progressTask.context, this.progressTask.bundle, this.progressTask.properties, this.progressTask.menuSource);
        dialog.dismiss();
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }
}
