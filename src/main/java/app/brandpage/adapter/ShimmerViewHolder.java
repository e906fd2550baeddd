/*
 * A plain holder for the adapter's type 6 shimmer row; it keeps nothing beyond the item view.
 */
package app.brandpage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerViewHolder extends RecyclerView.ViewHolder {
    public ShimmerViewHolder(BrandPageAdapter adapter, View itemView) {
        super(itemView);
    }
}
