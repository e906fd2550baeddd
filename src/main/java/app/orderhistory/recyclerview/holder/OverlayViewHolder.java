/*
 * Wraps a NitroOverlay as a RecyclerView row and keeps it in a typed field so callers need not
 * cast itemView; the overlay click listener stays null until a caller sets it.
 */
package app.orderhistory.recyclerview.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.overlay.NitroOverlay;

import app.feedback.api.ClickListener;

public class OverlayViewHolder extends RecyclerView.ViewHolder {
    public ClickListener overlay;
    public NitroOverlay nitroOverlay;

    public OverlayViewHolder(NitroOverlay nitroOverlay) {
        super(nitroOverlay);
        this.nitroOverlay = nitroOverlay;
    }
}
