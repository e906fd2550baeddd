/*
 * Shares the presenter's referral message through CurrencyFormatter.shareText. It also records in
 * Prefs that the share button was clicked and logs two analytics events. Nothing happens unless
 * the presenter is attached with a view.
 */
package app.order.referral;

import android.view.View;

import com.library.zomato.ordering.order.referral.ReferralActivity;

import app.analytics.AnalyticsTracker;
import app.analytics5.CleverTapTracker;
import app.location.CurrencyFormatter;
import app.utils.Prefs;

public final class SharePromoClickListener implements View.OnClickListener {
    public final ReferralActivity activity;

    /**
     * Click listener for share promocode button.
     *
     * @param activity activity to perform action with
     */
    public SharePromoClickListener(final ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final ReferralPresenter presenter = this.activity.presenter;
        if (presenter.attached) {
            final ReferralView presenterView = presenter.view;
            if (null != presenterView) {
                // The flag is written before sharing, so it stays set even if the share step
                // throws.
                Prefs.putBoolean("share_promo_button_already_clicked", true);
                // shareMessage is an empty string until a referral fetch stores one.
                CurrencyFormatter.shareText(((ReferralActivityView) presenter.view).activity, presenter.shareMessage, null, null);
                AnalyticsTracker.trackEvent("share_promo_code_tapped", "referral_page", "", "", "button_tap");
                // The second tracker's createEvent comes from app.location.AnalyticsTracker. It is
                // written fully qualified because the imported AnalyticsTracker is a different
                // class.
                CleverTapTracker.INSTANCE.track(app.location.AnalyticsTracker.createEvent("Get_Free_Meals_Promo_Code_Shared"));
            }
        }
    }
}
