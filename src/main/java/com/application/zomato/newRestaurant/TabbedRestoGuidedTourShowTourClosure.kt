/*
 * A callback that does nothing when invoked.
 */
package com.application.zomato.newRestaurant

object TabbedRestoGuidedTourShowTourClosure : Function0<Unit> {
    override fun invoke() {
    }
}
