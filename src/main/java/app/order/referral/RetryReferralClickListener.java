/*
 * Re-runs the referral fetch with the share type and city id that init stored in the presenter.
 */
package app.order.referral;

import android.os.AsyncTask;
import android.view.View;

import com.library.zomato.ordering.order.referral.ReferralActivity;

import app.ui.listeners.ClickListener;

public final class RetryReferralClickListener implements ClickListener {
    public final ReferralActivity activity;

    /**
     * Click listener for retrying the referral load.
     *
     * @param activity activity to perform action with
     */
    public RetryReferralClickListener(final ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final ReferralPresenter presenter = this.activity.presenter;
        if (presenter.attached) {
            final ReferralView presenterView = presenter.view;
            // Unlike init, an offline tap does nothing here instead of showing the no-content
            // view, so the screen stays as it was.
            if (null != presenterView && ((ReferralActivityView) presenterView).isNetworkAvailable()) {
                final ReferralLoadTask task =
                        new ReferralLoadTask(presenter,
                                presenter.shareType,
                                presenter.cityId);
                // Each tap builds a new task and runs it on the same thread-pool executor that
                // init uses.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }
}
