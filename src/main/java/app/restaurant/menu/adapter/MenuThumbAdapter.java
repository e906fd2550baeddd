/*
 * Builds view holders for menu thumbnail items in a generic list of restaurant data, handing one
 * selection callback to every thumbnail view model it creates.
 */
package app.restaurant.menu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;

import app.binding.ItemResMenuThumbBinding;
import app.restaurant.menu.viewholder.MenuThumbViewHolder;
import restaurant.reviews.MenuThumbViewModel;
import ui.rv.snap.BaseViewHolder;
import app.list.item.GenericItemAdapter;

public class MenuThumbAdapter extends GenericItemAdapter<CustomRestaurantData> {

    /**
     * Read each time a holder is created, so replacing it later affects only holders created
     * afterwards.
     */
    public SelectionCallback callback;

    public interface SelectionCallback
    {
        public void onSelectionChanged(String[] selected, int totalCount, String[] subcats);
    }

    public MenuThumbAdapter(SelectionCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only view type 104 gets a holder; any other type leaves this null and returns it.
        MenuThumbViewHolder viewHolder = null;
        // view type of the menu thumbnail item
        if (viewType == 104) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_menu_thumb, parent, false);
            MenuThumbViewModel viewModel = new MenuThumbViewModel(callback);
            // The view model is set on the binding before the holder wraps both, so the layout's
            // expressions can read it from the start.
            ItemResMenuThumbBinding binding = ItemResMenuThumbBinding.bind(view);
            binding.setViewModel(viewModel);
            viewHolder = new MenuThumbViewHolder(binding, viewModel);
        }
        return viewHolder;
    }
}
