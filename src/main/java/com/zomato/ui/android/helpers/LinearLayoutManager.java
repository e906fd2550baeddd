/*
 * Measures a wrapping linear list by measuring its children itself, so the list can size to its
 * content. Measuring stops once the items fill the bound given by the parent. onMeasure feeds each
 * position through measureChild. measureChild uses markInsetsDirty so that decoration insets are
 * recomputed for each child. The last child's size stays in childDimensions and serves as the
 * estimate for positions that cannot be measured. When built with a RecyclerView whose over-scroll
 * mode is OVER_SCROLL_IF_CONTENT_SCROLLS, it also switches the glow on only when the content fills
 * the space.
 */
package com.zomato.ui.android.helpers;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

  /*
   * Reflection is used to mark the item decoration insets of a child dirty,
   * as RecyclerView has no public API for it; the switch is turned off once it fails.
   */
  public static boolean reflectionEnabled = true;
  /**
   * The field is looked up once and then shared by every instance, since it is static.
   */
  public static Field insetsDirtyField;
  /**
   * Holds the width and height of the most recently measured child. The pair 0,0 means nothing has
   * been measured yet.
   */
  public final int[] childDimensions = new int[2];
  public final Rect tempRect = new Rect();
  /**
   * This is the size in pixels along the scroll axis that is assumed for items before any child
   * has been measured.
   */
  public int defaultItemSize = 100;
  public int overScrollMode = View.OVER_SCROLL_ALWAYS;
  /**
   * The reference is null for the Context constructors, and in that case onMeasure never changes
   * the over-scroll mode.
   */
  public final RecyclerView recyclerView;

  public LinearLayoutManager(Context context) {
    super(context);
    this.recyclerView = null;
  }

  public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    this.recyclerView = null;
  }

  public LinearLayoutManager(RecyclerView recyclerView) {
    super(recyclerView.getContext());
    this.recyclerView = recyclerView;
    overScrollMode = recyclerView.getOverScrollMode();
  }

  public LinearLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
    super(recyclerView.getContext(), orientation, reverseLayout);
    this.recyclerView = recyclerView;
    overScrollMode = recyclerView.getOverScrollMode();
  }

  /**
   * Sets RecyclerView.LayoutParams.mInsetsDirty to true so that calculateItemDecorationsForChild
   * recomputes the insets instead of reusing cached ones.
   */
  public static void markInsetsDirty(RecyclerView.LayoutParams lp) {
    if (!reflectionEnabled) {
      return;
    }

    try {
      if (insetsDirtyField == null) {
        insetsDirtyField =
            RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
        insetsDirtyField.setAccessible(true);
      }
      insetsDirtyField.set(lp, true);
    } catch (NoSuchFieldException e) {
      // After either failure, reflectionEnabled stays false for the whole process, so later calls
      // return at once and the insets may stay cached.
      reflectionEnabled = false;
    } catch (IllegalAccessException e) {
      reflectionEnabled = false;
    }
  }

  @Override
  public void onMeasure(RecyclerView.Recycler recycler,
      RecyclerView.State state, int widthSpec, int heightSpec) {

    final int widthMode = View.MeasureSpec.getMode(widthSpec);
    final int heightMode = View.MeasureSpec.getMode(heightSpec);
    final int widthSize = View.MeasureSpec.getSize(widthSpec);
    final int heightSize = View.MeasureSpec.getSize(heightSpec);

    // AT_MOST and EXACTLY both give a usable bound, and only UNSPECIFIED does not.
    final boolean hasWidthSize = widthMode != View.MeasureSpec.UNSPECIFIED;
    final boolean hasHeightSize = heightMode != View.MeasureSpec.UNSPECIFIED;
    final boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
    final boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
    final int unspecified = View.MeasureSpec.makeMeasureSpec(0,
        View.MeasureSpec.UNSPECIFIED);

    // both dimensions are fixed, so the default measuring is enough
    if (exactWidth && exactHeight) {
      super.onMeasure(recycler, state, widthSpec, heightSpec);
      return;
    }

    final boolean vertical = getOrientation() == androidx.recyclerview.widget.LinearLayoutManager.VERTICAL;
    final int[] dim = childDimensions;
    // In a vertical list 360px wide, the estimate before the first measure is 360 by 100.
    if (dim[0] == 0 && dim[1] == 0) {
      // first child dimensions were not set
      if (vertical) {
        dim[0] = widthSize; // the container width
        dim[1] = defaultItemSize;
      } else {
        dim[0] = defaultItemSize;
        dim[1] = heightSize; // the container height
      }
    }

    // Clears the recycler's scrap views, so that getViewForPosition below has to bind a view for
    // each position it measures.
    recycler.clear();
    final int itemCount = state.getItemCount();
    // Positions from the state's count up to the layout manager's item count are not measured.
    // They add the previous child's size again.
    final int visibleCount = getItemCount();
    int width = 0;
    int height = 0;
    // Take a vertical list under AT_MOST 300 with 120px items. Height becomes 120, then 240, then
    // 360, which reaches 300, so the loop stops at i=2.
    for (int i = 0; i < visibleCount; ++i) {
      if (vertical) {
        if (i < itemCount) {
          measureChild(recycler, i, widthSize, unspecified, dim);
        } else {
          skipExtraItem();
        }

        height += dim[1];
        if (i == 0) {
          // The cross-axis size is taken from the first child only.
          width = dim[0];
        }
        if (hasHeightSize && height >= heightSize) {
          break;
        }
      } else {  // horizontal
        if (i < itemCount) {
          measureChild(recycler, i, unspecified, heightSize, dim);
        } else {
          skipExtraItem();
        }

        width += dim[0];
        if (i == 0) {
          height = dim[1];
        }
        if (hasWidthSize && width >= widthSize) {
          break;
        }
      }
    }

    // determine the dimensions to be set
    int widthSpecToUse;
    if (exactWidth) {
      widthSpecToUse = widthSize;
    } else {
      width += getPaddingStart() + getPaddingEnd();
      // In the example, 360 plus padding is clamped to 300. Under UNSPECIFIED the full summed size
      // is kept.
      widthSpecToUse = hasWidthSize ? Math.min(width, widthSize) : width;
    }
    int heightSpecToUse;
    if (exactHeight) {
      heightSpecToUse = heightSize;
    } else {
      height += getPaddingTop() + getPaddingBottom();
      heightSpecToUse = hasHeightSize ? Math.min(height, heightSize) : height;
    }

    // just set the dimension with calculated value
    setMeasuredDimension(widthSpecToUse, heightSpecToUse);

    // override the over scroll mode (flags for overscroll effect)
    if (recyclerView != null && overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
      // allow over-scrolling only when the items fill the available space
      boolean scrollable = (!vertical || (hasHeightSize && heightSpecToUse >= heightSize))
            && (vertical || (hasWidthSize && widthSpecToUse >= widthSize));
      recyclerView.setOverScrollMode(
          scrollable ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }
  }

  @Override
  public void setOrientation(int orientation) {
    // Reset child's dimensions on orientation change.
    if (childDimensions != null && getOrientation() != orientation) {
      // The old width and height would be wrong on the swapped axes, so they are reset to the
      // unset marker.
      childDimensions[0] = 0;
      childDimensions[1] = 0;
    }
    super.setOrientation(orientation);
  }

  public final void measureChild(RecyclerView.Recycler recycler,
      int position, int widthSpec, int heightSpec, int[] dimensions) {

    final View child;
    try {
      // The exception leaves dimensions unchanged, so the caller adds the last measured child's
      // size again.
      child = recycler.getViewForPosition(position);
    } catch (IndexOutOfBoundsException e) {
      // the position is no longer valid, keep the previous dimensions
      return;
    }
    android.graphics.Rect insets = tempRect;

    final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

    final int hPadding = getPaddingStart() + getPaddingEnd();
    final int vPadding = getPaddingTop() + getPaddingBottom();
    final int hMargin = lp.leftMargin + lp.rightMargin;
    final int vMargin = lp.topMargin + lp.bottomMargin;

    // mark insets dirty so the item decorations are calculated for this child
    markInsetsDirty(lp);
    calculateItemDecorationsForChild(child, insets);
    final int hDecoration = getRightDecorationWidth(child)
        + getLeftDecorationWidth(child);
    final int vDecoration = getTopDecorationHeight(child)
        + getBottomDecorationHeight(child);

    // Padding, margins and decoration are subtracted from the available space before the child's
    // own layout width or height is applied.
    final int wSpec = RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec,
        hPadding + hMargin + hDecoration,
        lp.width,
        canScrollHorizontally());
    final int hSpec = RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec,
        vPadding + vMargin + vDecoration,
        lp.height,
        canScrollVertically());
    child.measure(wSpec, hSpec);

    // get the measured dimensions plus margins
    dimensions[0] = getDecoratedMeasuredWidth(child)
        + lp.leftMargin + lp.rightMargin;
    dimensions[1] = getDecoratedMeasuredHeight(child)
        + lp.bottomMargin + lp.topMargin;

    // make insets dirty so they are recalculated in next measure
    markInsetsDirty(lp);
    // The view goes back to the pool so that the real layout pass can reuse it.
    recycler.recycleView(child);
  }

  /**
   * This does nothing, so dimensions keep the previous child's values for the position.
   */
  public final void skipExtraItem() {
    // positions beyond the state's item count are not measured
  }
}
