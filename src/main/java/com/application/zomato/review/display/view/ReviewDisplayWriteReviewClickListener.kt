package com.application.zomato.review.display.view

import android.app.Activity
import android.view.View
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity

/**
 * The reviews toolbar's add action: opens the write-review screen for the restaurant whose
 * reviews the activity shows (its "res_id" extra), with no rating or earlier review.
 */
class ReviewDisplayWriteReviewClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val resId = activity.intent?.getIntExtra("res_id", 0) ?: 0
        WriteReviewActivity.startWriteReview(activity, resId, 0.0, 0, "res_reviews")
    }
}
