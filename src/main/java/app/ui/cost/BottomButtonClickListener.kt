/*
 * Handles the input sheet's bottom button: it hides the keyboard, tracks the click with the
 * trimmed typed text, and then runs the button's click action against a live activity. API-call
 * actions get the typed text added to their JSON post body and are sent with an
 * InputSheetApiCallback, which later resets the overlay and toasts. Any other action goes to
 * ListUtils.performAction.
 */
package app.ui.cost

import android.view.View
import app.helpers.ListUtils
import app.helpers.trackButtonClick
import app.location.ApiCallHandler
import app.location.HashMapTypeToken
import app.network.ResponseParser
import app.uikit.TrackingHelper
import app.utils.KeyboardHelper
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ApiCallActionData
import org.json.JSONObject

internal class BottomButtonClickListener
(private val sheet: InputTextBottomSheet) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        // The sheet's root view, not the clicked view, is used to hide the keyboard. It is null
        // when the sheet has no view, and the keyboard step is then skipped.
        val v = sheet.view
        if (v != null)
        {
            KeyboardHelper.hideKeyboardFromView(sheet.context, v)
        }

        // Missing text is tracked as an empty string under var3.
        TrackingHelper.trackButtonClick(sheet.inputData?.bottomButton,
            mapOf(Pair("var3", sheet.feedbackHolder?.snippetData?.text?.trim() ?: "")))

        // Nothing runs unless the button has a click action with action data, and the activity is
        // attached, not finishing and not destroyed.
        sheet.inputData?.bottomButton?.clickAction?.let { action ->

            (if (sheet.activity == null || sheet.activity?.isFinishing == true
                || (sheet.activity != null && sheet.activity?.isDestroyed == true)) null
            else sheet.activity)?.let { activity ->

                action.actionData?.let { actionData ->

                    when (actionData)
                    {
                        is ApiCallActionData ->
                        {
                            // Overlay type 2 stays set while the request is in flight; the
                            // callback sets it back to 0 on success or failure.
                            sheet.overlay?.setOverlayType(2)

                            val params = getMap(actionData.postBody)

                            // This overwrites any text_input key already in the body. For example,
                            // {"id":"a"} with typed " hi " is sent with both "id":"a" and
                            // "text_input":"hi".
                            params["text_input"] = sheet.feedbackHolder?.snippetData?.text?.trim() ?: ""

                            // A new action object is built, so the original actionData keeps its
                            // unmodified post body.
                            val data = ApiCallActionData(actionData.url,
                                actionData.postParams,
                                JSONObject(params).toString())

                            ApiCallHandler.callApi(data, InputSheetApiCallback(activity, sheet, action))
                        }

                        else -> ListUtils.performAction(action, activity)
                    }
                }
            }
        }
    }

    // Parses the post body into a mutable map, falling back to an empty map when absent or unparsable
    private fun getMap(postBody: String?): MutableMap<String, Any>
    {
        if (postBody != null)
        {
            try
            {
                // A malformed body throws here, and the exception is logged below instead of
                // propagating.
                val map: HashMap<String, Any> = ResponseParser.gson.fromJson(postBody, HashMapTypeToken().type)
                return map
            }
            catch (e: Exception)
            {
                ZCrashLogger.logException(e)
            }
        }
        // A null body and a parse failure both end here, so the request then carries only
        // text_input.
        return LinkedHashMap()
    }
}
