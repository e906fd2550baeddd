package app.payments.saved.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.payments.saved.viewmodel.SavedMethodsListViewModel;

/**
 * The saved payment methods screen's result callback: shows the list's messages as toasts and
 * opens the edit screens (rename card, wallet recharge) for a result on the host activity.
 */
public class SavedPaymentEditHandler implements SavedMethodsListViewModel.ResultCallback {

    public final Activity activity;

    public SavedPaymentEditHandler(Activity activity) {
        this.activity = activity;
    }

    public void showToast(String message) {
        if (activity == null || activity.isFinishing() || message == null) {
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void openActivityForResult(Class<?> screen, Bundle extras, int requestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void openScreenOrEditCard(Class<?> screen, Bundle extras, int requestCode) {
        openActivityForResult(screen, extras, requestCode);
    }
}
