/*
 * Runnable that delivers a finished review upload result. It updates UploadActionHelper, shows any
 * server message as a short toast, and notifies ReviewNotifier with or without the review details
 * depending on success.
 */
package app.eventbus;

import android.content.Context;
import android.widget.Toast;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.upload.ReviewUploader;
import com.application.zomato.upload.UploadBroadcastReciever;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;

import app.bridge.AppLifecycleTracker;
import app.rating.RatingManager;
import app.review.observable.ReviewNotifier;

public final class ReviewResultRunnable implements Runnable {
  public final ReviewUploader.Result result;

  @Override
  public final void run() {
    ReviewUploader.Result result = this.result;
    UploadActionHelper.onReviewUploadFinished(result.uploadObject, result.reviewDetails, result.status);
    // Blank messages show no toast. Other messages are shortened by truncateMessage first.
    if (!Strings.isBlank(result.getMessage())) {
      Toast.makeText(ZomatoApp.instance.getApplicationContext(), UploadBroadcastReciever.truncateMessage(result.getMessage()), Toast.LENGTH_SHORT).show();
    }

    // On success, RatingManager also records trigger 2, but only when a current context exists.
    if (result.status) {
      ReviewNotifier.getInstance().notifyReviewFinishedWithReview(result.reviewDetails, ObservableSourceType.WRITE_REVIEW);
      Context context = AppLifecycleTracker.getCurrentContext();
      if (context != null) {
        RatingManager.getInstance(context).recordTrigger(2, "");
      }
    } else {
      ReviewNotifier.getInstance().notifyReviewFinished(ObservableSourceType.WRITE_REVIEW);
    }

  }

  public ReviewResultRunnable(ReviewUploader.Result result) {
    this.result = result;
  }
}
