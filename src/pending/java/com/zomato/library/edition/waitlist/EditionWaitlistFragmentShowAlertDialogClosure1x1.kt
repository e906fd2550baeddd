package com.zomato.library.edition.waitlist

import android.app.Activity
import app.edition.router.EditionDeepLinkRouter
import com.zomato.ui.lib.data.button.ButtonData
import f.j.b.f.h.a.um

/**
 * Click handler for alert dialog buttons: routes the button's click action through the deep link
 * router, doing nothing when the button, its action or the router is null.
 */
class EditionWaitlistFragmentShowAlertDialogClosure1x1(val activity: Activity) : (ButtonData?) -> Unit {
    override fun invoke(data: ButtonData?) {
        data?.clickAction?.let { clickAction ->
            EditionDeepLinkRouter.deepLink?.let { router ->
                um.X1(router, activity, clickAction)
            }
        }
    }

}
