/*
 * On click, opens the button's deeplink when its action data is a DeeplinkActionData and ignores
 * any other action type.
 */
package app.ui.cost

import android.view.View
import app.common.ActivityUtils
import com.library.zomato.ordering.views.TabularBottomSheet
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ButtonData

class TabularButtonClickListener(
    val sheet: TabularBottomSheet,
    val data: ButtonData?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val actionData = data?.clickAction?.actionData
        val context = v?.context
        if (actionData is DeeplinkActionData) {
            ActivityUtils.openDeepLink(context, actionData.url, null)
        }
        // The sheet is dismissed whether or not a deeplink was opened.
        sheet.dismiss()
    }
}
