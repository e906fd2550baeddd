/*
 * Opens the deeplink URL from the button's click action using the button's context. Nothing
 * happens when the data is null, when the action is not a DeeplinkActionData, when its url is null
 * or when the context is missing.
 */
package app.fullscreen.stickycta

import android.view.View
import app.common.ActivityUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ButtonData

class StickyCtaClickListener(private val button: ZButton, private val buttonData: ButtonData?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val actionData = (buttonData?.clickAction?.actionData as? DeeplinkActionData)?.url
        if(actionData != null) {
            button.context?.let {
                ActivityUtils.openDeepLink(it, actionData, null)
            }
        }
    }
}
