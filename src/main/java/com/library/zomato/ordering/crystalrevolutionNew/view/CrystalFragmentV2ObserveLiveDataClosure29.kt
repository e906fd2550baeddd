package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.FeedbackInitModel

// Opens the feedback screen when the fragment still has a context.
class CrystalFragmentV2ObserveLiveDataClosure29(
  private val fragment: CrystalFragmentV2
) : (FeedbackInitModel) -> Unit {

  /**
   * Once the fragment is detached its context is null and the event is dropped.
   */
  override fun invoke(model: FeedbackInitModel) {
    val context = fragment.context
    if (context != null) {
      fragment.startActivity(FeedbackActivity.createIntent(context, model))
    }
  }
}
