/*
 * Creates row view holders for one menu section list. View type 117 gives a dish row, 118 gives a
 * section header, and each holder gets a fresh view model that is set on its data binding. Items
 * arrive as CustomRestaurantData through updateItems, which setup in MenuSectionViewModel calls.
 */
package f.c.a.g.dailytextmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import ui.rv.snap.BaseViewHolder;
import app.list.item.GenericItemAdapter;
import app.binding.DailyMenuSectionBinding;
import app.binding.SectionHeaderBinding;
import restaurant.reviews.DailyMenuSectionViewModel;
import restaurant.reviews.MenuSectionHeaderViewModel;
import app.restaurant.menu.viewholder.DailyMenuSectionViewHolder;
import app.restaurant.menu.viewholder.MenuSectionHeaderViewHolder;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;

public class MenuViewHolderFactory extends GenericItemAdapter<CustomRestaurantData> {
    /**
     * Any view type other than 117 or 118 returns null. Each branch inflates its layout without
     * attaching it to the parent, binds the view, sets the view model on the binding, and then
     * passes view, binding and view model together to the holder.
     */
    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        if (i == 117) {
            DailyMenuSectionViewModel dailyMenuSectionViewModel = new DailyMenuSectionViewModel();
            int i2 = DailyMenuSectionViewHolder.viewType;
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_daily_menu_section, viewGroup, false);
            int layoutId = R.layout.item_daily_menu_section;
            DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
            DailyMenuSectionBinding dailyMenuSectionBinding = (DailyMenuSectionBinding) DataBindingUtil.bind(view, defaultComponent);
            dailyMenuSectionBinding.setItem(dailyMenuSectionViewModel);
            return new DailyMenuSectionViewHolder(view, dailyMenuSectionBinding, dailyMenuSectionViewModel);
        } else if (i != 118) {
            return null;
        } else {
            MenuSectionHeaderViewModel menuSectionHeaderViewModel = new MenuSectionHeaderViewModel();
            int i3 = MenuSectionHeaderViewHolder.viewType;
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_res_menu_section_header, viewGroup, false);
            int layoutId = R.layout.item_res_menu_section_header;
            DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
            SectionHeaderBinding headerBinding = (SectionHeaderBinding) DataBindingUtil.bind(view, defaultComponent);
            headerBinding.setViewModel(menuSectionHeaderViewModel);
            return new MenuSectionHeaderViewHolder(view, headerBinding, menuSectionHeaderViewModel);
        }
    }
}
