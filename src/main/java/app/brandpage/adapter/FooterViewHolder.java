/*
 * A plain holder for the adapter's type 7 row; it keeps nothing beyond the item view.
 */
package app.brandpage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(BrandPageAdapter adapter, View itemView) {
        super(itemView);
    }
}
