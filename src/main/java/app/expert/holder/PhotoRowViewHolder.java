/*
 * Holder for a photo row that passes its binding and PhotoRowViewModel unchanged to
 * BaseViewHolder.
 */
package app.expert.holder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.expertDetail.model.ZPhotoRowData;

import app.expert.viewmodel.PhotoRowViewModel;
import ui.rv.snap.BaseViewHolder;

public class PhotoRowViewHolder extends BaseViewHolder<ZPhotoRowData, PhotoRowViewModel> {
    public static final int viewType;

    static {
        // Set to 0 here; the expert feed factory picks this holder by view type 505, not by this
        // field.
        viewType = 0;
    }

    public PhotoRowViewHolder(ViewDataBinding viewDataBinding, PhotoRowViewModel photoRowViewModel) {
        super(viewDataBinding, photoRowViewModel);
    }
}
