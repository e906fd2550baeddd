/*
 * Binding model for a location row: setItem stores the LocationItemData and notifies all bindings,
 * while clickListener is set by no code here and stays null until assigned directly.
 */
package app.location.search.items;

import android.view.View;

import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData;

import ui.rv.snap.BaseViewModel;

public class LocationItemViewModel extends BaseViewModel {
    public View.OnClickListener clickListener;
    public LocationItemData locationItem;

    @Override // ui.rv.snap.BaseViewModel
    public void setItem(Object obj) {
        this.locationItem = (LocationItemData) obj;
        notifyChange();
    }
}
