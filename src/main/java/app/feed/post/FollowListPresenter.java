/*
 * Concrete list presenter that pages through a user's followers, following or mutual followers
 * over Retrofit. The constructor seeds totalCount from the bundle count matching type and builds
 * the service. loadPage picks the relation string and callback by type and requests 10 entries
 * from the given offset. loadNextPage uses loadedCount as that offset, and hasNextPage compares it
 * with totalCount.
 */
package app.feed.post;

import android.os.Bundle;

import com.zomato.commons.network.retrofit.RetrofitHelper;

import app.cache2.AppPreferences;
import app.config.token.NetworkUtils;
import app.feed.post.model.UserCollectionApi;

public class FollowListPresenter extends BaseFollowPresenter {
    /**
     * Entries received so far and the offset of the next page; MutualFollowersCallback adds each
     * page's size.
     */
    public int loadedCount = 0;

    public UserCollectionApi followService;

    public FollowListPresenter(Bundle bundle) {
        super(bundle);
        if (bundle != null) {
            if (type == FOLLOWERS) {
                totalCount = bundle.getInt("followers_count", 0);
            } else if (type == FOLLOWING) {
                totalCount = bundle.getInt("following_count", 0);
            } else if (type == MUTUALFOLLOWERS) {
                totalCount = bundle.getInt("mutual_followers_count", 0);
            }
        }

        followService = RetrofitHelper.createZomatoService(UserCollectionApi.class);
    }

    @Override
    public boolean hasNextPage() {
        return loadedCount < totalCount;
    }


    @Override
    public void loadNextPage() {
        loadPage(loadedCount);
    }

    @Override
    public void loadPage(int offset) {
        // A type outside the three constants sends nothing and leaves call unchanged.
        if (type == FOLLOWERS) {
            call = followService.getUserDetails(userId, AppPreferences.getUid2(), "followedBy", offset, 10, NetworkUtils.getQueryParams());
            call.enqueue(new FollowersFetchCallback(this));
        } else if (type == FOLLOWING) {
            call = followService.getUserDetails(userId, AppPreferences.getUid2(), "follows", offset, 10, NetworkUtils.getQueryParams());
            call.enqueue(new FollowingFetchCallback(this));
        } else if (type == MUTUALFOLLOWERS) {
            call = followService.getUserDetails(userId, AppPreferences.getUid2(), "mutual-followers", offset, 10, NetworkUtils.getQueryParams());
            call.enqueue(new MutualFollowersCallback(this));
        }
    }
}
