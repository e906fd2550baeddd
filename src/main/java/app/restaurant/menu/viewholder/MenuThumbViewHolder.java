/*
 * Pairs a menu thumbnail binding with its view model; MenuThumbAdapter builds both and binds the
 * model before constructing this.
 */
package app.restaurant.menu.viewholder;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData;

import restaurant.reviews.MenuThumbViewModel;
import ui.rv.snap.BaseViewHolder;

public class MenuThumbViewHolder extends BaseViewHolder<MenuThumbData, MenuThumbViewModel> {
    public MenuThumbViewHolder(ViewDataBinding binding, MenuThumbViewModel menuThumbViewModel) {
        super(binding, menuThumbViewModel);
    }
}
