package com.application.zomato.tabbed.home

/**
 * Singleton zero-argument callback whose invoke does nothing at all.
 */
object HomeGuidedTourShowTourClosure : () -> Unit {
    override fun invoke() {
    }
}
