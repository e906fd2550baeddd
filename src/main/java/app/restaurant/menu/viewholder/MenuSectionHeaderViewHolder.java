/*
 * Holds a menu section header row, receiving its root view, header binding and view model from the
 * caller instead of inflating them.
 */
package app.restaurant.menu.viewholder;

import android.view.View;

import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData;

import app.binding.SectionHeaderBinding;
import restaurant.reviews.MenuSectionHeaderViewModel;
import ui.rv.snap.BaseViewHolder;

public class MenuSectionHeaderViewHolder extends BaseViewHolder<MenuSectionHeaderData, MenuSectionHeaderViewModel> {
    public static final int viewType = 0;


    public MenuSectionHeaderViewHolder(View root, SectionHeaderBinding binding, MenuSectionHeaderViewModel viewModel) {
        super(root, binding, viewModel);
    }
}
