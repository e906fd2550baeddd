/*
 * Wraps a NitroOverlay built in code as a RecyclerView item view and passes NitroOverlayData to it
 * on bind. Other items are ignored.
 */
package app.overlay2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

import app.library.ui.core.rv.snap.BaseRecyclerViewHolder;

public class OverlayViewHolder extends BaseRecyclerViewHolder {
    public NitroOverlay overlay;

    public OverlayViewHolder(Context context) {
        // Defaults to overlay type 3.
        this(context, 3);
    }

    public OverlayViewHolder(Context context, int overlayType) {
        super(new NitroOverlay(context, overlayType), null);
        // The cast holds because the superclass received this same NitroOverlay as its item view.
        overlay = (NitroOverlay) itemView;
        // The overlay spans the list width, while its height follows its content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        overlay.setLayoutParams(layoutParams);
    }

    @Override
    public void bind(Object item) {
        if (item != null && item instanceof NitroOverlayData) {
            setOverlayItem((NitroOverlayData)item);
        }
    }

    public void setOverlayItem(NitroOverlayData data) {
        if (overlay != null) {
            overlay.setItem(data);
        }
    }
}
