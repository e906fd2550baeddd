/*
 * Copies each observed value, cast to a nullable Pair of any types, into the mediator LiveData.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class PairObserver<T>(
    private val pairLiveData: MediatorLiveData<Pair<*, *>>
) : Observer<T> {
    override fun onChanged(value: T) {
        val pair = value as Pair<*, *>?
        pairLiveData.value = pair
    }
}
