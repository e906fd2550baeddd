/*
 * Holds the credits row (a toggle, its layout, a progress view and info text), plus the check
 * listener and voucher callback supplied by the creator.
 */
package app.cart.gold;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.checkout.payment.VoucherPopUpCallback;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZCheckBox;

public class CreditsViewHolder extends RecyclerView.ViewHolder {

    public ZCheckBox zcreditToggle;
    public final View creditsLayout;
    public ZProgressView progressView;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public VoucherPopUpCallback actionHandler;
    public NitroTextView infoTextView;

    /**
     * Keeps the whole item view for callers that need the row itself.
     */
    public View rootView;

    public CreditsViewHolder(View itemView, CompoundButton.OnCheckedChangeListener listener, boolean isUsed,
                             VoucherPopUpCallback callback) {
        super(itemView);
        rootView = itemView;
        zcreditToggle = itemView.findViewById(R.id.switch_zcredit_toggle);
        creditsLayout = itemView.findViewById(R.id.credits_layout);
        progressView = itemView.findViewById(R.id.progress);
        infoTextView = itemView.findViewById(R.id.tv_zcredits_info);
        checkedChangeListener = listener;
        // The toggle starts from isUsed; checkedChangeListener is only stored, not attached, so
        // this initial setChecked does not reach it.
        zcreditToggle.setChecked(isUsed);
        actionHandler = callback;
    }
}
