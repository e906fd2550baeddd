/*
 * RecyclerView holder for a grid cell whose whole item view is a RoundedImageView. It also keeps
 * the adapter position given when it was built.
 */
package app.restaurant.photos.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public int position;
    public RoundedImageView imageView;

    public ImageViewHolder(View itemView, int position) {
        super(itemView);
        imageView = (RoundedImageView) itemView;
        this.position = position;
    }

}
