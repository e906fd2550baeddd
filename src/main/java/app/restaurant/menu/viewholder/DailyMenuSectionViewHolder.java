/*
 * Holds a daily menu section row, taking its root view, binding and view model ready-made from the
 * caller.
 */
package app.restaurant.menu.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData;

import restaurant.reviews.DailyMenuSectionViewModel;
import ui.rv.snap.BaseViewHolder;

public class DailyMenuSectionViewHolder extends BaseViewHolder<DailyMenuSectionData, DailyMenuSectionViewModel> {
    /**
     * Zero, the same value the collection and section header holders declare.
     */
    public static final int viewType = 0;


    public DailyMenuSectionViewHolder(View root, ViewDataBinding binding, DailyMenuSectionViewModel viewModel) {
        super(root, binding, viewModel);
    }
}
