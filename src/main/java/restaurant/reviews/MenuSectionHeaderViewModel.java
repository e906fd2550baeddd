/*
 * Bindable holder for a menu section header, filled only through setItem, which casts to
 * MenuSectionHeaderData and calls notifyChange.
 */
package restaurant.reviews;

import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData;

import ui.rv.snap.BaseViewModel;

public class MenuSectionHeaderViewModel extends BaseViewModel<Object> {

    public MenuSectionHeaderData sectionHeaderData;

    @Override
    public void setItem(Object data) {
        sectionHeaderData = (MenuSectionHeaderData) data;
        notifyChange();
    }
}
