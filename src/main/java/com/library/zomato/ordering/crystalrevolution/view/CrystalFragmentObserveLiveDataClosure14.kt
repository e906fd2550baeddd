/*
 * Calls the fragment's dismiss callback on any Boolean update, ignoring its value. Nothing happens
 * when callbacks is null.
 */
package com.library.zomato.ordering.crystalrevolution.view

import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure14(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(it: Boolean): Unit = with(fragment) {
        callbacks?.onDismiss()
    }
}
