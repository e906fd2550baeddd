/*
 * Collects the adapter event flow from the fragment's view model and applies each event to the
 * fragment's adapter, suspending until the flow ends or the coroutine is cancelled.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class CrystalBottomSheetFragmentV2CollectAdapterAddRemoveEventFlowClosure2(
    private val fragment: CrystalBottomSheetFragmentV2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null view model or flow makes invoke return at once without collecting anything.
        fragment.viewModel?.adapterEventFlow?.collect {

            when (it) {
                is AdapterEventData.AddItemToAdapterEventData -> {
                    // A missing rvType defaults to the bottom sheet list, so insert events are
                    // dropped only when they name another list type.
                    Pair(it.data, it.rvType ?: RVType.CRYSTAL_BOTTOMSHEET_RV).apply {
                        if (second == RVType.CRYSTAL_BOTTOMSHEET_RV) {
                            fragment.adapter?.insertItems(first.dataList, first.position)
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
