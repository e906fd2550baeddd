/*
 * Item decoration that pins a header over a RecyclerView: on each draw it finds the top visible
 * position, walks back through the adapter to the nearest item whose view type equals
 * stickyViewType, and shows the external StickyHeadContainer for that item. The container's
 * dataPosition and this decoration's currentPosition record which item the header shows, and
 * StickyDataObserver clears both whenever adapter data changes. The header is hidden when disabled
 * or when no sticky item precedes the top, and it can be shifted as the next sticky item reaches
 * it.
 */
package app.stickyheader;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zomato.ui.android.sticky.StickyHeadContainer;

public class StickyHeaderBase extends RecyclerView.ItemDecoration {

    public int stickyViewType;
    public com.zomato.ui.android.sticky.StickyHeadContainer header;
    public RecyclerView.Adapter adapter;
    public int[] spanPositions;
    public StickyHeaderListener callback;
    public int stickyPosition;
    /**
     * Adapter position of the sticky item shown in the header, or -1 when none has been found
     * since the last reset.
     */
    public int currentPosition;
    public boolean enabled = true;
    public boolean shouldTranslate = false;

    public StickyHeaderBase(com.zomato.ui.android.sticky.StickyHeadContainer container, int stickyViewType, StickyHeaderListener listener) {

        this.header = container;
        this.stickyViewType = stickyViewType;
        this.callback = listener;
    }

    public StickyHeaderBase(com.zomato.ui.android.sticky.StickyHeadContainer container, int stickyViewType, boolean shouldTranslate) {
        this(container, stickyViewType, (StickyHeaderListener) null);
        this.shouldTranslate = shouldTranslate;
    }

    /**
     * Advances from currentPosition while each laid-out child's bottom is at or above bottom, and
     * returns the last such position. Example: children 4, 5 and 6 with bottoms 30, 80 and 140,
     * and bottom 100, give 5. If the start child is not laid out or sits too low, the start is
     * returned unchanged.
     */
    public int findLastPositionAboveBottom(RecyclerView.LayoutManager manager, int currentPosition, int bottom) {
        int lastPositionAboveBottom = currentPosition;

        for(int i = currentPosition; i < manager.getItemCount(); ++i) {
            View childView = manager.findViewByPosition(i);
            if (childView == null || childView.getBottom() > bottom) {
                break;
            }

            lastPositionAboveBottom = i;
        }

        return lastPositionAboveBottom;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling hides the header at once; re-enabling leaves visibility to the next onDraw.
        if (!enabled) {
            this.header.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Scans backwards from position, position included; returns -1 when no item has the sticky
     * view type or when position is negative.
     */
    public int findStickyPositionBefore(int position) {
        for(int i = position; i >= 0; --i) {
            int viewType = this.adapter.getItemViewType(i);
            if (stickyViewType == viewType) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Makes the view at the old sticky position visible, then clears both markers so the next draw
     * treats the header as new and fires the data callback again.
     */
    public static void resetStickyHeader(StickyHeaderBase headerMaker, RecyclerView recyclerView) {
        View view = recyclerView.getLayoutManager().findViewByPosition(headerMaker.currentPosition);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        headerMaker.header.dataPosition = Integer.MIN_VALUE;
        headerMaker.currentPosition = -1;
    }

    public boolean isStickyView(RecyclerView recyclerView, View view) {
        int pos = recyclerView.getChildAdapterPosition(view);
        if (pos == -1) {
            return false;
        }

        int viewType = this.adapter.getItemViewType(pos);
        return stickyViewType == viewType;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // On a new or replaced adapter, the cached position is dropped and a StickyDataObserver is
        // attached so later data changes reset the header.
        if (this.adapter != adapter) {
            this.adapter = adapter;
            this.currentPosition = -1;
            adapter.registerAdapterDataObserver(new StickyDataObserver(this, parent));
        }

        int topPosition = 0;
        if (this.adapter == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            topPosition = ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            topPosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager)layoutManager;
            this.spanPositions = new int[staggeredManager.getSpanCount()];
            if (this.spanPositions.length < staggeredManager.getSpanCount()) {
                throw new IllegalArgumentException( "Provided int[]'s size must be more than or equal to span count. Expected:" + staggeredManager.getSpanCount() +  ", array size:" + this.spanPositions.length);
            }

            // each span's first visible position (from its end when the layout is reversed)
            staggeredManager.findFirstVisibleItemPositions(this.spanPositions);

            // smallest first visible position across all spans
            topPosition = Integer.MAX_VALUE;
            int[] positions = this.spanPositions;
            int count = positions.length;

            for(int j = 0; j < count; ++j) {
                int p = positions[j];
                topPosition = Math.min(p, topPosition);
            }
        }

        // While the header shows, the top moves forward to the last item whose bottom lies within
        // the header height. Example: header height 120, items from 10 ending at 50, 110 and 200,
        // gives 11.
        if (this.header.getVisibility() == View.VISIBLE && layoutManager != null) {
            topPosition = this.findLastPositionAboveBottom(layoutManager, topPosition, this.header.getChildHeight());
        }

        this.stickyPosition = topPosition;
        int sp = this.findStickyPositionBefore(this.stickyPosition);
        // Only a found sticky item updates currentPosition; when none precedes the top, the
        // previous value is kept.
        if (sp >= 0 && this.currentPosition != sp) {
            this.currentPosition = sp;
        }

        if (this.enabled && this.stickyPosition > -1 && this.stickyPosition >= this.currentPosition && this.currentPosition > -1) {
            // Probes the child just below the header's bottom edge at the horizontal centre. If it
            // is the next sticky item and its top is above 0, childInContact is its top minus the
            // header height: top 80 with height 120 gives -40.
            View topChildUnder = parent.findChildViewUnder((float)(c.getWidth() / 2), (float)this.header.getChildHeight() + 0.01F);
            int childInContact = 0;
            if (this.isStickyView(parent, topChildUnder) && topChildUnder.getTop() > 0) {
                childInContact = topChildUnder.getTop() - this.header.getChildHeight();
            }

            int visibility = View.VISIBLE;
            // A listener that returns false keeps the header sticky but invisible.
            if (this.callback != null && !this.callback.canShowHeader()) {
                visibility = View.INVISIBLE;
            }

            int stickyPosition = this.currentPosition;
            com.zomato.ui.android.sticky.StickyHeadContainer container = this.header;
            StickyHeadContainer.DataCallback dataCallback = container.dataCallback;
            // notify only when the sticky position changes
            if (dataCallback != null && container.dataPosition != stickyPosition) {
                dataCallback.onDataChange(stickyPosition);
            }
            container.dataPosition = stickyPosition;
            if (shouldTranslate) {
                this.header.scrollChild(childInContact);
            }
            this.header.setVisibility(visibility);
            this.header.setSticky(true);
        } else {
            // Clearing dataPosition makes the data callback fire again the next time a header is
            // shown.
            this.header.dataPosition = Integer.MIN_VALUE;
            this.header.setVisibility(View.INVISIBLE);
            this.header.setSticky(false);
        }

    }

    public interface StickyHeaderListener {
        boolean canShowHeader();
    }
}
