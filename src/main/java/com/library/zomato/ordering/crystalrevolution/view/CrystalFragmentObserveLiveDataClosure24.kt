/*
 * Starts the feedback screen, built through FeedbackActivity.createIntent from the received
 * FeedbackInitModel.
 */
package com.library.zomato.ordering.crystalrevolution.view

import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.FeedbackInitModel
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure24(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<FeedbackInitModel, Unit> {

    override fun invoke(feedbackInitModel: FeedbackInitModel): Unit = with(fragment) {
        // context is null once the fragment is detached. In that case no activity is started and
        // the model is dropped.
        context?.let { activity ->
            startActivity(FeedbackActivity.createIntent(activity, feedbackInitModel))
        }
    }
}
