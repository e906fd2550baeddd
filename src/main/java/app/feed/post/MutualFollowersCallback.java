/*
 * Handles each mutual followers page response for a FollowListPresenter. With no controller
 * attached, the response is dropped. A failure or a missing body reports a failed load. A body
 * resets totalCount from the server, then either shows the empty view or stores the page, advances
 * loadedCount and shows it.
 */
package app.feed.post;

import com.application.zomato.data.User;

import app.network.BaseApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public class MutualFollowersCallback extends BaseApiCallback<User> {

    public final FollowListPresenter presenter;

    public MutualFollowersCallback(FollowListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailureImpl(Call<User> call, Throwable t) {
        if (presenter.controller != null)
            presenter.controller.onLoadFailed();
    }

    @Override
    public void onResponseImpl(Call<User> call, Response<User> response) {
        if (presenter.controller != null) {
            User user = response.body();
            if (user != null) {
                // totalCount is overwritten with the server count on every page, which also drives
                // hasNextPage.
                presenter.totalCount = user.getMutualFollowersCount();

                // A zero count shows the empty view even on a later page, and loadedCount is not
                // advanced.
                if (presenter.totalCount == 0) {
                    presenter.controller.showEmpty();
                } else {
                    presenter.follows = user.getMutualfollowers();
                    // E.g. loadedCount 10 and a page of 10 give 20, the offset of the next
                    // request.
                    presenter.loadedCount += presenter.follows.size();
                    presenter.controller.showFollows();
                }
            } else {
                presenter.controller.onLoadFailed();
            }
        }
    }
}
