/*
 * Holds a header section and a favorite toggle found in one list item. The header is wrapped in
 * its own HeaderViewHolder, built from the header_container child view.
 */
package app.order.summary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.caption.header.HeaderViewHolder;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZUKToggleButton;

/**
 * Header and favorite button view holder.
 */
public class FavoriteViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder headerContainer;
    public ZUKToggleButton favoriteToggle;

    /**
     * View holder constructor.
     *
     * @param itemView - item view
     */
    public FavoriteViewHolder(View itemView) {
        super(itemView);
        // Built once per item view, so the same header holder is reused when the row is recycled.
        headerContainer = new HeaderViewHolder(itemView.findViewById(R.id.header_container));
        favoriteToggle = itemView.findViewById(R.id.toggle_button_favorite);
    }
}
