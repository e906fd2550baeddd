/*
 * Handles a post-likes response: it copies the paging fields to FollowPresenter, then maps a
 * missing likes list to onLoadFailed, an empty one to showEmpty, and any other to stored likes
 * plus showFollows.
 */
package app.feed.post

import app.feed.post.model.PostLikesResponse
import app.network.BaseApiCallback

class FollowStatusCallback(val presenter: FollowPresenter) : BaseApiCallback<PostLikesResponse>() {
    public override fun onFailureImpl(call: retrofit2.Call<PostLikesResponse>, throwable: Throwable) {
        presenter.controller?.onLoadFailed()
    }

    public override fun onResponseImpl(call: retrofit2.Call<PostLikesResponse>, response: retrofit2.Response<PostLikesResponse>) {
        if (presenter.controller == null) {
            return
        }
        val body = response.body()
        // A null body sets following to false and followCount to 0, so hasNextPage returns false;
        // hasMore counts only when it equals 1.
        presenter.following = body?.hasMore == 1
        presenter.followCount = body?.start ?: 0
        val follows = body?.likes
        if (follows != null) {
            presenter.totalCount = follows.size
            if (presenter.totalCount == 0) {
                presenter.controller.showEmpty()
                return
            }
            presenter.follows = follows
            presenter.controller.showFollows()
            return
        }
        presenter.controller.onLoadFailed()
    }
}
