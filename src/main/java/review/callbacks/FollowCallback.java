/*
 * Wraps another ApiCallback for a follow or unfollow request and logs one ActionEvent per response
 * before passing the result on unchanged. Both onSuccess and onFailure go through track first and
 * only then call the delegate, using event code 300 when following and 301 otherwise.
 */
package review.callbacks;

import app.tracking.events.ActionEvent;
import app.tracking.events.ActionEventDispatcher;
import app.utils.Prefs;

import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zdatakit.userModals.UserFollowResponse;

import garsario.text.ApiCallback;

public final class FollowCallback implements ApiCallback {
    public final ApiCallback delegate;
    public final boolean follow;
    public final int userId;

    public FollowCallback(ApiCallback delegate, boolean follow, int userId) {
        this.delegate = delegate;
        this.follow = follow;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object object) {
        UserFollowResponse.Container data = (UserFollowResponse.Container) object;
        // Success is judged only by the user inside the response. A null container or null inner
        // response counts as failure, but it is still forwarded to the delegate.
        UserCompact user = data != null && data.getResp() != null ? data.getResp().getUser() : null;
        track(user, user != null);
        delegate.onSuccess(data);
    }

    public final void track(Object data, boolean success) {
        ActionEvent event = new ActionEvent(follow ? 300 : 301, Prefs.getUid(), userId, data, 0, success, "");
        ActionEventDispatcher.INSTANCE.dispatch(event);
    }

    @Override
    public void onFailure(Throwable t) {
        track(null, false);
        delegate.onFailure(t);
    }
}
