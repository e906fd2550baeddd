/*
 * Drives the referral screen from a FetchReferralTask's lifecycle. On start it shows the progress
 * container. On success it stores the code and share message in the presenter and fills the
 * activity's header, messages and promo button. On failure or a null referral it shows the
 * no-content view. Each callback first checks that the presenter is attached and has a view, so
 * results that arrive with no view are dropped.
 */
package app.order.referral;

import android.text.TextUtils;
import android.view.View;

import app.payments.methods.form.PaymentPageHeaderHolder;
import app.referral.FetchReferralTask;
import com.library.zomato.ordering.order.referral.ReferralActivity;
import com.zomato.library.payments.referral.Referral;
import com.zomato.ui.android.utils.ViewUtils;

public class ReferralLoadTask extends FetchReferralTask {
    /**
     * The activity is reached through the presenter's view on each callback rather than held
     * directly.
     */
    public final ReferralPresenter presenter;

    public ReferralLoadTask(final ReferralPresenter presenter, final String shareType,
                     final int cityId) {
        super(shareType, cityId);
        this.presenter = presenter;
    }

    @Override
    public void onReferralFailed() {
        final ReferralPresenter presenter = this.presenter;
        if (presenter.attached) {
            final ReferralView presenterView = presenter.view;
            if (null != presenterView) {
                ((ReferralActivityView) presenterView).showNoContent(((ReferralActivityView) presenterView).isNetworkAvailable());
            }
        }
    }

    @Override
    public void onReferralFetched(final Referral referral) {
        final ReferralPresenter presenter = this.presenter;
        if (presenter.attached) {
            final ReferralView presenterView = presenter.view;
            if (null != presenterView) {
                if (null != referral) {
                    // CopyPromoClickListener and SharePromoClickListener read these fields later.
                    // The values are stored as returned, so a null from the referral replaces the
                    // empty defaults.
                    presenter.referralCode = referral.getReferralCode();
                    presenter.shareMessage = referral.getReferralShareMessage();

                    final ReferralActivity activity = ((ReferralActivityView) presenter.view).activity;
                    activity.binding.setTitle(new PaymentPageHeaderHolder(referral.getReferralTitle(), "", null));
                    // Visibility is computed from the same text that is then set on the view.
                    activity.shareMessageView.setVisibility(ViewUtils.visibilityForText(referral.getReferralMessage()));
                    activity.shareMessageView.setText(referral.getReferralMessage());
                    activity.shareMessageSubtextView.setVisibility(ViewUtils.visibilityForText(referral.getReferralMessageSubtext()));
                    activity.shareMessageSubtextView.setText(referral.getReferralMessageSubtext());
                    // An empty or null code leaves the button title unchanged, even though
                    // presenter.referralCode was already overwritten above.
                    if (!TextUtils.isEmpty(referral.getReferralCode())) {
                        activity.freeMealPromocodeButton.setTitleText(referral.getReferralCode());
                    }
                    final ReferralActivity contentActivity = ((ReferralActivityView) presenter.view).activity;
                    // Content state: only the share container is visible.
                    contentActivity.referralNoDataView.setVisibility(View.GONE);
                    contentActivity.referralProgressContainer.setVisibility(View.GONE);
                    contentActivity.sharePromoContainer.setVisibility(View.VISIBLE);
                } else {
                    ((ReferralActivityView) presenterView).showNoContent(((ReferralActivityView) presenterView).isNetworkAvailable());
                }
            }
        }
    }

    @Override
    public void onFetchStarted() {
        final ReferralPresenter presenter = this.presenter;
        if (presenter.attached) {
            final ReferralView presenterView = presenter.view;
            if (null != presenterView) {
                final ReferralActivity activity = ((ReferralActivityView) presenterView).activity;
                // Exactly one of the three containers is visible in each state: progress here,
                // share content on success, and no-data on failure.
                activity.referralNoDataView.setVisibility(View.GONE);
                activity.referralProgressContainer.setVisibility(View.VISIBLE);
                activity.sharePromoContainer.setVisibility(View.GONE);
            }
        }
    }
}
