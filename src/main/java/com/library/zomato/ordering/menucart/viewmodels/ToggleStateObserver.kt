/*
 * Maps a Boolean to an Int on the live data: true gives 3, while false or null gives 0.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ToggleStateObserver(val liveData: MediatorLiveData<Int>) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        liveData.value = if (it == true) 3 else 0
    }
}
