/*
 * A reusable function object that hides the soft keyboard for the Activity passed to it.
 */
package com.application.zomato.pro.membership.view

import android.app.Activity
import app.utils.KeyboardHelper

object ProMembershipFragmentObserveViewModelClosure1x4x1 : Function1<Activity, Unit> {
    override fun invoke(activity: Activity) {
        KeyboardHelper.hideKeyboard(activity)
    }
}
