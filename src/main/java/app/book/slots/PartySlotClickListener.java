/*
 * Handles a tap on a regular party-size tile: full sizes are ignored, sizes lacking the chosen
 * deal show a deal-not-applicable showcase dialog, and any other size becomes the adapter's
 * selection and is reported to its listener.
 */
package app.book.slots;

import android.app.Dialog;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.models.PartySlot;

import app.utils.ResourceHelper;

import dialog.listeners.ShowcaseDialog;
import dialog.listeners.ShowcaseParams;

public class PartySlotClickListener implements View.OnClickListener {
    public final boolean               unavailable;
    public final boolean               showUnavailableDialog;
    public final PartySlotAdapter.PartyViewHolder holder;
    public final int                   position;
    public final PartySlot             slot;
    public final PartySlotAdapter adapter;

    public PartySlotClickListener(final PartySlotAdapter adapter, final boolean unavailable, final boolean showUnavailableDialog, final PartySlotAdapter.PartyViewHolder holder, final int position, final PartySlot slot) {
        this.adapter = adapter;
        this.unavailable = unavailable;
        this.showUnavailableDialog = showUnavailableDialog;
        this.holder = holder;
        this.position = position;
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        // Full party sizes take no action at all, unlike unavailable deal slots, which open a
        // dialog.
        if (unavailable) {
            return;
        }

        if (showUnavailableDialog) {
            final ShowcaseParams params = new ShowcaseParams();
            params.title = "";
            params.message = ResourceHelper.getString2(R.string.deal_not_applicable);
            params.actionText = ResourceHelper.getString2(R.string.ok);
            params.textColor = ResourceHelper.getColor3(R.color.color_red);
            final Dialog dialog = ShowcaseDialog.createShowcaseDialog(holder.itemView.getContext(), null, params);
            // Shown only when the helper returns a dialog.
            if (dialog != null) {
                dialog.show();
            }
            return;
        }

        // A repeat tap on the selected tile is ignored; otherwise the tiles are rebound to move
        // the highlight, and onResult receives the PartySlot.
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            adapter.listener.onResult(slot);
        }

    }
}
