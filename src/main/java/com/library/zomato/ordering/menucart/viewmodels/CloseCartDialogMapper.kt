/*
 * Maps a consumable event that carries a message string into a new consumable event holding an OK
 * dialog whose next action is CLOSE_CART. One shared instance is exposed through INSTANCE.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.arch.core.util.Function
import app.analytics5.ConsumableEvent
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType

class CloseCartDialogMapper : Function<Any?, ConsumableEvent<*>> {
    companion object {
        @JvmField
        val INSTANCE = CloseCartDialogMapper()
    }

    override fun apply(t: Any?): ConsumableEvent<*> {
        // The cast throws if the input is null or not a ConsumableEvent, and the content is read
        // through getContentIfNotHandled.
        val msg = (t as ConsumableEvent<*>).getContentIfNotHandled() as String?
        val btnText = ResourceHelper.getString(R.string.ok)
        // Empty strings fill the other text slots, and the button text is the localized ok
        // resource.
        val dialogData = CartDialogData(
            "", msg, "", btnText, "", false,
        NextActionType.CLOSE_CART
        )
        return ConsumableEvent(dialogData)
    }
}
