/*
 * Handles two buttons of a filter fragment, chosen by mode: mode 0 clears all filters and mode 1
 * applies them, and both first record the action with the tracker. Clear-all passes the host the
 * currently selected items only when the left pane is hidden, then dismisses the fragment; apply
 * delegates to the presenter and leaves the fragment open.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment;
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject;
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker;

import app.filter.search.FilterDialogView;
import app.filter.search.callbacks.FilterSelectionReader;
import app.filter.search.callbacks.FilterSelectionView;

import java.util.List;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public FilterClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        // Stays null unless the hidden-left-pane branch finds a presenter, so the host may receive
        // null.
        List<FilterObject.FilterItem> list = null;
        if (i == 0) {
            FilterV14Fragment.trackFilterModelAction((FilterV14Fragment) this.target, FilterV14Tracker.FilterAction.ClearAll);
            if (((FilterV14Fragment) this.target).shouldHideLeftPane()) {
                FilterV14Fragment filterV14Fragment = (FilterV14Fragment) this.target;
                FilterSelectionReader filterSelectionReader = filterV14Fragment.presenter;
                if (filterSelectionReader != null) {
                    FilterObject.FilterContainer filterContainer = filterV14Fragment.selectedContainer;
                    String modelID;
                    // The selected container's model id is used first; the fragment's
                    // selectedModelId is the fallback when there is no container or its id is
                    // null.
                    if (filterContainer == null || (modelID = filterContainer.getModelID()) == null) {
                        modelID = ((FilterV14Fragment) this.target).selectedModelId;
                    }
                    list = filterSelectionReader.getSelectedItems(modelID);
                }
            }
            // The host is notified before dismissal, and dismissAllowingStateLoss runs even when
            // there is no host.
            FilterDialogView filterDialogView = ((FilterV14Fragment) this.target).filterHost;
            if (filterDialogView != null) {
                filterDialogView.onFilterDialogClearAllClicked(list);
            }
            ((FilterV14Fragment) this.target).dismissAllowingStateLoss();
        } else if (i == 1) {
            FilterV14Fragment.trackFilterModelAction((FilterV14Fragment) this.target, FilterV14Tracker.FilterAction.Apply);
            // The same presenter field is read here as a FilterSelectionView and above as a
            // FilterSelectionReader.
            FilterSelectionView filterSelectionView = ((FilterV14Fragment) this.target).presenter;
            if (filterSelectionView != null) {
                filterSelectionView.applyFilters();
            }
        } else {
            throw null;
        }
    }
}
