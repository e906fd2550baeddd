/*
 * Opens the order screen with the received Bundle through the registry's provider. That provider
 * must be a ReviewRouter, or the cast throws ClassCastException.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.os.Bundle
import app.bridge.ReviewRouter
import app.di.ProviderRegistry
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure23(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<Bundle, Unit> {

    override fun invoke(it: Bundle): Unit = with(fragment) {
        (ProviderRegistry.provider as ReviewRouter).openOrderScreen(context, it)
    }
}
