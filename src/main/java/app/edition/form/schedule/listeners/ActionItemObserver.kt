/*
 * Hands each non-null value emitted to the deep link router's navigator as an action, then
 * finishes the host activity. A detached fragment with no activity does nothing.
 */
package app.edition.form.schedule.listeners

import androidx.lifecycle.Observer
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.lib.data.action.ActionItemData

class ActionItemObserver<T>(private val fragment: EditionScheduleFormFragment) :
    Observer<T> {
    override fun onChanged(it: T) {
        val data = it as ActionItemData? ?: return
        fragment.activity?.let { activity ->
            fragment.run {
                EditionDeepLinkRouter.navigator?.handleAction(activity, data)
                activity.finish()
            }
        }
    }
}
