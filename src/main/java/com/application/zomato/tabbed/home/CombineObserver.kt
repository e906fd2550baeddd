/*
 * Passes each non-null Int it observes, with the current flag array, to
 * HomeViewModel.updateBadgeFlags and publishes the result on flagsLive.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombineObserver<T>(val kind : Int, val flagsLive : MediatorLiveData<BooleanArray>, val viewModel : HomeViewModel) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        when(kind) {
            // Only kinds 0 and 1 act; null values or an unset flagsLive change nothing.
            0, 1 -> { value?.let {
                flagsLive.value?.let { flags ->
                    flagsLive.value = viewModel.updateBadgeFlags(it, flags) }
                }
            }
        }
    }
}
