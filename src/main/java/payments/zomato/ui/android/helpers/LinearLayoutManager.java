/*
 * Lays out a RecyclerView like the standard linear layout manager but, when either measure spec is
 * not EXACTLY, sizes it to its content by measuring children one at a time. onMeasure walks
 * positions in order and calls measureChild to fill the shared childSizes array. It sums sizes
 * along the scroll axis, takes the cross size from the first child, and stops once the sum reaches
 * a bounded spec. measureChild uses markInsetsDirty, a reflective write into the RecyclerView
 * layout params, so decoration insets are recomputed around each measurement. When built with a
 * RecyclerView whose overscroll mode was OVER_SCROLL_IF_CONTENT_SCROLLS, onMeasure also switches
 * that view's overscroll between always and never.
 */
package payments.zomato.ui.android.helpers;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * Linear layout manager that sizes the RecyclerView from the measured sizes of its children.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
        // With no RecyclerView, the overscroll adjustment at the end of onMeasure is skipped.
        recyclerView = null;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        recyclerView = null;
    }

    public LinearLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        // Only OVER_SCROLL_IF_CONTENT_SCROLLS enables the toggling in onMeasure. The stored value is not
        // updated when onMeasure changes the RecyclerView's mode, so the toggling continues on every
        // pass.
        overScrollMode = recyclerView.getOverScrollMode();
    }

    public LinearLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        this.recyclerView = recyclerView;
        overScrollMode = recyclerView.getOverScrollMode();
    }

    /**
     * Last measured width and height, reused for positions that are skipped or fail to measure.
     * All zeros means nothing is cached yet, which onMeasure replaces with a guess.
     */
    public final int[] childSizes = new int[2];
    public int defaultChildSize = 100;
    /**
     * Static, so one reflection failure turns off insets marking for every instance.
     */
    public static boolean canUseReflection = true;
    public static Field insetsDirtyField;
    public final RecyclerView recyclerView;
    public int overScrollMode = RecyclerView.OVER_SCROLL_ALWAYS;
    public final Rect tempRect = new Rect();

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        // True for both AT_MOST and EXACTLY, so the loop stops early and the result is clamped
        // whenever a limit exists.
        final boolean widthSizeModeAtMost = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean heightSizeModeAtMost = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean hasFixedWidth = widthMode == View.MeasureSpec.EXACTLY;
        final boolean hasFixedHeight = heightMode == View.MeasureSpec.EXACTLY;

        final int measureSpecUnspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Both dimensions are exact: fall back to the default measurement.
        if (hasFixedWidth && hasFixedHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final boolean isVertical = (getOrientation() == VERTICAL);
        // First-pass guess: a vertical list takes the spec width and a row height of
        // defaultChildSize (100), used if no child can be measured.
        if (childSizes[0] == 0 && childSizes[1] == 0) {
            if (isVertical) {
                childSizes[0] = widthSize;
                //noinspection SuspiciousNameCombination
                childSizes[1] = defaultChildSize;
            } else {
                //noinspection SuspiciousNameCombination
                childSizes[0] = defaultChildSize;
                childSizes[1] = heightSize;
            }
        }

        // Clears the recycler's scrap views before views are fetched by position.
        recycler.clear();
        final int itemCount = state.getItemCount();
        final int count = getItemCount();

        int width = 0;
        int height = 0;

        // Worked example, vertical with height AT_MOST 500 and rows of 200: the sum goes 200, 400,
        // 600, the loop breaks at the third row, and height becomes min(600 + padding, 500) = 500.
        for (int i = 0; i < count; i++) {
            if (isVertical) {
                // Adapter positions beyond the state's item count reuse the previous child's size,
                // so each still adds to the total.
                if (i < itemCount) {
                    measureChild(recycler, i, widthSize, measureSpecUnspec, childSizes);
                } else {
                    skipMeasure();
                }
                height += childSizes[1];
                // The cross-axis size comes from the first child only.
                if (i == 0) {
                    width = childSizes[0];
                }
                if (heightSizeModeAtMost && height >= heightSize) {
                    break;
                }
            } else {
                if (i < itemCount) {
                    measureChild(recycler, i, measureSpecUnspec, heightSize, childSizes);
                } else {
                    skipMeasure();
                }
                width += childSizes[0];
                if (i == 0) {
                    //noinspection SuspiciousNameCombination
                    height = childSizes[1];
                }
                if (widthSizeModeAtMost && width >= widthSize) {
                    break;
                }
            }
        }

        // An exact dimension keeps the spec size; otherwise padding is added and the total is
        // clamped to an AT_MOST limit.
        if (hasFixedWidth) {
            width = widthSize;
        } else {
            width += getPaddingLeft() + getPaddingRight();
            if (widthSizeModeAtMost) {
                width = Math.min(width, widthSize);
            }
        }
        if (hasFixedHeight) {
            height = heightSize;
        } else {
            height += getPaddingTop() + getPaddingBottom();
            if (heightSizeModeAtMost) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);

        if (recyclerView != null && overScrollMode == RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            // Because of the clamp above, content that exactly fills the limit also counts as
            // larger. For example, a height of 500 against a limit of 500 turns overscroll on.
            final boolean contentIsLargerThanVisibleArea =
                    (!isVertical || heightSizeModeAtMost && height >= heightSize)
                            && (isVertical || widthSizeModeAtMost && width >= widthSize);

            recyclerView.setOverScrollMode(
                    contentIsLargerThanVisibleArea ? RecyclerView.OVER_SCROLL_ALWAYS : RecyclerView.OVER_SCROLL_NEVER);
        }
    }

    // Clears the cached child sizes when the orientation changes.
    @Override
    public void setOrientation(int orientation) {
        // The null check covers a call made during the superclass constructor, which runs before
        // this class's field initializers. Zeroed sizes make the next onMeasure rebuild its guess
        // for the new axis.
        if (childSizes != null && getOrientation() != orientation) {
            childSizes[0] = 0;
            childSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }

    public final void skipMeasure() {
        // Called for positions past the state's item count; does nothing.
    }

    /**
     * Writes the child's measured size plus margins into sizes, then hands the view back to the
     * recycler through recycler.recycleView. Example: 300 wide with margins of 8 and 8 stores 316.
     */
    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
                              int[] sizes) {
        final View childView;
        try {
            // An out-of-range position returns with the sizes unchanged, so the caller keeps the
            // previous values.
            childView = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException safeMeasureException) {
            // No view for this position; leave the sizes unchanged.
            return;
        }
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
        // These are pixel totals, not specs: padding, margins and decoration insets are summed as
        // the used space passed to getChildMeasureSpec.
        final int updatedWidthSpec = getPaddingLeft() + getPaddingRight();
        final int updatedHeightSpec = getPaddingTop() + getPaddingBottom();
        final int childWidthMargins = layoutParams.leftMargin + layoutParams.rightMargin;
        final int childHeightMargins = layoutParams.topMargin + layoutParams.bottomMargin;
        // Marking insets dirty first makes calculateItemDecorationsForChild recompute decoration
        // offsets instead of using cached ones.
        markInsetsDirty(layoutParams);
        calculateItemDecorationsForChild(childView, tempRect);
        final int insetsWidth = getRightDecorationWidth(childView) + getLeftDecorationWidth(childView);
        final int insetsHeight = getTopDecorationHeight(childView) + getBottomDecorationHeight(childView);
        childView.measure(
                RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec, updatedWidthSpec + childWidthMargins + insetsWidth,
                        layoutParams.width, canScrollHorizontally()),
                RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec, updatedHeightSpec + childHeightMargins + insetsHeight,
                        layoutParams.height, canScrollVertically()));
        sizes[0] = getDecoratedMeasuredWidth(childView) + layoutParams.leftMargin + layoutParams.rightMargin;
        sizes[1] = getDecoratedMeasuredHeight(childView) + layoutParams.bottomMargin + layoutParams.topMargin;
        // Marked dirty again after measuring, so the real layout pass recomputes the insets too.
        markInsetsDirty(layoutParams);
        recycler.recycleView(childView);
    }

    public static void markInsetsDirty(RecyclerView.LayoutParams layoutParams) {
        if (!canUseReflection) {
            return;
        }
        try {
            if (insetsDirtyField == null) {
                // The private mInsetsDirty field is looked up once and cached in the static field.
                // A missing field or denied access disables all further attempts.
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(layoutParams, true);
        } catch (NoSuchFieldException ignored) {
            canUseReflection = false;
        } catch (IllegalAccessException ignored) {
            canUseReflection = false;
        }
    }
}
