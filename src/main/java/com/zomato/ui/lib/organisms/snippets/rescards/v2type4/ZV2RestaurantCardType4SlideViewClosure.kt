/*
 * A single shared function object whose invoke does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

object ZV2RestaurantCardType4SlideViewClosure : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
