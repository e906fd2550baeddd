/*
 * Wraps a NitroOverlay view as a full-width list row for FeedNitroOverlayData. The create factory
 * builds the overlay in code and connects its click callback only when the given listener supports
 * it.
 */
package app.client.main.user.profile.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.rv.snap.BaseViewHolder;
import app.list.item.LegacyItem;
import com.application.zomato.user.profile.model.FeedNitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;

public class NitroOverlayViewHolder extends BaseViewHolder<FeedNitroOverlayData, NitroOverlay<FeedNitroOverlayData>> {

    public NitroOverlayViewHolder(NitroOverlay<FeedNitroOverlayData> view) {
        super(view, view);
        // Width matches the parent and height wraps the content, because the overlay is built in
        // code and has no inflated layout params.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
    }

    public static NitroOverlayViewHolder create(ViewGroup parent, LegacyItem listener) {
        NitroOverlay<FeedNitroOverlayData> nitroOverlay = new NitroOverlay<>(parent.getContext(), 2);
        // A listener that doesn't implement the overlay click interface leaves the overlay with no
        // click handler.
        if (listener instanceof NitroOverlay.OverlayClickInterface) {
            nitroOverlay.setOverlayClickInterface((NitroOverlay.OverlayClickInterface) listener);
        }
        return new NitroOverlayViewHolder(nitroOverlay);
    }
}
