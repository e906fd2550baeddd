/*
 * Click callback for alert buttons: it hands the button's clickAction and the activity to
 * EditionDeepLinkRouter's navigator. Nothing happens if the button, the action or the navigator is
 * null.
 */
package com.zomato.library.edition.waitlist

import android.app.Activity
import app.edition.router.EditionDeepLinkRouter
import com.zomato.ui.lib.data.button.ButtonData

class EditionWaitlistFragmentShowAlertDialogClosure1x1(val activity: Activity) : (ButtonData?) -> Unit {
    override fun invoke(data: ButtonData?) {
        data?.clickAction?.let { clickAction ->
            EditionDeepLinkRouter.navigator?.let { router ->
                router.handleAction(activity, clickAction)
            }
        }
    }

}
