/*
 * Collects the adapter event flow from the fragment's addBookingResult and applies each event to
 * the fragment's adapter until the flow completes or the calling coroutine is cancelled. If
 * addBookingResult or its flow is null when invoke runs, nothing is collected and invoke returns
 * at once.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

// Applies add/remove events from the view model's adapter event flow to the fragment's adapter.
class CrystalFragmentV2CollectAdapterAddRemoveEventFlowClosure2(
  private val fragment: CrystalFragmentV2
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    fragment.addBookingResult?.adapterEventFlow?.collect {
        when (it) {
            is AdapterEventData.AddItemToAdapterEventData -> {
                // An event without an rvType falls back to the bottom-sheet type, so only events
                // tagged CRYSTAL_TIMELINE_RV pass the check below.
                val data = Pair(it.data, it.rvType ?: RVType.CRYSTAL_BOTTOMSHEET_RV)
                if (data.second == RVType.CRYSTAL_TIMELINE_RV) {
                    if (fragment.isAdded) {
                        // Events that arrive while the fragment is detached or its activity is
                        // finishing or destroyed are dropped, not queued.
                        fragment.activity?.let { activityTemp ->
                            if (!activityTemp.isFinishing && !activityTemp.isDestroyed) {
                                fragment.adapter?.insertItems(
                                    data.first.dataList,
                                    data.first.position
                                )
                            }
                        }
                    }
                }
            }
            is AdapterEventData.RemoveItemFromAdapterEventData -> {
                fragment.adapter?.addItemWithSeparators(it.data)
            }
        }
    }
  }
}
