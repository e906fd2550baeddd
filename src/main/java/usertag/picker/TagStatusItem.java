package usertag.picker;

import androidx.databinding.BaseObservable;

/**
 * The single status row of the tag list: the adapter sets its message text, and it always reports
 * the loading view type.
 */
public class TagStatusItem extends BaseObservable implements TagListItem {

    public String message;

    @Override
    public int getType() {
        return UserTagAdapter.VIEW_TYPE_LOADING;
    }
}
