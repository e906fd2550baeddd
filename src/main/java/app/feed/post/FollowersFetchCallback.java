/*
 * Applies a fetched User's followers to the shared FollowListPresenter and tells its controller
 * which state to show: empty, loaded or failed. If the presenter has no controller, the response
 * and the failure are both dropped.
 */
package app.feed.post;

import com.application.zomato.data.User;

import app.net.livedata.BaseApiCallback;

public class FollowersFetchCallback extends BaseApiCallback<User> {

    public final FollowListPresenter dataHolder;

    public FollowersFetchCallback(final FollowListPresenter dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public void onFailureImpl(final retrofit2.Call<User> call, final Throwable t) {
        if (dataHolder.controller != null) {
            dataHolder.controller.onLoadFailed();
        }
    }

    @Override
    public void onResponseImpl(final retrofit2.Call<User> call, final retrofit2.Response<User> response) {
        if (dataHolder.controller != null) {
            final User result = response.body();
            if (result != null) {
                // totalCount is stored before the zero check, so an empty result still records 0
                // as the total.
                dataHolder.totalCount = result.getFollowersCount();
                if (result.getFollowersCount() == 0) {
                    dataHolder.controller.showEmpty();
                } else {
                    // follows holds only this response's page, while loadedCount keeps a running
                    // sum: with 20 already loaded, a page of 20 makes it 40.
                    dataHolder.follows = result.get_followers();
                    dataHolder.loadedCount += dataHolder.follows.size();
                    dataHolder.controller.showFollows();
                }
            } else {
                // A response with no body is treated the same as a network failure.
                dataHolder.controller.onLoadFailed();
            }

        }
    }
}
