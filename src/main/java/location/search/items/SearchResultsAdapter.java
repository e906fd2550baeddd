package location.search.items;

import app.searchplace.location.LocationSearchAdapter;

/**
 * The place search results list: the "current location" row followed by the suggested places, as
 * LocationSearchAdapter shows them.
 */
public class SearchResultsAdapter extends LocationSearchAdapter {

    public SearchResultsAdapter(Listener listener) {
        super(listener);
    }

    /**
     * Empties the list before new results are added, the leading text row included.
     */
    public void resetItems() {
        clearItems();
    }
}
