/*
 * Handles a tap on one date cell of DateSlotAdapter, using the flags, holder, position and date
 * captured when the listener was created. When available is true a tap does nothing. When
 * available is false and dealNotApplicable is true, the tap shows a notice dialog. Otherwise a tap
 * on a position other than the selected one becomes the adapter's selection, rebinds every cell
 * and reports the slot's party-size limits through the adapter's callback.
 */
package app.book.slots;

import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.models.DateSlot;

import app.booking.request.BookingCounters;
import app.utils.ResourceHelper;

import dialog.listeners.ShowcaseDialog;
import dialog.listeners.ShowcaseParams;

import java.util.Date;

public class DateSlotClickListener implements View.OnClickListener {
    public final DateSlotAdapter adapter;
    public final boolean available;
    public final boolean dealNotApplicable;
    public final DateSlotAdapter.DateViewHolder holder;
    public final int position;
    public final Date date;

    public DateSlotClickListener(DateSlotAdapter adapter, boolean available, boolean dealNotApplicable, DateSlotAdapter.DateViewHolder holder, int position, Date date) {
        this.adapter = adapter;
        this.available = available;
        this.dealNotApplicable = dealNotApplicable;
        this.holder = holder;
        this.position = position;
        this.date = date;
    }

    @Override
    public void onClick(View view) {
        if (available) {
            // Nothing to do for this date
        } else {
            if (dealNotApplicable) {
                // Show showcase for deal not applicable
                ShowcaseParams params = new ShowcaseParams();
                // The dialog has an empty title and shows only the red message with a single OK
                // action.
                params.title = "";
                params.message = ResourceHelper.getString(R.string.deal_not_applicable);
                params.actionText = ResourceHelper.getString(R.string.ok);
                params.textColor = ResourceHelper.getColor(R.color.color_red);
                ShowcaseDialog.createShowcaseDialog(holder.itemView.getContext(), null, params).show();
            } else {
                // Check whether this is already selected
                if (adapter.selectedPosition != position) {
                    // Tapping the already selected position does nothing, so the callback fires
                    // once per change of selection.
                    DateSlot slot = adapter.dateSlots.get(position);
                    // The selection moves before the null check below, so it changes even when the
                    // slot entry is null.
                    adapter.selectedPosition = position; //set position here
                    // notifyDataSetChanged rebinds every cell, so both the old and the new
                    // selection redraw.
                    adapter.notifyDataSetChanged();

                    // A null slot skips only the callback, not the change of selection.
                    if (slot != null) {
                        BookingCounters counters = new BookingCounters();
                        counters.createdAt = date;
                        // pageCount carries the slot's minimum party size and pageIndex its
                        // maximum, e.g. a 2-to-8 slot gives pageCount 2 and pageIndex 8.
                        counters.pageCount = slot.getMinPartySize();
                        counters.pageIndex = slot.getMaxPartySize();
                        adapter.callback.onResult(counters);
                    }
                }
            }
        }
    }
}
