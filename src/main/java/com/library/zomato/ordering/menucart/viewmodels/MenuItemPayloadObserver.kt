/*
 * Forwards each observed value, cast to a nullable MenuItemPayload, unchanged into the mediator
 * LiveData; a value of any other type makes the cast throw.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload

internal class MenuItemPayloadObserver<T>(
    private val payloadLiveData: MediatorLiveData<MenuItemPayload>
) : Observer<T> {
    override fun onChanged(value: T) {
        val payload = value as MenuItemPayload?
        payloadLiveData.value = payload
    }
}
