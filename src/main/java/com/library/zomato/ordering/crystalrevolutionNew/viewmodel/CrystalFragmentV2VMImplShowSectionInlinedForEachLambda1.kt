/*
 * Emits one event asking the adapter to insert a whole batch of items at a computed position,
 * through the view model's adapter event flow, as a suspending block over a coroutine scope.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import com.library.zomato.ordering.crystalrevolution.data.AddItemToAdapterAtPositionData
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineScope

class CrystalFragmentV2VMImplShowSectionInlinedForEachLambda1(
    val itemsList: List<UniversalRvData>,
    val list: List<*>,
    val identifier: String?,
    val viewModel: CrystalFragmentV2VMImpl,
    val items: List<*>,
    val rvType: RVType?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The position is list.size read at run time, so for a list of 4 entries the new items start
     * at index 4; itemsList is passed whole, in its own order.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // New items are appended after the current end of the list
        viewModel.adapterEventFlow.emit(
            AdapterEventData.AddItemToAdapterEventData(
                data = AddItemToAdapterAtPositionData(
                    itemsList,
                    list.size
                ),
                rvType = rvType
            )
        )
    }
}
