/*
 * Runnable that, when run, reports the result's upload object to UploadActionHelper as a started
 * review upload, then tells ReviewNotifier observers that a review started from the WRITE_REVIEW
 * source.
 */
package app.eventbus;

import com.application.zomato.upload.ReviewUploader;
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;

import app.review.observable.ReviewNotifier;

public final class ReviewCleanupRunnable implements Runnable {
  public final ReviewUploader.Result result;

  @Override
  public final void run() {
    ReviewUploader.Result result = this.result;
    UploadActionHelper.onReviewUploadStarted(result.uploadObject);
    ReviewNotifier.getInstance().notifyReviewStarted(ObservableSourceType.WRITE_REVIEW);
  }

  public ReviewCleanupRunnable(ReviewUploader.Result result) {
    this.result = result;
  }
}
