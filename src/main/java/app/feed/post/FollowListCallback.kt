/*
 * Turns a follow-suggestions response into presenter state and controller calls: a failure or a
 * missing suggestion list gives onLoadFailed, an empty list gives showEmpty, and any other list is
 * stored on the presenter before showFollows.
 */
package app.feed.post

import app.feed.post.model.FollowSuggestionsResponse
import app.network.BaseApiCallback

class FollowListCallback(val presenter: FollowPresenter) : BaseApiCallback<FollowSuggestionsResponse>() {
    public override fun onFailureImpl(call: retrofit2.Call<FollowSuggestionsResponse>, throwable: Throwable) {
        presenter.controller?.onLoadFailed()
    }

    public override fun onResponseImpl(call: retrofit2.Call<FollowSuggestionsResponse>, response: retrofit2.Response<FollowSuggestionsResponse>) {
        if (presenter.controller == null) {
            return
        }
        val follows = response.body()?.suggestions
        if (follows != null) {
            // totalCount is written even when the list is empty, so it is 0 when showEmpty runs.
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
