/*
 * Holds the referral screen's state and starts the first load. init marks the presenter attached
 * and reads share type and city id from the bundle. It then either runs a ReferralLoadTask on the
 * thread pool or, when offline, shows the no-content state.
 */
package app.order.referral;

import android.os.AsyncTask;
import android.os.Bundle;

import app.zalvorix.callback.AutoScrollCheck;

public class ReferralPresenter implements AutoScrollCheck {

    public ReferralView view;
    public String referralCode;
    public String shareMessage;
    public int cityId;
    public String shareType;
    /**
     * false until init. Every listener and task callback in this package checks it, and canScroll
     * reports it.
     */
    public boolean attached = false;

    public ReferralPresenter(final ReferralView view) {
        this.view = view;
        this.referralCode = "";
        this.shareMessage = "";
    }

    public void init(final Bundle bundle) {
        this.attached = true;
        // city_id is read only when share_type is present. Otherwise shareType stays null and
        // cityId stays 0, and the task receives those values.
        if (null != bundle && bundle.containsKey("share_type")) {
            this.shareType = bundle.getString("share_type");
            this.cityId = bundle.getInt("city_id");
        }
        if (this.attached) {
            final ReferralView presenterView = this.view;
            if (null != presenterView) {
                if (((ReferralActivityView) presenterView).isNetworkAvailable()) {
                    final ReferralLoadTask task =
                            new ReferralLoadTask(this,
                                    this.shareType,
                                    this.cityId);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                    ((ReferralActivityView) this.view).showNoContent(false);
                }
            }
        }
    }

    @Override
    public boolean canScroll() {
        return this.attached;
    }
}
