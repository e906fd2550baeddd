/*
 * Handles a tap on a deal time tile by checking three cases in order. Unavailable slots open a
 * slot-unavailable dialog through the adapter's callback, seen as a CheckAvailabilityHolder and
 * its fragment. Slots lacking the chosen deal show a deal-not-applicable showcase dialog. Any
 * other slot becomes the adapter's selection and is reported to the adapter's listener.
 */
package app.book.slots;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import app.book.checkavailability.listeners.CheckAvailabilityHolder;
import app.book.checkavailability.listeners.DismissOnlyListener;
import app.book.checkavailability.listeners.RetryDialogListener;
import app.utils.ResourceHelper;

import dialog.listeners.ShowcaseDialog;
import dialog.listeners.ShowcaseParams;
import dialog.listeners.ZCustomDialog;

public class DealSlotClickListener implements View.OnClickListener {
    /**
     * Set by the adapter when the slot is not available and is opening, closing, full or
     * unavailable.
     */
    public final boolean unavailable;
    public final DealSlot slot;
    public final boolean showUnavailableDialog;
    public final DealSlotAdapter.DealViewHolder holder;
    /**
     * The adapter index at bind time, compared with and stored into selectedPosition.
     */
    public final int position;
    public final DealSlotAdapter adapter;

    public DealSlotClickListener(final DealSlotAdapter adapter, final boolean unavailable, final DealSlot slot, final boolean showUnavailableDialog, final DealSlotAdapter.DealViewHolder holder, final int position) {
        this.adapter = adapter;
        this.unavailable = unavailable;
        this.slot = slot;
        this.showUnavailableDialog = showUnavailableDialog;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Unavailability wins over the deal check; with a null callback the tap does nothing.
        if (unavailable) {
            if (adapter.callback != null) {
                final CheckAvailabilityHolder checkAvailabilityHolder = (CheckAvailabilityHolder) adapter.callback;
                // The call-or-cancel dialog is used when the phone list has a first number that
                // is not empty, or there is no activity. The inner check then skips any
                // dialog when no activity is attached.
                if ((checkAvailabilityHolder.fragment.bookingItem.getPhoneList() != null && checkAvailabilityHolder.fragment.bookingItem.getPhoneList().size() > 0 && !TextUtils.isEmpty(checkAvailabilityHolder.fragment.bookingItem.getPhoneList().get(0))) || checkAvailabilityHolder.fragment.getActivity() == null) {
                    if (checkAvailabilityHolder.fragment.getActivity() != null) {
                        final ZCustomDialog.Builder builder = new ZCustomDialog.Builder(checkAvailabilityHolder.fragment.getActivity());
                        builder.setTitle(R.string.book_kit_time_slot_unavailable);
                        builder.setMessage(R.string.book_kit_time_slot_unavailable_desc);
                        builder.setPositiveButton(R.string.dialog_call);
                        builder.setNegativeButton(R.string.cancel);
                        builder.listener = new RetryDialogListener(checkAvailabilityHolder);
                        builder.show();
                    }
                } else {
                    // Reached only when the phone list has no usable first number and an activity
                    // exists, since a null activity sends control to the branch above; this dialog
                    // offers just OK.
                    final ZCustomDialog.Builder builder = new ZCustomDialog.Builder(checkAvailabilityHolder.fragment.getActivity());
                    builder.setTitle(R.string.book_kit_time_slot_unavailable);
                    builder.setMessage(R.string.book_kit_time_slot_unavailable_desc);
                    builder.setPositiveButton(R.string.ok);
                    builder.listener = new DismissOnlyListener(checkAvailabilityHolder);
                    builder.show();
                }

            }
            return;
        }

        // This flag is the adapter's removeClickListener, true when a deal key is set and the slot
        // doesn't offer it.
        if (showUnavailableDialog) {
            final ShowcaseParams params = new ShowcaseParams();
            params.title = "";
            params.message = ResourceHelper.getString2(R.string.deal_not_applicable);
            params.actionText = ResourceHelper.getString2(R.string.ok);
            params.textColor = ResourceHelper.getColor3(R.color.color_red);
            final Dialog dialog = ShowcaseDialog.createShowcaseDialog(holder.itemView.getContext(), null, params);
            dialog.show();
            return;
        }

        // Tapping the tile that is already selected does nothing. notifyDataSetChanged rebinds the
        // tiles so the old choice loses its highlight, and onResult runs after selectedPosition is
        // updated; adapter.listener must be non-null.
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            adapter.listener.onResult(slot);
        }
    }
}
