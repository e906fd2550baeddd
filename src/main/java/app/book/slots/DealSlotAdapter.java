/*
 * Shows the deal time slots of a single PartySlot as grid tiles with the time and, for blocked
 * times, a status or full label. Each bind resets the tile to the unselected look and sets the
 * deal dot. It then sorts the slot into opening/closing, full/unavailable or bookable, and greys
 * tiles that lack the active deal key. Both outcomes go to a DealSlotClickListener, and the
 * selected state is painted last. selectedPosition is shared with that listener, and callback is
 * what the listener turns to for unavailable-slot dialogs.
 */
package app.book.slots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.book.R;
import com.zomato.android.book.models.PartySlot;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import app.callbacks.DialogCallback;
import app.utils.ResourceHelper;

public class DealSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null with a non-null deal slot list, since getItemCount and binding read it
     * without checks.
     */
    public PartySlot       slotGroup;
    public String          dealKey;
    public DialogCallback listener;
    /**
     * When a tapped slot is unavailable and this is non-null, DealSlotClickListener casts it to
     * CheckAvailabilityHolder, so any other implementation fails there with a ClassCastException.
     */
    public DealCallback callback;
    // -1 means no slot is selected
    public int selectedPosition = -1;

    public DealSlotAdapter(final PartySlot partySlot, final String dealKey, final DialogCallback listener, final DealCallback callback){
        this.slotGroup = partySlot;
        this.dealKey = dealKey;
        this.listener = listener;
        this.callback = callback;
    }

    public class DealViewHolder extends RecyclerView.ViewHolder {
        public NitroTextView timeText;
        public NitroTextView fullText;
        public NitroTextView statusText;
        public IconFont      dealDot;

        public DealViewHolder(View itemView) {
            super(itemView);
            timeText = (NitroTextView) itemView.findViewById(R.id.tv_timeslot);
            fullText = (NitroTextView) itemView.findViewById(R.id.tv_res_full);
            dealDot = (IconFont) itemView.findViewById(R.id.icon_deal_dot);
            statusText = (NitroTextView) itemView.findViewById(R.id.tv_res_status_1);
        }
    }

    // Greys out the item and hides the deal dot; always returns true
    public final boolean styleUnavailable(final DealViewHolder holder) {
        holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
        holder.timeText.setTextColor(ResourceHelper.getColor3(R.color.color_text_grey));
        holder.dealDot.setVisibility(View.GONE);
        return true;
    }

    public DealViewHolder createHolder(final ViewGroup parent) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeslot_grid_item_deals, parent, false);
        return new DealViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return slotGroup.getDealSlotList().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final DealViewHolder holder = ((DealViewHolder) viewHolder);
        // Background and time colour are reset on each bind because a recycled tile may still
        // carry selected or greyed styling.
        holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
        holder.timeText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_black));
        final DealSlot slot = slotGroup.getDealSlotList().get(position);
        holder.timeText.setText(slot.getDisplayTime());

        if (slot.getDealKeys() == null || slot.getDealKeys().isEmpty()) {
            holder.dealDot.setVisibility(View.GONE);
        } else {
            holder.dealDot.setVisibility(View.VISIBLE);
        }

        boolean removeClickListener = false;
        boolean unavailable = false;

        if (!slot.isSlotAvailable()) {
            // Opening and closing times are checked before full ones, so a slot flagged both ways
            // shows the status line, not the full label.
            if (slot.isSlotClosingTime() || slot.isSlotOpeningTime()) {
                holder.fullText.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(slot.getDisplaySubText());
                styleUnavailable(holder);
                unavailable = true;
            } else if (slot.isSlotFull() || slot.isSlotUnavailable()) {
                holder.fullText.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.fullText.setText(slot.getDisplaySubText());
                styleUnavailable(holder);
                unavailable = true;
            } else {
                holder.fullText.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
            }
        } else {
            holder.fullText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
        }

        //TO TACKLE CASES WHERE SOME SLOTS MAY NOT BE AVAILABLE FOR CERTAIN DEALS
        if (dealKey != null && !dealKey.isEmpty()) {
            // A deal key the slot doesn't offer greys it; the returned true makes the click
            // listener show the deal-not-applicable dialog.
            if (slot.getDealKeys() == null || !slot.getDealKeys().contains(dealKey)) {
                removeClickListener = styleUnavailable(holder);
            } else {
                removeClickListener = false;
                holder.dealDot.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new DealSlotClickListener(this, unavailable, slot, removeClickListener, holder, position));

        // Painted last so the selected look overrides any grey styling above; the full label is
        // hidden, but a status line stays visible.
        if (selectedPosition != -1 && position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            holder.timeText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_white));
            holder.fullText.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent);
    }

    /**
     * Declares no methods; it only types the callback field.
     */
    public interface DealCallback {
    }
}
