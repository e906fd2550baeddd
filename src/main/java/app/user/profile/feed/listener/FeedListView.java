/*
 * Observable contract a feed list view exposes: user id, login state, subtitle, total count, and
 * click handlers for the header, footer, loading and empty rows.
 */
package app.user.profile.feed.listener;

import app.ui.interaction.ClickListener;

import androidx.databinding.Observable;

public interface FeedListView extends Observable {
    int getUserId();

    ClickListener getFooterViewData();

    ClickListener getLoadingViewData();

    ClickListener getEmptyViewData();

    ClickListener getHeaderViewData();

    String getSubtitle();

    int getTotalCount();

    boolean isLoggedIn();
}
