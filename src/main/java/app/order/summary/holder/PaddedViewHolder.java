/*
 * Holds a row whose content is managed by a section header helper built on the view, and gives the
 * view side padding on the left and right.
 */
package app.order.summary.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import app.caption.header.SectionHeaderHelper;
import app.utils.ResourceHelper;

public class PaddedViewHolder extends RecyclerView.ViewHolder {
    public SectionHeaderHelper paddedContainer;

    public PaddedViewHolder(View view) {
        super(view);
        this.paddedContainer = new SectionHeaderHelper(view);
        int paddingSide = R.dimen.padding_side;
        // Top and bottom padding are set to zero, which replaces any vertical padding from the
        // layout. Both sides get the padding_side dimension in pixels.
        view.setPadding(ResourceHelper.getDimensionPixelSize(paddingSide), 0, ResourceHelper.getDimensionPixelSize(paddingSide), 0);
    }
}
