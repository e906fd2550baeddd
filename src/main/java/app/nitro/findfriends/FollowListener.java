/*
 * Marker fetcher listener that carries the activity, which SuggestedUsersCallback casts back to in
 * order to reach the adapter.
 */
package app.nitro.findfriends;

import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;

public class FollowListener implements SuggestedUsersFetcher.FetcherListener {

    public final NitroFindFriendsActivity activity;

    public FollowListener(NitroFindFriendsActivity activity) {
        this.activity = activity;
    }
}
