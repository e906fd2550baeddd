/*
 * Emits one removal event for a single list item into the view model's adapter event flow, run as
 * a suspending block over a coroutine scope. The two separator flags are read from shared atomic
 * references only when the block runs, so whatever was stored in them before execution is what the
 * event carries.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import app.ui.rv.data.RemoveItemFromAdapterData
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class CrystalFragmentV2VMImplRemoveSectionInlinedForEachLambda1(
    val item: UniversalRvData,
    val shouldRemoveTopSeparator: AtomicReference<Boolean?>,
    val shouldRemoveBottomSeparator: AtomicReference<Boolean?>,
    val identifier: String?,
    val viewModel: CrystalFragmentV2VMImpl,
    val items: List<*>,
    val rvType: RVType?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null separator reference counts as false, because only an exact true passes the ==
        // true check; for example, get() returning null yields shouldRemoveTopSeparator = false.
        viewModel.adapterEventFlow.emit(
            AdapterEventData.RemoveItemFromAdapterEventData(
                data = RemoveItemFromAdapterData(
                    data = item,
                    shouldRemoveTopSeparator = shouldRemoveTopSeparator.get() == true,
                    shouldRemoveBottomSeparator = shouldRemoveBottomSeparator.get() == true
                ),
                rvType = rvType
            )
        )
    }
}
