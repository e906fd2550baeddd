/*
 * Builds the cells of the media picker grid from the view type: 0 is a tappable camera tile, 1 a
 * bound photo cell, 3 an empty bottom spacer, and any other type yields null. Cell sizes come from
 * itemHeight and the two padding fields. The camera tile reaches back into this adapter's listener
 * through CameraButtonListener when it is clicked.
 */
package app.media.gallery.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.R;
import com.zomato.ui.android.utils.ViewUtils;

import com.zomato.library.garsario.photos.photos.model.Photo;

import app.list.item.GenericItemAdapter;
import app.media.gallery.model.MediaItem;
import app.mediapicker.select.MediaPhotoItemViewModel;
import app.photo.binding.IconItemBindingBase;
import app.utils.ResourceHelper;
import ui.rv.snap.BaseViewHolder;

public class GridAdapter extends GenericItemAdapter<MediaItem> {
    public interface GridListener {
        /** A media cell was tapped. */
        void onClick(Photo photo);
    }

    public GridListener listener;
    /**
     * Height in pixels of each cell, read when a holder is created; it starts at 0, so it must be
     * set before the grid lays out.
     */
    public int itemHeight;
    public int dividerSpacing;
    public int sidePadding;

    public GridAdapter() {
        dividerSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.grid_divider);
        sidePadding = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Camera tile
            View itemView = new View(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemHeight));
            itemView.setOnClickListener(new CameraButtonListener(this));
            // The holder carries no binding or view model, because the tile only reacts to clicks.
            return new BaseViewHolder(itemView, null, null);
        } else if (viewType == 1) {
            int layoutId = R.layout.item_select_media;
            View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // The cell is sidePadding taller than itemHeight, and the matching bottom padding
            // added on bind leaves itemHeight for content, e.g. 300 + 48 = 348 tall with 48 of
            // padding.
            inflate.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemHeight + sidePadding));

            IconItemBindingBase iconItemBindingBase = (IconItemBindingBase) DataBindingUtil.bind(inflate);
            Drawable drawable = ViewUtils.createRoundedDrawable(ResourceHelper.getColor(R.color.sushi_green_500), iconItemBindingBase.iconView.getWidth() / 2, 0, 0);
            iconItemBindingBase.iconView.setBackground(drawable);

            MediaPhotoItemViewModel viewModel = new MediaPhotoItemViewModel();
            // The listener is copied when the cell is created, so a later change reaches only
            // cells created afterwards.
            viewModel.listener = listener;
            iconItemBindingBase.setModel(viewModel);
            return new BaseViewHolder(inflate, iconItemBindingBase, viewModel);
        } else if (viewType == 3) {
            View itemView = new View(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space)));
            return new BaseViewHolder(itemView, null, null);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
        // Only photo cells get divider padding on both sides and sidePadding at the bottom; the
        // camera tile and the spacer keep none.
        if (holder.getItemViewType() == 1)
            holder.itemView.setPadding(dividerSpacing, 0, dividerSpacing, sidePadding);
    }
}
