/*
 * Builds the rows of the selected-media list by view type: 1 is a caption editor row, 4 a page
 * header, 3 an empty bottom spacer, and anything else yields null. Caption rows take the adapter's
 * selectable flag when they are created. Each caption row also gets a callback tied both to this
 * adapter and to its own holder.
 */
package app.media.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zomato.library.mediakit.R;

import app.ui.binding2.PageHeaderBinding;
import app.list.item.GenericItemAdapter;
import app.media.gallery.model.MediaItem;
import app.mediapicker.select.PhotoCaptionViewModel;
import app.photo.binding.EditTextBindingBase;
import app.utils.ResourceHelper;
import ui.pageheader.PageHeaderViewModel;
import ui.rv.snap.BaseViewHolder;

public class SelectedMediaAdapter extends GenericItemAdapter<MediaItem> {

    public interface SelectedMediaListener {
    }

    public interface SelectionCallback {
    }

    public SelectedMediaListener listener;
    /**
     * Passed into each caption view model on creation, so a change affects only rows created
     * afterwards.
     */
    public boolean selectable;

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            View itemView = new View(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space)));
            return new BaseViewHolder(itemView, null, null);
        } else if (viewType == 1) {
            int layoutId = R.layout.item_selected_media;
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            EditTextBindingBase editTextBindingBase = (EditTextBindingBase) DataBindingUtil.bind(itemView);
            PhotoCaptionViewModel viewModel = new PhotoCaptionViewModel(selectable);
            editTextBindingBase.setModel(viewModel);
            BaseViewHolder viewHolder = new BaseViewHolder(itemView, editTextBindingBase, viewModel);
            // Assigned after the holder exists because the callback needs that holder; the model
            // is already bound to the view by then.
            viewModel.captionEditor = new SelectionCallbackImpl(this, viewHolder);
            return viewHolder;
        } else if(viewType == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_header_layout, parent, false);
            PageHeaderBinding pageHeaderBinding = PageHeaderBinding.bindView(itemView);
            PageHeaderViewModel pageHeaderViewModel = new PageHeaderViewModel();
            pageHeaderBinding.setHeaderData(pageHeaderViewModel);
            BaseViewHolder viewHolder = new BaseViewHolder(itemView, pageHeaderBinding, pageHeaderViewModel);
            return viewHolder;
        } else {
            return null;
        }
    }
}
