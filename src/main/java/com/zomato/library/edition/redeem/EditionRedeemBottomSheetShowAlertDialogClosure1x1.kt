/*
 * Handles an alert button press by routing its click action through the deep-link navigator; it
 * does nothing if the button, the action or the navigator is null.
 */
package com.zomato.library.edition.redeem

import android.app.Activity
import app.edition.router.EditionDeepLinkRouter
import com.zomato.ui.lib.data.button.ButtonData

class EditionRedeemBottomSheetShowAlertDialogClosure1x1(private val activity: Activity) :
    (ButtonData?) -> Unit {
    override fun invoke(buttonData: ButtonData?) {
        buttonData
            ?.clickAction
            ?.let { EditionDeepLinkRouter.navigator?.handleAction(activity, it) }
    }
}
