/*
 * Feeds the user tag picker list with two kinds of rows: a status row showing a message, and user
 * rows that report taps to the TagSelectListener. createItemViewHolder inflates and binds the
 * layout for each view type. setStatus swaps the list contents for the one shared status item.
 */
package usertag.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.list.item.GenericItemAdapter;
import app.photo.binding.AbstractRoundedImageBinding;
import app.photo.binding.ModelBindingBase;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import com.zomato.library.garsario.R;
import com.zomato.library.garsario.model.UserTag;

import ui.rv.snap.BaseViewHolder;

public class UserTagAdapter extends GenericItemAdapter<TagListItem> {
    static final int VIEW_TYPE_LOADING = 1;
    static final int VIEW_TYPE_ITEM = 0;
    public TagSelectListener listener;
    /**
     * One status item is reused for every status, so changing its message also updates a status
     * row already on screen.
     */
    public TagStatusItem statusItem;

    public UserTagAdapter(TagSelectListener listener) {
        this.listener = listener;
        statusItem = new TagStatusItem();
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                ModelBindingBase binding = DataBindingUtil.bind(view);
                TagStatusViewModel vm = new TagStatusViewModel();
                binding.setModel(vm);
                return new BaseViewHolder<>(view, binding, vm);
            case VIEW_TYPE_ITEM:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_user, parent, false);
                AbstractRoundedImageBinding binding1 = DataBindingUtil.bind(view1);
                // Each user row's view model gets the adapter's listener, so taps reach it.
                UserTagViewModel model = new UserTagViewModel(listener);
                binding1.setTagItem(model);
                return new BaseViewHolder<>(view1, binding1, model);
            default:
                // Any other view type gets no holder.
                return null;
        }
    }

    public void setStatus(int type) {
        // A type outside the three known codes leaves the message null.
        String message = null;
        switch (type) {
            case UserTagSearchPresenter.UserTagSearchView.TYPE_FETCHING_IN_PROGRESS:
                message = ResourceHelper.getString2(R.string.fetching_tags);
                break;
            case UserTagSearchPresenter.UserTagSearchView.TYPE_ERROR_OCCURRED:
                message = ResourceHelper.getString2(R.string.error_fetching_tags);
                break;
            case UserTagSearchPresenter.UserTagSearchView.TYPE_NOTHING_FOUND:
                message = ResourceHelper.getString2(R.string.no_users_found);
        }
        statusItem.message = message;
        statusItem.notifyPropertyChanged(740);
        //Do not clear items if first elem is a status item.
        if (CollectionUtils.isNullOrEmpty(items) || ((TagListItem) items.get(0)).getType() != VIEW_TYPE_LOADING) {
            items.clear();
            items.add(statusItem);
            notifyDataSetChanged();
        }
    }

    public interface TagSelectListener {
        void onTagSelected(UserTag item);
    }
}
