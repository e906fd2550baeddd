/*
 * Sets the height of the announcement card inside an AnnouncementViewHolder's item view, then asks
 * for a new layout. Mode 0 applies the holder's contractedHeight and mode 1 applies its
 * expandedHeight. Because this is a Runnable, the height field is read when run is called, not
 * when the object is built.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;

import app.alert.popup.AnnouncementViewHolder;

public final class AnnouncementCardHeightUpdater implements Runnable {
    /**
     * Selects collapse (0) or expand (1). Any other value makes run throw a NullPointerException,
     * since throw null does so.
     */
    public final int mode;
    /**
     * Must be an AnnouncementViewHolder, because each branch casts it.
     */
    public final Object target;

    public AnnouncementCardHeightUpdater(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                LinearLayout collapsingCard = (LinearLayout) ((AnnouncementViewHolder) target).itemView.findViewById(R.id.announcement_card);
                if (collapsingCard != null) {
                    // Setting the LayoutParams height alone does not resize the view; the
                    // requestLayout call below makes the new height take effect. If the card or
                    // its params are missing, the height is left unchanged.
                    ViewGroup.LayoutParams collapsingParams = collapsingCard.getLayoutParams();
                    if (collapsingParams != null) {
                        collapsingParams.height = ((AnnouncementViewHolder) target).contractedHeight;
                    }
                }
                // The card is looked up again by id. When it is null, no layout is requested.
                LinearLayout collapsedCard = (LinearLayout) ((AnnouncementViewHolder) target).itemView.findViewById(R.id.announcement_card);
                if (collapsedCard != null) {
                    collapsedCard.requestLayout();
                    return;
                }
                return;
            case 1:
                // Same steps as the collapse branch, but with the holder's expandedHeight.
                LinearLayout expandingCard = (LinearLayout) ((AnnouncementViewHolder) target).itemView.findViewById(R.id.announcement_card);
                if (expandingCard != null) {
                    ViewGroup.LayoutParams expandingParams = expandingCard.getLayoutParams();
                    if (expandingParams != null) {
                        expandingParams.height = ((AnnouncementViewHolder) target).expandedHeight;
                    }
                }
                LinearLayout expandedCard = (LinearLayout) ((AnnouncementViewHolder) target).itemView.findViewById(R.id.announcement_card);
                if (expandedCard != null) {
                    expandedCard.requestLayout();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
