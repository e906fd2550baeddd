/*
 * Emits a removal event for one snippet item into the view model's adapter event flow, run as a
 * suspending block over a coroutine scope. It works like the single-item removal block, except
 * that the removed data is the snippet's inner snippetData rather than the item itself.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import app.ui.rv.data.RemoveItemFromAdapterData
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class CrystalFragmentV2VMImplRemoveSectionInlinedForEachLambda2(
    val snippetItem: CrystalSnippetItemsData,
    val shouldRemoveTopSeparator: AtomicReference<Boolean?>,
    val shouldRemoveBottomSeparator: AtomicReference<Boolean?>,
    val identifier: String?,
    val viewModel: CrystalFragmentV2VMImpl,
    val items: List<*>,
    val rvType: RVType?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If snippetData is not a UniversalRvData, the safe cast yields null and the event is
        // still emitted with null data; separator references holding null become false.
        viewModel.adapterEventFlow.emit(
            AdapterEventData.RemoveItemFromAdapterEventData(
                data = RemoveItemFromAdapterData(
                    data = snippetItem.snippetData as? UniversalRvData,
                    shouldRemoveTopSeparator = shouldRemoveTopSeparator.get() == true,
                    shouldRemoveBottomSeparator = shouldRemoveBottomSeparator.get() == true
                ),
                rvType = rvType
            )
        )
    }
}
