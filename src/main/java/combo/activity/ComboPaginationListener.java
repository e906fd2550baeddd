/*
 * Scroll listener that drives paging for the combo grid: on each scroll it checks whether the last
 * item is in view, and if so calls setContentVisibility(false) on the presenter's view, appends
 * one loading row of type 8 if none is present, and fetches the next batch with the current query
 * and location parameters. The response's hasMore value and the presenter's loading flag gate the
 * fetch.
 */
package combo.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.location.core.LocationController;
import app.combo.list.ComboListPresenter;

/**
 * Loads the next page once the last visible position reaches the last item.
 */
public class ComboPaginationListener extends RecyclerView.OnScrollListener {
    public final CombosActivity activity;

    public ComboPaginationListener(CombosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes the RecyclerView uses a GridLayoutManager; any other manager throws
        // ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The item count and last visible position; with one item the condition
        // holds at position 0.
        int totalItemCount = layoutManager.getItemCount();
        // findLastVisibleItemPosition returns NO_POSITION (-1) when nothing is laid out; with an
        // empty adapter the count is 0, so -1 equals 0 - 1 and the branch still runs.
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        ComboListPresenter comboListPresenter = activity.presenter;
        if (comboListPresenter != null &&
                lastVisibleItemPosition == totalItemCount - 1) {
            CombosActivity view = (CombosActivity) comboListPresenter.view;
            view.setContentVisibility(false);
            // A fetch starts only when a response exists, it reports hasMore as 1, and loading is
            // false, so scrolling while loading is true starts no second fetch.
            if (comboListPresenter.response != null &&
                    comboListPresenter.response.getHasMore() == 1 &&
                    !comboListPresenter.loading) {
                // add a progress bar
                CombosActivity combosView = (CombosActivity) comboListPresenter.view;
                boolean customLoadingAdded = false;
                CustomRecyclerViewData loadingData = new CustomRecyclerViewData();
                loadingData.setType(8);
                // Every adapter item is scanned for an existing type-8 row, so repeated scroll
                // callbacks add at most one loading row.
                for (CustomRecyclerViewData item : combosView.adapter.getItems()) {
                    if (item.getType() == 8) {
                        customLoadingAdded = true;
                    }
                }

                if (!customLoadingAdded) {
                    loadingData = new CustomRecyclerViewData();
                    loadingData.setType(8);
                    combosView.adapter.addItem(loadingData);
                }

                // The fetch runs whether or not a loading row was just added.
                comboListPresenter.fetchCombos(comboListPresenter.parseQueryParams(), LocationController.LocationHelper.getLocationParams());
            }
        }
    }
}
