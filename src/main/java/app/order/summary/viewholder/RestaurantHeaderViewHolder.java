/*
 * Caches the restaurant name, address and header button views of one list item, so binding code
 * can set them without repeated lookups.
 */
package app.order.summary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.atom.ZButton;

/***
 * View holder for restaurant header.
 */
public class RestaurantHeaderViewHolder extends RecyclerView.ViewHolder {

    public NitroTextView nameText;
    public NitroTextView addressText;
    public ZButton headerButton;

    /**
     * View holder constructor.
     *
     * @param itemView - item view
     */
    public RestaurantHeaderViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.restaurant_name);
        addressText = itemView.findViewById(R.id.restaurant_address);
        // Each field is null if the layout lacks that id, since findViewById returns null then.
        headerButton = itemView.findViewById(R.id.restaurant_header_button);
    }
}
