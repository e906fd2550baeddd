package app.user.profile.feed.listener;

import app.login.ViewData;

import n7.m.i;

/**
 * Supplies the feed list with user id, counts, login state and the view data for header, footer,
 * loading and empty rows.
 */
public interface FeedListView extends i {
    int getUserId();

    ViewData getFooterViewData();

    ViewData getLoadingViewData();

    ViewData getEmptyViewData();

    ViewData getHeaderViewData();

    String getSubtitle();

    int getTotalCount();

    boolean isLoggedIn();
}
