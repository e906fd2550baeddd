/*
 * Binds a TextItemModel to a list view model and notifies bound observers when a new item is set.
 */
package app.ui.text.view;

import app.ui.text.model.TextItemModel;
import ui.rv.snap.BaseViewModel;

public class TextItemViewModel extends BaseViewModel {
    public TextItemModel item;

    @Override
    public void setItem(Object obj) {
        // The cast throws ClassCastException for any object that is not a TextItemModel;
        // notification happens only after a successful assignment.
        this.item = (TextItemModel) obj;
        notifyPropertyChanged(151);
    }
}
