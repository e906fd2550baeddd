/*
 * Gives a ViewModel the data binding Observable contract: callbacks added or removed through the
 * overrides are kept in one PropertyChangeRegistry, and notifyPropertyChanged sends a field id to
 * them.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * A Simple implementation of [androidx.databinding.Observable] for use with simple view models
 */
open class ObservableViewModel : ViewModel(), Observable {

    /**
     * Built lazily, on first use by any method below.
     */
    private val callbacks: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }

    fun notifyPropertyChanged(fieldId: Int) {
        // Passes null as the notification argument, so listeners rely on fieldId alone.
        inflateCallbacks().notifyCallbacks(this, fieldId, null)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        inflateCallbacks().add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        inflateCallbacks().remove(callback)
    }

    fun inflateCallbacks(): PropertyChangeRegistry {
        return callbacks
    }
}
