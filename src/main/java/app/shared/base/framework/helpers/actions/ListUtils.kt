package app.shared.base.framework.helpers.actions

import android.app.Activity
import app.ui.snippet.callback.ApiCallbacks
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

/**
 * The generic handler for a click action that a page's view model did not consume (see [um.r3]):
 * follow-up actions (after login, an api call's failure action) go back through actionHandler.
 */
object ListUtils {

    fun handleActionItem(
        actionItemData: ActionItemData?,
        activity: Activity?,
        apiCallListener: ApiCallbacks? = null,
        actionHandler: ((ActionItemData?, UniversalRvData?, RVType?) -> Unit)? = null
    ) {
        um.r3(actionItemData, activity, apiCallListener, actionHandler, 0)
    }
}
