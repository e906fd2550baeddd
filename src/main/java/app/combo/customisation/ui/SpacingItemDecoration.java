/*
 * Adds horizontal gaps between recycler items: edgeSpacing before the first item and after the
 * last, and spacing before every other item.
 */
package app.combo.customisation.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int edgeSpacing;

    public SpacingItemDecoration(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        // The first item gets only its left edge gap; because of the early return, a sole item
        // never receives the right edge gap.
        if (pos == 0) {
            rect.left = edgeSpacing;
            return;
        } else if (pos == parent.getAdapter().getItemCount() - 1) {
            rect.left = spacing;
            rect.right = edgeSpacing;
        } else {
            rect.left = spacing;

        }
    }
}
