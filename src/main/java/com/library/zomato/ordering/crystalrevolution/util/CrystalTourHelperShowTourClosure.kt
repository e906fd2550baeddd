/*
 * Stateless function object whose invoke does nothing when called.
 */
package com.library.zomato.ordering.crystalrevolution.util

object CrystalTourHelperShowTourClosure : () -> Unit {
    override fun invoke() {
    }
}
