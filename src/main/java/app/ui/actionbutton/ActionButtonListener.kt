/*
 * Callback for button actions; the action data may be null.
 */
package app.ui.actionbutton

import com.library.tonguestun.faworderingsdk.pendingInfo.model.ButtonActionData

interface ActionButtonListener {
    fun onButtonAction(buttonActionData: ButtonActionData?)
}
