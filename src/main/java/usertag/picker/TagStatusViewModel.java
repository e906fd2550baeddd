/*
 * Binds a TagStatusItem to the status row. setItem casts its argument and notifies bound views of
 * the change.
 */
package usertag.picker;

import ui.rv.snap.BaseViewModel;

public class TagStatusViewModel extends BaseViewModel {

    @SuppressWarnings({"unused"})
    public TagStatusItem item;

    @Override
    public void setItem(Object o) {
        item = (TagStatusItem) o;
        notifyChange();
    }
}
