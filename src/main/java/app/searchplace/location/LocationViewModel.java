/*
 * View model for one location row that holds its data and click listener; setItem needs a
 * LocationRvData and then notifies the bound views.
 */
package app.searchplace.location;

import android.view.View;

import ui.rv.snap.BaseViewModel;

public class LocationViewModel extends BaseViewModel {

    public LocationRvData locationItem;
    public View.OnClickListener clickListener;

    public LocationViewModel() {
    }

    @Override
    public void setItem(Object item) {
        locationItem = (LocationRvData) item;
        notifyPropertyChanged(151);
    }
}
