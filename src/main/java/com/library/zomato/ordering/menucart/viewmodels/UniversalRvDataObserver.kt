/*
 * Forwards each observed value, cast to nullable UniversalRvData, straight into the mediator
 * LiveData, so a null value clears it.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

internal class UniversalRvDataObserver<T>(
    private val dataLiveData: MediatorLiveData<UniversalRvData>
) : Observer<T> {
    override fun onChanged(value: T) {
        val data = value as UniversalRvData?
        dataLiveData.value = data
    }
}
