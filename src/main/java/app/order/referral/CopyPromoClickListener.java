/*
 * Copies the presenter's referral code to the clipboard with a toast and records an analytics
 * event. It does this only while the presenter is attached and still has a view.
 */
package app.order.referral;

import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.referral.ReferralActivity;

import app.analytics5.CleverTapTracker;
import app.location.AnalyticsTracker;
import app.common.ActivityUtils;
import app.ui.listeners.ClickListener;
import app.utils.ResourceHelper;

public final class CopyPromoClickListener implements ClickListener {
    public final ReferralActivity activity;

    /**
     * Click listener for copy promocode button.
     *
     * @param activity activity to perform action with
     */
    public CopyPromoClickListener(final ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final ReferralPresenter presenter = this.activity.presenter;
        // attached becomes true only in ReferralPresenter.init, so clicks before that do nothing.
        if (presenter.attached) {
            final ReferralView presenterView = presenter.view;
            if (null != presenterView) {
                // The code starts as an empty string from the presenter constructor and is
                // replaced only in ReferralLoadTask.onReferralFetched.
                final String referralCode = presenter.referralCode;
                // This cast throws ClassCastException if the presenter holds any other
                // ReferralView implementation.
                final ReferralActivity referralActivity = ((ReferralActivityView) presenterView).activity;
                final String toastMessage = ResourceHelper.getString(R.string.payment_toast_copy_promocode);
                ActivityUtils.copyToClipboard(referralActivity, referralCode, toastMessage);
                CleverTapTracker.INSTANCE.track(AnalyticsTracker.createEvent("Get_Free_Meals_Promo_Code_Copied"));
            }
        }
    }
}
