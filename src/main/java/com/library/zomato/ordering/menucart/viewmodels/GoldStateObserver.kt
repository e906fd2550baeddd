/*
 * Reacts to a gold state paired with a source number. An UNLOCK_IN_PROGRESS state posts an unlock
 * popup event built from the user name, the menu's gold UI config texts and the source. Any other
 * state, including a null pair, updates the view model's gold state and posts the curated gold
 * snippet to the result LiveData when there is one.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData

internal class GoldStateObserver<T>(
        private val resultLiveData: MediatorLiveData<Any?>,
        private val viewModel: MenuFragmentViewModelImpl
) : Observer<T> {

    override fun onChanged(value: T) {
        val pair = value as Pair<GoldState, Int>?
        val goldState: GoldState? = pair?.first
        when (goldState) {
            GoldState.UNLOCK_IN_PROGRESS -> {
                viewModel.goldUnlockPopupLiveData.value = ConsumableEvent(GoldUnlockPopupData(
                        name = viewModel.repo.userName,
                        orderGoldUnlockMessage = viewModel.repo.menuInfo?.goldData?.goldUiConfig?.orderUnlockMessage?.text,
                        orderSdkGoldUnlockingTitle = viewModel.repo.menuInfo?.goldData?.goldUiConfig?.orderSdkGoldUnlockingTitle?.text,
                        source = pair!!.second
                ))
            }
            else -> {
                // Sources 5 and 6 also refresh the filter data and the gold unlock config, and
                // this happens before the gold state is handled.
                if (pair?.second == 6 || pair?.second == 5) {
                    viewModel.getFilterLiveData()
                    viewModel.handleGoldUnlockConfig()
                }
                viewModel.handleGoldState(pair)
                val snippet = viewModel.dataCurator.getGoldData(viewModel.repo.menuInfo,
                        pair?.first)

                if (snippet != null && !(pair?.first == GoldState.UNLOCK_IN_PROGRESS && pair!!.second != 1)) {
                    resultLiveData.value = snippet
                }
            }
        }
    }
}
