/*
 * When invoked with an activity, it first calls FloatingToastDialog.dismissCurrent(), then passes
 * the held action item and the activity on to um.s3.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.ui.lib.data.action.ActionItemData
import f.j.b.f.h.a.um
import androidx.fragment.app.FragmentActivity
import navigation.photos.ServiceHolder
import app.toast.FloatingToastDialog

class SnippetInteractionProviderHandleButtonClickInteractionClosure(private val actionItemData: ActionItemData?) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        FloatingToastDialog.dismissCurrent()
        // If there is no service instance, um.s3 is skipped, but the dismissal above still runs.
        ServiceHolder.instance?.let {
            // Static helper called in its default-argument form (mask 4)
            um.s3(it, activity, actionItemData, null, 4, null)
        }
    }
}
