/*
 * Shows a strip of filter thumbnails with one selected item. A tap moves selectedPosition, redraws
 * the old and new cells, and passes the tapped thumbnail's filter info to the listener. Binding
 * then marks the selected cell with a visible bottom line and a different text color, and sizes
 * every image as a square.
 */
package app.media.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.photos.imageFilters.modals.Thumbnail;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;

import app.utils.ResourceHelper;

public class ThumbnailAdapter extends SexyAdapter {

    public interface ThumbnailListener {

    }

    /**
     * Index of the highlighted thumbnail; it starts at 0, so the first item shows as selected
     * before any tap.
     */
    public int selectedPosition;
    public ThumbnailListener listener;
    public int sidePadding;
    public int thumbSize;

    public ThumbnailAdapter() {
        selectedPosition = 0;
        sidePadding = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding);
        // Fits four and a half thumbnails across the screen with five side gaps, e.g. (1080 - 5 *
        // 48) / 4.5 = 186 pixels after truncation.
        thumbSize = (int) ((ViewUtils.getScreenWidth() - sidePadding * 5) / 4.5);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_thumbnail_item, parent, false);
        final ThumbnailViewHolder holder = new ThumbnailViewHolder(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldSelectedPosition = selectedPosition;
                // The position is read at click time rather than captured at creation, because
                // holders are reused for other positions; NO_POSITION means the holder has none
                // right now, so the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The index changes even with no listener, but the redraw and the filter choice
                // below run only when a listener is set, and a tap on the already selected item
                // does nothing.
                selectedPosition = position;
                if (selectedPosition != oldSelectedPosition) {
                    if (listener != null) {
                        // Both cells are refreshed so the old one loses its highlight and the new
                        // one gains it.
                        notifyItemChanged(oldSelectedPosition);
                        notifyItemChanged(selectedPosition);
                        ((EditPhotoActivity.ThumbnailHandler) listener).chooseFilter(((Thumbnail) items.get(selectedPosition)).info);
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        Thumbnail thumbnail = (Thumbnail) getItems().get(position);
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) vh;
        viewHolder.thumbnail.setImageBitmap(thumbnail.bitmap);
        viewHolder.nameView.setText(thumbnail.caption);

        if (selectedPosition == position) {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
            viewHolder.nameView.setTextColorType(3);
        } else {
            viewHolder.nameView.setTextColorType(0);
            // INVISIBLE rather than GONE keeps the line's space, so a cell is the same height
            // whether or not it is selected.
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
        }

        // Only the first item gets a left margin; every item gets a right margin
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
        int leftMargin = 0, rightMargin = sidePadding;

        if (position == 0) {
            leftMargin = sidePadding;
            rightMargin = sidePadding;
        }
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;

        ViewGroup.LayoutParams imageViewLayoutParams = viewHolder.thumbnail.getLayoutParams();
        imageViewLayoutParams.width = imageViewLayoutParams.height = thumbSize;
    }


    /**
     * Holds the image, caption and selection line, which are looked up once for each inflated
     * cell.
     */
    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public NitroTextView nameView;
        public View bottomLine;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            nameView = (NitroTextView) itemView.findViewById(R.id.thumbnailName);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }
}
