/*
 * Handles the suggested-users response and turns it into list rows. A successful response with
 * users stores them on the fetcher, wraps each in a type 4 UserSnippetRvData, replaces the
 * adapter's last item with these rows and decrements offset. An empty user list sets the overlay
 * to ncv type 2, and a failed call sets it from the network state. The fetcher's listener must be
 * a FollowListener, since that is how the activity and adapter are reached.
 */
package app.nitro.findfriends;

import app.config.token.NetworkUtils;
import app.net.livedata.BaseApiCallback;
import app.utils.CollectionUtils;

import com.application.zomato.app.GsonParser;
import com.application.zomato.data.User;
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;
import com.application.zomato.nitro.findFriends.UserSnippetRvData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SuggestedUsersCallback extends BaseApiCallback<GsonParser.UsersContainer> {

    public final SuggestedUsersFetcher presenter;

    public SuggestedUsersCallback(SuggestedUsersFetcher presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailureImpl(Call<GsonParser.UsersContainer> call, Throwable throwable) {
        FollowListener clickListener = (FollowListener) presenter.listener;
        // Uses ncv type 1 when a network connection exists and 0 otherwise.
        int type = NetworkUtils.hasNetworkConnection(clickListener.activity) ? 1 : 0;
        clickListener.activity.adapter.updateOverlayType(type);
    }

    @Override
    public void onResponseImpl(Call<GsonParser.UsersContainer> call, Response<GsonParser.UsersContainer> response) {
        if (response.isSuccessful()) {
            GsonParser.UsersContainer body = response.body();
            if (body != null) {
                // A null or empty user list is handled here instead of going to the failure path.
                if (CollectionUtils.isNullOrEmpty(body.getUsers())) {
                    SuggestedUsersFetcher.FetcherListener clickListener = presenter.listener;
                    if (clickListener != null) {
                        ((FollowListener) clickListener).activity.adapter.updateOverlayType(2);
                    }
                    return;
                }
                presenter.users = response.body().getUsers();
                NitroFindFriendsActivity activity =
                        ((FollowListener) presenter.listener).activity;
                // The rows are built from the activity's friendsLoader users, so they show the new
                // data only when that loader is this fetcher.
                SuggestedUsersFetcher fetcher = activity.friendsLoader;
                if (fetcher != null) {
                    FindFriendsAdapter adapter = activity.adapter;
                    ArrayList<User> users = fetcher.users;
                    // Sized from users up front, and each entry carries type 4 so that
                    // onBindViewHolder treats it as a user row.
                    ArrayList<UserSnippetRvData> snippets = new ArrayList<>(users.size());
                    for (User user : users) {
                        UserSnippetRvData snippetData = new UserSnippetRvData(user);
                        snippetData.setType(4);
                        snippets.add(snippetData);
                    }
                    adapter.snippets = snippets;
                    // Replace the trailing overlay item with the user snippets.
                    adapter.removeItem(adapter.items.size() - 1);
                    adapter.offset--;
                    adapter.addItems(adapter.snippets);
                }
                return;
            }
        }
        // Reached for an unsuccessful status or a null body, with the response message as the
        // Throwable's message.
        onFailure(call, new Throwable(response.message()));
    }
}
