package app.user.profile.feed.listener;

import app.login.ViewData;

import androidx.databinding.Observable;

/**
 * Supplies the feed list with user id, counts, login state and the view data for header, footer,
 * loading and empty rows.
 */
public interface FeedListView extends Observable {
    int getUserId();

    ViewData getFooterViewData();

    ViewData getLoadingViewData();

    ViewData getEmptyViewData();

    ViewData getHeaderViewData();

    String getSubtitle();

    int getTotalCount();

    boolean isLoggedIn();
}
