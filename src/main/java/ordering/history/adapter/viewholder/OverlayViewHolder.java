package ordering.history.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.overlay.NitroOverlay;

import app.ui.listeners.ClickListener;

/**
 * Holder of the order history's no-content row: the item view is the NitroOverlay itself. The
 * adapter keeps the refresh listener it handed to the overlay in refreshClickListener.
 */
public class OverlayViewHolder extends RecyclerView.ViewHolder {
    public final NitroOverlay nitroOverlay;
    public ClickListener refreshClickListener;

    public OverlayViewHolder(NitroOverlay nitroOverlay) {
        super(nitroOverlay);
        this.nitroOverlay = nitroOverlay;
    }
}
