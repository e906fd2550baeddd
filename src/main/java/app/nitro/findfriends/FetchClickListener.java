/*
 * Reacts to a click by asking the find-friends screen to load suggested users again, reaching the
 * activity's friendsLoader through the adapter's listener and calling fetch only when a loader
 * exists.
 */
package app.nitro.findfriends;

import android.view.View;

import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;

import app.core.click.listener.ClickListener;

public class FetchClickListener implements ClickListener {

    public final FindFriendsAdapter adapter;

    public FetchClickListener(FindFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The cast below needs the adapter's listener to be a FriendsAdapterListener, and a null
        // listener makes the click do nothing.
        final FindFriendsAdapter.Listener clickListener = adapter.listener;
        if (clickListener != null) {
            NitroFindFriendsActivity activity =
                    ((FriendsAdapterListener) clickListener).activity;
            SuggestedUsersFetcher fetcher =
                    activity.friendsLoader;

            if (fetcher != null) {
                fetcher.fetch();
            }
        }
    }
}
