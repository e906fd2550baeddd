/*
 * Routes an action emitted by the table review view model to the host activity. Deeplink actions
 * open their URL directly, and every other action type goes to the shared action service. Nothing
 * runs once the fragment is detached or its activity is finishing or destroyed.
 */
package app.dine.tablereview.listeners

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.ActivityUtils
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import navigation.photos.ServiceHolder

class ActionObserver<T>(private val fragment: DineTableReviewFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast is nullable, so a null emission passes the checks and then does nothing.
        val actionItem = t as ActionItemData?

        fragment.takeIf { it.isAdded }?.activity?.takeIf { !(it.isFinishing or it.isDestroyed) }?.let { activity ->
            actionItem?.actionData?.run {
                when(this){
                    is DeeplinkActionData -> {
                        // The bundle tags the opened screen with the table view as the interaction
                        // source.
                        val bundle = Bundle().apply { putString("key_interaction_source", "dine_table_view") }
                        ActivityUtils.openDeepLink(activity, url, bundle)
                    }
                    else -> {
                        // If the service holder has no instance, the action is dropped.
                        ServiceHolder.instance?.handleAction(activity, actionItem)
                    }
                }
            }
        }
    }
}
