/*
 * Lazily created singleton Observable that broadcasts review-related updates to its observers.
 * Each notify method wraps its arguments in a params or response object and marks the observable
 * changed before notifying, because Observable skips notification when it is not marked changed.
 * Observers tell the messages apart by the runtime type of the argument, and a ReviewResponse also
 * by its STARTED or FINISHED type.
 */
package app.review.observable;

import app.observable.params.ObservableCountParams;
import app.observable.params.ObservableParams;
import app.observable.params.PhotoObservableParams;
import app.observable.params.ReviewFeedbackRequest;

import com.zomato.ui.android.observables.response.ReviewResponse;
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse;

import java.util.Observable;

/**
 * ReviewNotifier is a global singleton that can be used to notify the observers about
 * various parameter related to reviews.
 */
public class ReviewNotifier extends Observable {

    /**
     * Public and mutable; getInstance creates it on first use.
     */
    public static ReviewNotifier instance;

    public static ReviewNotifier getInstance() {
        if (instance == null) {
            instance = new ReviewNotifier();
        }
        return instance;
    }

    public void notifyStatus(int resId, boolean isReload, ObservableSourceType type) {
        ObservableParams response = new ObservableParams(resId, isReload, type);
        setChanged();
        notifyObservers(response);
    }

    /**
     * Like notifyStatus, but it adds an index and sends an ObservableCountParams.
     */
    public void notifyStatusWithIndex(int index, boolean isReload, int resId, ObservableSourceType type) {
        ObservableCountParams response = new ObservableCountParams(index, isReload, resId, type);
        setChanged();
        notifyObservers(response);
    }

    public void notifyPhotoDetails(ZPhotoDetails photoDetails, int position, int resId, ObservableSourceType type) {
        PhotoObservableParams photoObservableParams = new PhotoObservableParams(photoDetails, type, resId, position);
        setChanged();
        notifyObservers(photoObservableParams);
    }

    public void notifyReviewStarted(ObservableSourceType type) {
        // STARTED and FINISHED responses carry no review here; only notifyReviewFinishedWithReview
        // attaches one.
        ReviewResponse response = new ReviewResponse(null, type, ReviewResponse.Type.STARTED);
        setChanged();
        notifyObservers(response);
    }

    public void notifyReviewFinished(ObservableSourceType type) {
        ReviewResponse response = new ReviewResponse(null, type, ReviewResponse.Type.FINISHED);
        setChanged();
        notifyObservers(response);
    }

    public void notifyReviewFinishedWithReview(Review review, ObservableSourceType type) {
        ReviewResponse response = new ReviewResponse(review, type, ReviewResponse.Type.FINISHED);
        setChanged();
        notifyObservers(response);
    }

    public void notifyTranslationFeedback(Review review, ReviewTranslationFeedbackResponse feedback) {
        // The source type is always REVIEW_DETAILS whatever the caller, and review must be
        // non-null because its id is read here.
        ReviewFeedbackRequest response = new ReviewFeedbackRequest(review.getReviewId(), ObservableSourceType.REVIEW_DETAILS, feedback);
        setChanged();
        notifyObservers(response);
    }
}
