/*
 * Stateless no-argument callback object; calling invoke has no effect.
 */
package com.library.zomato.ordering.crystalrevolution.util

object CrystalTourHelperShowTourClosure2 : () -> Unit {
    override fun invoke() {
    }
}
