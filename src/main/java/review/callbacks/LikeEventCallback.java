/*
 * Wraps an ApiCallback for a comment request and dispatches an ActionEvent with code 800 and the
 * caller's eventType for each outcome. On success the comment id from the response is logged
 * before the delegate runs. On failure the delegate is told first and the event follows.
 */
package review.callbacks;

import f.b.b.b.social.network.model.ReviewCommentData;
import f.b.b.b.social.network.model.ReviewCommentEnvelope;
import app.tracking.events.ActionEvent;
import app.tracking.events.ActionEventDispatcher;
import app.utils.Prefs;

import garsario.text.ApiCallback;

public final class LikeEventCallback implements ApiCallback {

    public final int eventType;
    public final ApiCallback delegate;

    public LikeEventCallback(ApiCallback delegate, int eventType) {
        this.delegate = delegate;
        this.eventType = eventType;
    }

    @Override
    public void onSuccess(Object object) {
        ReviewCommentEnvelope envelope = (ReviewCommentEnvelope) object;
        ReviewCommentData data = envelope != null && envelope.getResponse() != null ? envelope.getResponse().getComment() : null;
        // When the response holds no comment, -1 stands in for the id and the event is marked as
        // failed.
        track(data, data == null ? -1 : data.getCommentId(), data != null);
        delegate.onSuccess(envelope);

    }

    public final void track(Object data, long commentId, boolean success) {
        // The long comment id is narrowed to int, so an id above Integer.MAX_VALUE wraps around.
        ActionEvent event = new ActionEvent(800, Prefs.getUid(), (int) commentId, data, eventType, success, "");
        ActionEventDispatcher.INSTANCE.dispatch(event);
    }

    @Override
    public void onFailure(Throwable t) {
        delegate.onFailure(t);
        track(null, -1, false);
    }
}
