/*
 * Adapts a ReferralActivity for the presenter. It checks connectivity using the activity's
 * application context and switches the screen to its no-content state.
 */
package app.order.referral;

import android.view.View;

import app.config.token.NetworkUtils;

import com.library.zomato.ordering.order.referral.ReferralActivity;

public class ReferralActivityView implements ReferralView {
    public final ReferralActivity activity;

    public ReferralActivityView(final ReferralActivity activity) {
        this.activity = activity;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this.activity.getApplicationContext());
    }

    public void showNoContent(final boolean networkAvailable) {
        // Type 1 is passed when the network is available and 0 when it is not. The no-data view
        // decides what each type shows.
        this.activity.referralNoDataView.setNoContentViewType(networkAvailable ? 1 : 0);
        this.activity.referralNoDataView.setVisibility(View.VISIBLE);
        this.activity.referralProgressContainer.setVisibility(View.GONE);
        this.activity.sharePromoContainer.setVisibility(View.GONE);
    }
}
