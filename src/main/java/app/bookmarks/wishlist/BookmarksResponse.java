/*
 * Gson model of a bookmarks reply, used by both the collection and the wishlist search endpoints.
 * Besides the item list it carries screen configuration: title, right navigation button, search
 * bar, empty-state config, total count and available filters. Values are exposed only through
 * getters.
 */
package app.bookmarks.wishlist;

import com.application.zomato.bookmarks.data.Searchbar;
import com.application.zomato.user.bookmarks.BookmarkEmptyStateConfig;
import com.application.zomato.user.bookmarks.BookmarksButtonData;
import com.application.zomato.user.bookmarks.WishListItemV2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterResponse;
import com.zomato.ui.lib.data.text.TextData;

import java.util.List;

public class BookmarksResponse {
    /**
     * Filled from either the wishlists key or the items key, so both reply shapes give the same
     * list.
     */
    @Expose
    @SerializedName(alternate = {"items"}, value = "wishlists")
    private List<WishListItemV2> wishlists;

    @Expose
    @SerializedName("title")
    private TextData title;

    @Expose
    @SerializedName("right_navigation_button")
    private BookmarksButtonData rightNavigationButton;

    @Expose
    @SerializedName("search_bar")
    private Searchbar searchBar;

    @Expose
    @SerializedName("empty_state_config")
    private BookmarkEmptyStateConfig emptyStateConfig;

    /**
     * Defaults to 0 when absent because it is a primitive int, and loadWishlists treats 0 as no
     * results.
     */
    @Expose
    @SerializedName("num_found")
    private int numFound;

    @Expose
    @SerializedName("available_filters")
    private FilterResponse availableFilters;

    public FilterResponse getAvailableFilters() {
        return availableFilters;
    }

    public BookmarkEmptyStateConfig getEmptyStateConfig() {
        return emptyStateConfig;
    }

    public int getNumFound() {
        return numFound;
    }

    public TextData getTitle() {
        return title;
    }

    public BookmarksButtonData getRightNavigationButton() {
        return rightNavigationButton;
    }

    public Searchbar getSearchBar() {
        return searchBar;
    }

    public List<WishListItemV2> getWishlists() {
        return wishlists;
    }
}
