/*
 * LiveData that starts at a default value and gives that default to getValue callers and lambda
 * observers whenever the stored value is null.
 */
package com.library.zomato.ordering.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullMutableLiveData<T : Any>(private val defaultValue: T) : MutableLiveData<T>() {

    init {
        value = defaultValue
    }

    override fun getValue() = super.getValue() ?: defaultValue

    fun observe(owner: LifecycleOwner, observer: (t: T) -> Unit) {
        super.observe(owner, Observer<T?> { t -> observer.invoke(t ?: defaultValue) })
    }

}
