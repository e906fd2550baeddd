/*
 * Reacts to a menu-info resource and ignores every status except success. On success, it either
 * posts a runnable for the fragment or asks the fragment's view model to show the blocker items.
 * The second value of the contract's stepper state pair decides which branch runs.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Handler
import androidx.lifecycle.Observer
import menucart.customisation.MenuTabContract
import app.menucart.listeners.TakeawayOnMenuRunnable
import com.library.zomato.ordering.data.ZMenuInfo
import com.zomato.commons.network.Resource

class BlockerInfoObserver<T>(val contract: MenuTabContract, val fragment: MenuTabFragment) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: T) {
        val zMenuInfoResource = data as Resource<ZMenuInfo>

        when (zMenuInfoResource.status) {
            Resource.Status.SUCCESS -> {
                // Only an explicit true takes the first branch. A null state, or a null second
                // value, falls through to the blocker check.
                when (contract.currentStepperState?.second == true) {
                    true -> {
                        // The runnable runs 300 ms later, on the looper of the thread that created
                        // this Handler.
                        Handler().postDelayed(TakeawayOnMenuRunnable(fragment), 300L)
                    }
                    else -> {
                        val blockerItems = zMenuInfoResource.data?.blockerItems
                        if (blockerItems?.isNotEmpty() == true)
                            fragment.viewModel?.showBlockers(blockerItems)
                    }
                }
            }
            else -> {
            }
        }

    }
}
