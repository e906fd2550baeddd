/*
 * Declares the three button callbacks of a dialog, each taking optional action data.
 */
package app.review.submit

import com.zomato.ui.lib.data.action.ActionItemData

interface DialogActionCallback {
    fun onPositiveAction(data: ActionItemData?)
    fun onNeutralAction(data: ActionItemData?)
    fun onNegativeAction(data: ActionItemData?)
}
