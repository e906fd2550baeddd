package app.book.slots;

import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.R;

import app.utils.ResourceHelper;

import dialog.listeners.ZCustomDialog;

/**
 * Opens the large-party dialog for the trailing "N+" item of PartySlotAdapter.
 */
public class CallDialogClickListener implements View.OnClickListener {
    public final PartySlotAdapter adapter;
    public final PartySlotAdapter.PartyViewHolder holder;

    public CallDialogClickListener(final PartySlotAdapter adapter, final PartySlotAdapter.PartyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // The button reads "Call" only when the first phone number is a real one; with no list, an
        // empty list or an empty first number it reads "OK".
        final String dialog_positive_text = (adapter.bookingData.getPhoneList() == null || adapter.bookingData.getPhoneList().size() <= 0 || TextUtils.isEmpty(adapter.bookingData.getPhoneList().get(0))) ? ResourceHelper.getString2(R.string.ok) : ResourceHelper.getString2(R.string.dialog_call);
        final ZCustomDialog.Builder builder = new ZCustomDialog.Builder(holder.itemView.getContext());
        builder.messageText = ResourceHelper.getString2(R.string.reserve_large_party);
        builder.positiveText = dialog_positive_text;
        builder.negativeText = ResourceHelper.getString2(R.string.cancel).toUpperCase();
        builder.listener = new ReservationDialogListener(adapter);
        builder.show();
    }
}
