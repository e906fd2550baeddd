/*
 * Holds a nested horizontal RecyclerView, found by id rv in the item view, that shows a section's
 * adapter as a grid laid out sideways. Both constructors prepare it once through
 * setupRecyclerView. Each bind then matches the grid's span count to an ItemDataList's, delegates
 * to the base bind and resets or keeps the scroll position. The two action callbacks move scroll
 * state between the layout manager and viewModel: the primary one applies viewModel.saveState() to
 * the layout manager, and the secondary one hands the layout manager's saved state to
 * viewModel.restoreState.
 */
package app.list.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;

import app.list.data.ItemDataList;
import app.list.data.RecyclerSection;
import app.ui.binding2.HorizontalListBinding;
import ui.rv.snap.BaseViewHolder;
import app.ui.rv.snippets.SnippetActionCallbacks;

public final class HorizontalListViewHolder2<T>
        extends BaseViewHolder<T, RecyclerSection<RecyclerView.Adapter<?>, T>>
        implements SnippetActionCallbacks {

    /**
     * When false, bind always returns the nested list to position 0; when true, it passes the
     * first visible position back in.
     */
    public boolean restoreScroll = false;

    public HorizontalListViewHolder2(View itemView, RecyclerSection data) {
        super(itemView, data);
        setupRecyclerView();
    }

    public HorizontalListViewHolder2(ViewDataBinding binding, RecyclerSection data) {
        super(binding, data);
        setupRecyclerView();
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the row itself, and sets
     * recyclerData on the binding before the holder exists.
     */
    public static HorizontalListViewHolder2 create(ViewGroup parent, RecyclerSection data) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_horizontal_rv_list, parent, false);
        HorizontalListBinding binding = (HorizontalListBinding) DataBindingUtil.bind(itemView);
        binding.setRecyclerData(data);
        return new HorizontalListViewHolder2(binding, data);
    }

    @Override
    public void bind(T data) {
        GridLayoutManager gridLayoutManager = null;

        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // The cast relies on setupRecyclerView having installed a GridLayoutManager.
            gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        }

        if (gridLayoutManager != null && data instanceof ItemDataList) {
            ItemDataList itemData = (ItemDataList) data;

            // In a horizontal grid the span count is the number of rows, so a span count of 2 lays
            // items out in two rows.
            if (gridLayoutManager.getSpanCount() != itemData.getSpanCount()) {
                gridLayoutManager.setSpanCount(itemData.getSpanCount());
            }
        }

        super.bind(data);

        if (gridLayoutManager != null) {
            // Scrolls after the base bind; with restoreScroll false, a reused row always starts
            // again at item 0.
            gridLayoutManager.scrollToPosition(restoreScroll ? gridLayoutManager.findFirstVisibleItemPosition() : 0);
        }
    }

    public RecyclerView getRecyclerView() {
        return itemView.findViewById(R.id.rv);
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }

        recyclerView.setLayoutManager(
                new GridLayoutManager(
                        recyclerView.getContext(),
                        1,
                        LinearLayoutManager.HORIZONTAL,
                        false)
        );

        recyclerView.setAdapter(viewModel.getAdapter());
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onPrimaryAction() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }

        recyclerView.getLayoutManager()
                .onRestoreInstanceState(viewModel.saveState());
    }

    @Override
    public void onSecondaryAction() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }

        viewModel.restoreState(
                recyclerView.getLayoutManager().onSaveInstanceState()
        );
    }
}
