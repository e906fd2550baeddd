/*
 * Adds horizontal gaps to items laid out by a GridLayoutManager, so the outer columns keep a side
 * margin and neighbouring columns each give half of the inner gap; any other layout manager keeps
 * the default offsets.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;

import app.utils.ResourceHelper;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

  // space before and after the column
  public int sideSpacing =
      ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_page_side);

  // every two columns will have this spacing between them
  public int innerSpacing = sideSpacing;

  public GridSpacingDecoration() {
  }

  /**
   * Replaces both defaults; otherwise innerSpacing starts equal to the resource-based sideSpacing.
   */
  public GridSpacingDecoration(int sideSpacing, int innerSpacing) {
    this.sideSpacing = sideSpacing;
    this.innerSpacing = innerSpacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

    if (layoutManager instanceof GridLayoutManager) {
      GridLayoutManager.LayoutParams params =
          (GridLayoutManager.LayoutParams) view.getLayoutParams();
      int index = params.getSpanIndex();
      int span = params.getSpanSize();
      int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

      // With spanCount 3 and single-span items, index 0 gets left sideSpacing, index 1 gets
      // innerSpacing/2 on both sides, and index 2 gets left innerSpacing/2, so two halves meet to
      // form each inner gap.
      if (index == 0) outRect.left = sideSpacing;
      else outRect.left = innerSpacing / 2;

      // An item spanning every column, or one ending at the last column (index 2 + span 1 = 3),
      // takes the side margin on its right.
      if (spanCount == span || index + span == spanCount) outRect.right = sideSpacing;
      else outRect.right = innerSpacing / 2;
    }
  }
}
