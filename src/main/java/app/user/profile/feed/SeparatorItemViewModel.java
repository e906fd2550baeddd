/*
 * Holds the separator data of a feed divider row. setItem casts each item to that type and
 * refreshes the binding.
 */
package app.user.profile.feed;

import com.zomato.restaurantkit.newRestaurant.models.SeperatorData;
import ui.rv.snap.BaseViewModel;

public class SeparatorItemViewModel extends BaseViewModel {
    public SeperatorData separator;

    @Override
    public void setItem(Object obj) {
        this.separator = (SeperatorData) obj;
        notifyChange();
    }
}
