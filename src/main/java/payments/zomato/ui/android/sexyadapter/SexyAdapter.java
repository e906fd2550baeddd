/*
 * Base RecyclerView adapter that holds one list of CustomRecyclerViewData rows. The viewType field
 * of each row goes to RecyclerView through getItemViewType, and RecyclerView then passes it to
 * onCreateViewHolder, which hands it to the subclass's createItemViewHolder. Attach and detach
 * events drive impression tracking and the primary and secondary actions of DialogActionCallback
 * holders.
 */
package payments.zomato.ui.android.sexyadapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import payments.dialog.callback.DialogActionCallback;
import app.ui.rv.data.ImpressionTrackable;

public abstract class SexyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CustomRecyclerViewData> items;

    // Unused Context
    @Deprecated
    public SexyAdapter(Context context) {
        items = new ArrayList<CustomRecyclerViewData>() {};
    }

    public SexyAdapter() {
        items = new ArrayList<>(1);
    }

    /**
     * Copies the given rows into the adapter's own list rather than keeping the caller's list, so
     * later changes to that list are not seen until setItems is called again; then redraws every
     * row.
     */
    public <T extends CustomRecyclerViewData> void setItems(List<T> items) {
        if(this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Skips holders whose position is NO_POSITION or past the end, e.g. position 3 when only 3
        // rows remain after a removal, so items.get cannot go out of range.
        if(holder.getAdapterPosition() < items.size() && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

            CustomRecyclerViewData recyclerViewData = items.get(holder.getAdapterPosition());

            // Only rows that implement ImpressionTrackable and answer true to shouldTrack report
            // an impression, with the current adapter position.
            if (recyclerViewData instanceof ImpressionTrackable) {
                ImpressionTrackable impressionCallback = (ImpressionTrackable) recyclerViewData;
                if (impressionCallback.shouldTrack()) {
                    impressionCallback.trackImpression(holder.getAdapterPosition());
                }
            }

            // Primary Action Callback
            if (holder instanceof DialogActionCallback) {
                ((DialogActionCallback) holder).onPrimaryAction();
            }
        }
    }

    /**
     * Unlike attach, this runs with no position check, so every detached DialogActionCallback
     * holder gets onSecondaryAction.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        // Secondary Action Callback
        if (holder instanceof DialogActionCallback) {
            ((DialogActionCallback) holder).onSecondaryAction();
        }
    }
}
