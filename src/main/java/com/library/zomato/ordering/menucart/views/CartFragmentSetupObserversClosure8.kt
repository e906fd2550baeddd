/*
 * Observer that opens each emitted deeplink's url through ActivityUtils with the fragment's
 * context and null as the third argument. Without a context, nothing is opened.
 */
package com.library.zomato.ordering.menucart.views

import app.common.ActivityUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure8(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (DeeplinkActionData) -> Unit {
    override fun invoke(it: DeeplinkActionData) {
        with(cartFragment) {
            context?.let { context -> ActivityUtils.openDeeplink(context, it.url, null) }
        }
    }
}
