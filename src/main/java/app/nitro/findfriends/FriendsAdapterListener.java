/*
 * Adapter listener holding the find-friends activity, which click handlers cast to so they can
 * reach friendsLoader.
 */
package app.nitro.findfriends;

import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;

public class FriendsAdapterListener implements FindFriendsAdapter.Listener {

    public final NitroFindFriendsActivity activity;

    public FriendsAdapterListener(NitroFindFriendsActivity activity) {
        this.activity = activity;
    }
}
