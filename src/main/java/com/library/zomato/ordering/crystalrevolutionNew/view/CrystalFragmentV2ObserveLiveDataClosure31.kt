/*
 * Ignores the emitted Boolean and asks the adapter to rebind its first timeline item with a
 * payload, so other items are left untouched.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

// Refreshes the first timeline item in the adapter with the timeline payload.
class CrystalFragmentV2ObserveLiveDataClosure31(
  private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {

  override fun invoke(it: Boolean) {
    val index = fragment.adapter?.getItems()?.indexOfFirst { item -> item is TimelineDataType1 }
    // indexOfFirst returns -1 when there is no timeline item, and the index is null when the
    // adapter is absent. In both cases the refresh is skipped.
    if (index != null && index != -1) {
      val itemOrNull = fragment.adapter?.getItemOrNull(index)
      if ((itemOrNull as? TimelineDataType1) != null) {
        // Passing the companion object as the payload makes this a partial change notification
        // instead of a full rebind.
        fragment.adapter?.notifyItemChanged(index, TimelineDataType1.Companion)
      }
    }
  }
}
