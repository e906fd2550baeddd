/*
 * Lets a ViewModel act as a data-binding Observable: bound views register callbacks through the
 * two overrides, and subclasses call notifyPropertyChanged with a binding property id to alert
 * every registered callback.
 */
package com.library.tonguestun.faworderingsdk.basecomponent.baseviewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class FwObservableViewModel : ViewModel(), Observable {

    /**
     * Created on first access by any of the three methods below.
     */
    val callbacks: PropertyChangeRegistry by lazy {
        PropertyChangeRegistry()
    }

    fun notifyPropertyChanged(propertyId: Int) {
        callbacks.notifyCallbacks(this, propertyId, null)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
