/*
 * Handles a tap on the sheet's button by branching on the click action type. A dismiss action
 * marks the sheet for reload. A send-back action turns the form fields into strings and reports
 * them to the listener. Any other action goes to a service while the activity is alive. Every path
 * ends by reporting dismissal.
 */
package welvetro.internal

import android.view.View
import app.core.state.AppBridgeHolder
import app.tracking.trackClick
import navigation.photos.ServiceHolder
import com.library.zomato.ordering.views.welvetro.WelveTro
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5

internal class BottomSheetButtonClickListener(
    private val bottomSheet: WelveTro,
    private val buttonData: ButtonData
) : View.OnClickListener {
    override fun onClick(view: View) {
        val clickAction = buttonData.clickAction
        if (clickAction != null) {

            // Tracking runs before the branches, so it fires for every tap that has a click
            // action.
            AppBridgeHolder.bridge?.trackingHandler?.trackClick(buttonData)

            // Matching on the action type ignores case.
            if (clickAction.actionType.equals("dismiss_page", true)) {
                bottomSheet.setShouldReload()
            } else if (clickAction.actionType.equals("send_back_result", true)) {
                // Each field maps to a string: a text field gives its text, a type-5 snippet gives
                // its value, and anything else gives an empty string.
                val resultHashMap = bottomSheet.formFields.mapValues { entry ->
                    when (entry.value) {
                        is TextFieldData -> (entry.value as? TextFieldData)?.text?.text
                        is ImageTextSnippetDataType5 -> (entry.value as? ImageTextSnippetDataType5)?.value
                        else -> ""
                    }
                }

                bottomSheet.listener?.onFormResults(resultHashMap as HashMap<String, String?>)
                bottomSheet.setShouldReload()
            } else {

                // The action runs only while the sheet is added and its activity is neither
                // finishing nor destroyed; otherwise it is skipped, but dismissal is still
                // reported.
                bottomSheet.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    ServiceHolder.instance?.handleAction(activity, clickAction)
                }
            }
        } else {
            bottomSheet.setShouldReload()
        }

        bottomSheet.listener?.onSheetDismissed()
    }
}
