/*
 * Shows a single review on the shared feed-post screen, giving it a review-specific repository and
 * toolbar title. From onCreate to onDestroy the activity is registered with the global review
 * notifier. It closes itself when a review-details refresh names its own post id.
 */
package com.application.zomato.reviewv2.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.observable.params.ObservableParams
import app.review.observable.ReviewNotifier as RefreshObservable
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.reviewv2.repo.ReviewDetailRepo
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedPostRepo
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType
import java.util.Observer

class ReviewDetailActivity : FeedPostActivity() {

    private val reviewObserver =
        Observer { _, arg ->
            if (arg is ObservableParams) {
                // Finishes only for review-detail refreshes whose page, turned into a string,
                // equals the post_id extra. It skips finish() if the activity is already finishing
                // or destroyed.
                if (arg.sourceType == ObservableSourceType.REVIEW_DETAILS &&
                    arg.isRefresh && intent.getStringExtra("post_id") == arg.page.toString() &&
                    !isFinishing && !isDestroyed) {
                    finish()
                }
            }
        }

    override fun createRepo(): FeedPostRepo {
        // A null postId is passed as an empty string, so the repo always gets a non-null id for
        // comment paging.
        return ReviewDetailRepo(FeedApiService.create(), postId ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(ResourceHelper.getString(R.string.reviews))
        RefreshObservable.getInstance().addObserver(reviewObserver)
    }

    override fun onDestroy() {
        // The observer is removed before super.onDestroy, so the process-wide notifier keeps no
        // reference to this activity.
        RefreshObservable.getInstance().deleteObserver(reviewObserver)
        super.onDestroy()
    }

    companion object {
        fun createIntent(activity: Activity, postId: String?): Intent {
            val intent = Intent(activity, ReviewDetailActivity::class.java)
            // The observer compares against this post_id extra; a null id is stored as null and
            // then never matches.
            intent.putExtra("post_id", postId)
            return intent
        }
    }
}
