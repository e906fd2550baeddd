/*
 * Wraps an ApiCallback for sharing a review and logs an ActionEvent with code 802 for each
 * outcome. The review id arrives as text, and the label is carried in the event's string field. On
 * failure the delegate is told before tracking.
 */
package review.callbacks;

import app.tracking.events.ActionEvent;
import app.tracking.events.ActionEventDispatcher;
import app.util2.CommonHelpers;
import app.utils.Prefs;

import com.zomato.zdatakit.userModals.BaseResponse;

import garsario.text.ApiCallback;

public final class ReviewShareCallback implements ApiCallback {
    public final ApiCallback delegate;
    public final String reviewIdText;
    public final int label;

    public ReviewShareCallback(ApiCallback delegate, String reviewIdText, int label) {
        this.delegate = delegate;
        this.reviewIdText = reviewIdText;
        this.label = label;
    }

    @Override

    public void onSuccess(Object object) {
        BaseResponse.Container data = (BaseResponse.Container) object;
        BaseResponse response = data != null ? data.getResp() : null;
        track(response, response != null);
        delegate.onSuccess(data);
    }

    public final void track(Object data, boolean success) {
        // reviewIdText must parse as an int. For example, "abc" makes Integer.parseInt throw
        // NumberFormatException, and in onSuccess that happens before the delegate is called.
        ActionEvent event = new ActionEvent(802, Prefs.getUid(), Integer.parseInt(reviewIdText), data, -1, success, CommonHelpers.appendIntString(new StringBuilder(), label, ""));
        ActionEventDispatcher.INSTANCE.dispatch(event);
    }

    @Override
    public void onFailure(Throwable t) {
        delegate.onFailure(t);
        track(null, false);
    }
}
