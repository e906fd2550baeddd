/*
 * Binding model for the error row: setItem stores the item as ErrorItemData and notifies just one
 * bound property instead of all of them.
 */
package app.location.search.items;

import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData;

import ui.rv.snap.BaseViewModel;

public class ErrorItemViewModel extends BaseViewModel {
    public ErrorItemData errorItem;

    @Override // ui.rv.snap.BaseViewModel
    public void setItem(Object obj) {
        this.errorItem = (ErrorItemData) obj;
        // data-binding field id
        notifyPropertyChanged(151);
    }
}
