/*
 * Routes two buttons of a NotificationPrefsFragment. Mode 0 saves the pending preference changes
 * through the fragment's view model and skips the call when the view model is null. Mode 1 runs
 * the fragment's back handling.
 */
package unnamed;

import android.view.View;

import com.application.zomato.notification.NotificationPrefsFragment;

import app.notification.NotificationPrefsViewModelContract;

public final class NotificationPrefsClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast to NotificationPrefsFragment in both modes. Modes other than 0 and 1 throw a
     * NullPointerException.
     */
    public final Object fragment;

    public NotificationPrefsClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object owner = this.fragment;
        switch (mode) {
            case 0:
                NotificationPrefsViewModelContract viewModel = ((NotificationPrefsFragment) owner).getViewModel();
                if (viewModel != null) {
                    viewModel.saveChanges();
                    return;
                }
                return;
            case 1:
                ((NotificationPrefsFragment) owner).handleBackPress();
                return;
            default:
                throw null;
        }
    }
}
