/*
 * Bindable holder for one daily menu section: the data constructor and setItem both store the
 * section and call notifyChange so bound views refresh.
 */
package restaurant.reviews;

import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData;

import ui.rv.snap.BaseViewModel;

public class DailyMenuSectionViewModel extends BaseViewModel<Object> {

    public DailyMenuSectionData sectionData;

    public DailyMenuSectionViewModel() {
    }

    public DailyMenuSectionViewModel(DailyMenuSectionData data) {
        this.sectionData = data;
        notifyChange();
    }

    @Override
    public void setItem(Object data) {
        // Any object that is not DailyMenuSectionData throws ClassCastException here; null passes
        // through.
        sectionData = (DailyMenuSectionData) data;
        notifyChange();
    }
}
