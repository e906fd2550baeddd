/*
 * Binding model for the current-location row: the constructor fixes the click listener, and each
 * setItem stores the item as CurrentLocationItemData and calls notifyChange so all bound
 * properties update.
 */
package app.location.search.items;

import android.view.View;

import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemData;

import ui.rv.snap.BaseViewModel;

public class CurrentLocationItemViewModel extends BaseViewModel {
    public View.OnClickListener clickListener;
    public CurrentLocationItemData currentLocationItem;

    public CurrentLocationItemViewModel(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override // ui.rv.snap.BaseViewModel
    public void setItem(Object obj) {
        this.currentLocationItem = (CurrentLocationItemData) obj;
        notifyChange();
    }
}
