/*
 * Lists party sizes as tiles, followed by one extra N+ tile for groups larger than the last slot.
 * Each regular tile gets selected or plain styling, its size and a deal dot. It also gets a full
 * label when its status is 0, grey styling when a set deal key is missing from it, and a
 * PartySlotClickListener carrying those flags. The extra tile instead gets a
 * CallDialogClickListener, whose dialog passes bookingData to selectionListener on its positive
 * button through ReservationDialogListener. selectedPosition is shared with
 * PartySlotClickListener.
 */
package app.book.slots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.book.R;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.models.PartySlot;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.callbacks.DialogCallback;
import app.utils.ResourceHelper;

import java.util.ArrayList;

public class PartySlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null: getItemCount calls isEmpty on it directly.
     */
    public ArrayList<PartySlot>  slots;
    public String               dealKey;
    /**
     * Its phone list decides whether the large-party dialog offers Call or OK, and it is what
     * selectionListener receives.
     */
    public BookingItemModelData bookingData;
    public DialogCallback       listener;
    // -1 means no party size is selected
    public int selectedPosition = -1;
    public PartySelectionListener selectionListener;

    public PartySlotAdapter(final ArrayList<PartySlot> slots, final String dealKey, final BookingItemModelData bookingData, final DialogCallback listener, final PartySelectionListener selectionListener) {
        this.slots = slots;
        this.dealKey = dealKey;
        this.bookingData = bookingData;
        this.listener = listener;
        this.selectionListener = selectionListener;
    }

    public class PartyViewHolder extends RecyclerView.ViewHolder {
        public NitroTextView guestNumberText;
        public NitroTextView       fullText;
        public IconFont            dealDot;

        public PartyViewHolder(View itemView) {
            super(itemView);
            guestNumberText = (NitroTextView) itemView.findViewById(R.id.tv_guest_number);
            dealDot = (IconFont) itemView.findViewById(R.id.icon_deal_dot);
            fullText = (NitroTextView) itemView.findViewById(R.id.tv_res_full);
        }
    }

    // Greys out the item and hides the deal dot; always returns true
    public final boolean styleUnavailable(final PartyViewHolder holder) {
        holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
        holder.guestNumberText.setTextColor(ResourceHelper.getColor3(R.color.color_text_grey));
        holder.dealDot.setVisibility(View.GONE);
        return true;
    }

    public PartyViewHolder createHolder(final ViewGroup parent) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_no_item, parent, false);
        return new PartyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // one extra item for parties larger than the last slot
        return slots.isEmpty() ? 0 : slots.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final PartyViewHolder holder = ((PartyViewHolder) viewHolder);

        // The position just past the list is the extra tile; it exists only when the list is
        // non-empty, so position - 1 is valid.
        if (position == slots.size()) {
            // Uses the last slot's size, not the largest: if the last slot is for 8 guests, the
            // tile reads 9+.
            final int guestsPlus = slots.get(position - 1).getPartySize() + 1;
            holder.guestNumberText.setText(guestsPlus + "+");
            holder.dealDot.setVisibility(View.GONE);
            holder.fullText.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new CallDialogClickListener(this, holder));
            holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            holder.guestNumberText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_black));
            // Returning early skips selection styling, so this tile never shows as selected.
            return;
        }

        if (selectedPosition != -1 && position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            holder.guestNumberText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_white));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            holder.guestNumberText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_black));
        }

        final PartySlot slot = slots.get(position);
        holder.guestNumberText.setText(String.valueOf(slot.getPartySize()));

        if (slot.getDealKeys() == null || slot.getDealKeys().isEmpty()) {
            holder.dealDot.setVisibility(View.GONE);
        } else {
            holder.dealDot.setVisibility(View.VISIBLE);
        }

        boolean removeClickListener = false;
        boolean unavailable = false;
        // Status 0 marks the size as full; PartySlotClickListener ignores taps on such tiles
        // without any dialog.
        if (slot.getStatus() == 0) {
            holder.fullText.setVisibility(View.VISIBLE);
            styleUnavailable(holder);
            unavailable = true;
        } else {
            holder.fullText.setVisibility(View.GONE);
        }

        //TO TACKLE CASES WHERE SOME DEALS MAY NOT BE AVAILABLE FOR CERTAIN GROUPS

        if (dealKey != null && !dealKey.isEmpty()) {
            // A slot without the key is greyed and flagged for the deal-not-applicable dialog; a
            // matching one hides its dot, so with a key set no tile shows the dot.
            if (slot.getDealKeys() == null || !slot.getDealKeys().contains(dealKey)) {
                removeClickListener = styleUnavailable(holder);
            } else {
                removeClickListener = false;
                holder.dealDot.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new PartySlotClickListener(this, unavailable, removeClickListener, holder, position, slot));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent);
    }

    /**
     * Called by ReservationDialogListener with the adapter's bookingData when the large-party
     * dialog's positive button is pressed.
     */
    public interface PartySelectionListener {
        void onPartySelected(final BookingItemModelData itemModelData);
    }
}
