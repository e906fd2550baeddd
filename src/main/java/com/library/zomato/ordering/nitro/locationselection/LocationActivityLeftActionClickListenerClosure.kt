/*
 * A stateless callback whose invoke always returns true.
 */
package com.library.zomato.ordering.nitro.locationselection

object LocationActivityLeftActionClickListenerClosure : Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }
}
