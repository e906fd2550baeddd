/*
 * Backs one user row in the tag picker. setItem stores the row's RvUserTag and refreshes the
 * binding, and a click passes that tag to the listener.
 */
package usertag.picker;

import com.zomato.library.garsario.reviews.writereview.tag.RvUserTag;

import ui.rv.snap.BaseViewModel;

public class UserTagViewModel extends BaseViewModel {

    public UserTagAdapter.TagSelectListener listener;
    public RvUserTag tag;

    public UserTagViewModel(UserTagAdapter.TagSelectListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings({"unused"})
    public void onItemClicked() {
        // Before setItem has run, the tag passed on is null.
        if (listener != null) {
            listener.onTagSelected(tag);
        }
    }

    @Override
    public void setItem(Object o) {
        tag = (RvUserTag) o;
        notifyChange();
    }
}
