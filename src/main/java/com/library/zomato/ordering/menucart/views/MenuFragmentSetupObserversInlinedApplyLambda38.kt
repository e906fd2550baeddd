/*
 * Shows each emitted message as a toast. The message is dropped when it is null or when the
 * fragment has no context, as when it is detached.
 */
package com.library.zomato.ordering.menucart.views

import app.common.ActivityUtils

class MenuFragmentSetupObserversInlinedApplyLambda38(private val fragment: MenuFragment) :
    Function1<String?, Unit> {
    override fun invoke(message: String?) {
        val context = fragment.context
        if (context != null && message != null) {
            ActivityUtils.showToast(context, message, null)
        }
    }
}
