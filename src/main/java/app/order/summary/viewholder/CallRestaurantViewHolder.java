package app.order.summary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZButton;

/**
 * View holder for button to call restaurant.
 */
public class CallRestaurantViewHolder extends RecyclerView.ViewHolder {

    public ZButton callRestaurantButton;

    /**
     * View holder constructor.
     *
     * @param itemView - item view
     */
    public CallRestaurantViewHolder(View itemView) {
        super(itemView);
        // The button is only looked up here; its click handling is attached by whoever binds this
        // holder.
        callRestaurantButton = itemView.findViewById(R.id.text_button_call_restaurant);
    }
}
