package dialog.showcase

import android.view.View
import app.ui.callbacks.ClickActionProvider
import app.ui.snippet.listener.ActionHandler
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * A tap on a showcase button or image: the action of [source] (a button's or a click action
 * provider's) goes to the handler with the tapped item's tracking, and the dismissal that follows
 * is credited to the action.
 */
class ShowcaseActionClickListener(
    private val source: Any?,
    private val handler: ActionHandler,
    private val trackingData: BaseTrackingData?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ShowcaseDialogHolder.dismissedByAction = true
        val action = (source as? ClickActionProvider)?.clickAction ?: (source as? ButtonData)?.clickAction
        handler.fireAction(action, trackingData)
    }
}
