/*
 * Keeps a StickyHeaderBase decoration in step with adapter changes: every data-change callback,
 * whether for the whole list or for a range, resets the sticky header so the next draw recomputes
 * which header to show. StickyHeaderBase.onDraw registers it when the decoration first sees an
 * adapter.
 */
package app.stickyheader;

import androidx.recyclerview.widget.RecyclerView;

public class StickyDataObserver extends RecyclerView.AdapterDataObserver {
    public final StickyHeaderBase decoration;
    public final RecyclerView recyclerView;

    public StickyDataObserver(StickyHeaderBase decoration, RecyclerView recyclerView) {
        this.decoration = decoration;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        StickyHeaderBase.resetStickyHeader(decoration, recyclerView);
    }

    @Override
    public void onItemRangeMoved(int positionStart, int itemCount, int payload) {
        StickyHeaderBase.resetStickyHeader(decoration, recyclerView);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        StickyHeaderBase.resetStickyHeader(decoration, recyclerView);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        StickyHeaderBase.resetStickyHeader(decoration, recyclerView);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        StickyHeaderBase.resetStickyHeader(decoration, recyclerView);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        StickyHeaderBase.resetStickyHeader(decoration, recyclerView);
    }
}
