/*
 * Receives a String update on the fragment and does nothing with it, since the body is empty.
 */
package com.library.zomato.ordering.crystalrevolution.view

import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure18(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(it: String): Unit = with(fragment) {
    }
}
