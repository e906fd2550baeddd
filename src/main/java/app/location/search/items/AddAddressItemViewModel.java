/*
 * Binding model for the add-address row: it holds the click listener given at construction, and
 * setItem keeps nothing from the item, only casting it and calling refresh so every bound property
 * is read again.
 */
package app.location.search.items;

import android.view.View;

import com.library.zomato.ordering.location.search.recyclerview.data.AddAddressItemData;

import ui.rv.snap.BaseViewModel;

public class AddAddressItemViewModel extends BaseViewModel {
    public View.OnClickListener clickListener;

    public void refresh() {
        notifyChange();
    }

    public AddAddressItemViewModel(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override // ui.rv.snap.BaseViewModel
    public void setItem(Object obj) {
        AddAddressItemData addAddressItemData = (AddAddressItemData) obj;
        refresh();
    }
}
