package app.review.submit

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Receives the choice made in the write-review alert popup: submit, discard or cancel, each with
 * the click action of the button that was tapped.
 */
interface OfferSnackbarActionListener {
    fun onSubmit(data: ActionItemData?)
    fun onCancel(data: ActionItemData?)
    fun onDiscard(data: ActionItemData?)
}
