/*
 * Referral screen that inflates its layout with data binding, copies the bound views into public
 * fields, and hands control to a ReferralPresenter built around a ReferralActivityView of this
 * activity. Clicks for sharing, copying the promo code and retrying from the empty state go to
 * listener classes that each receive this activity. The presenter is initialized last: from the
 * launch intent's extras when there are any, and otherwise from the saved state.
 */
package com.library.zomato.ordering.order.referral;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.order.referral.CopyPromoClickListener;
import app.order.referral.ReferralActivityView;
import app.order.referral.ReferralPresenter;
import app.order.referral.RetryReferralClickListener;
import app.order.referral.SharePromoClickListener;
import app.ui.base.ToolbarActivity;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.databinding.ActivityReferralBinding;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZTextView;

public class ReferralActivity extends ToolbarActivity {

    public View sharePromoContainer;
    public LinearLayout referralProgressContainer;
    public NoContentView referralNoDataView;
    public ReferralPresenter presenter;
    public ZDashedButton freeMealPromocodeButton;
    public ZTextView shareMessageView;
    public ZTextView shareMessageSubtextView;
    public ActivityReferralBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both inflates and attaches the layout, and every field below is read from
        // the returned binding, so it has to run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referral);
        sharePromoContainer = binding.sharePromoContainer;
        referralProgressContainer = binding.referralProgressContainer;
        referralNoDataView = binding.referralNoData;
        freeMealPromocodeButton = binding.freeMealPromocodeText;
        shareMessageView = binding.shareMsg;
        shareMessageSubtextView = binding.shareMsgSubtext;

        presenter = new ReferralPresenter(new ReferralActivityView(this));
        setupToolbar("", true, 0, null);
        binding.sharePromoButton.setOnClickListener(new SharePromoClickListener(this));
        freeMealPromocodeButton.setButtonListener(new CopyPromoClickListener(this));
        referralNoDataView.setOnRefreshClickListener(new RetryReferralClickListener(this));

        // On a first launch without extras, savedInstanceState is null and that null is what
        // reaches init.
        if (getIntent() == null || getIntent().getExtras() == null) {
            presenter.init(savedInstanceState);
        } else {
            presenter.init(getIntent().getExtras());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
