/*
 * Lists slot sessions as tiles showing each session's name, with the selected one highlighted.
 * Each bind attaches a SlotSessionClickListener that writes selectedPosition, rebinds the tiles
 * and reports the chosen SlotSession to listener.
 */
package app.book.slots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.book.R;
import com.zomato.android.book.models.SlotSession;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.callbacks.DialogCallback;
import app.utils.ResourceHelper;

import java.util.List;

public class SlotSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DialogCallback listener;
    /**
     * May be null, which shows no tiles; getItemCount handles it, so binding is never reached.
     */
    public final List<SlotSession> sessions;
    // -1 means no session is selected
    public int selectedPosition = -1;

    public SlotSessionAdapter(final List<SlotSession> slotSessions, final DialogCallback listener) {
        this.sessions = slotSessions;
        this.listener = listener;
    }

    public class SlotSessionViewHolder extends RecyclerView.ViewHolder {
        public final NitroTextView timeText;

        public SlotSessionViewHolder(final View itemView) {
            super(itemView);
            timeText = (NitroTextView) itemView.findViewById(R.id.tv_timeslot);
        }
    }

    public SlotSessionViewHolder createHolder(final ViewGroup parent) {
        // Reuses the deal time tile layout but looks up only its time text; the other views in it
        // are left untouched.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeslot_grid_item_deals, parent, false);
        return new SlotSessionViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return sessions == null ? 0 : sessions.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final SlotSessionViewHolder holder = ((SlotSessionViewHolder) viewHolder);
        // Both branches set background and colour, so a recycled tile never keeps the previous
        // highlight.
        if (selectedPosition != -1 && position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            holder.timeText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_white));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            holder.timeText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_black));
        }

        holder.timeText.setText(sessions.get(position).getSlotSessionName());
        // A new listener per bind captures the current position.
        holder.itemView.setOnClickListener(new SlotSessionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent);
    }
}
