package app.review.submit

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * The alert popup's three buttons as primary (positive), secondary (negative) and action (neutral)
 * clicks, each with the tapped button's click action; a button without one hands on an empty
 * action.
 */
interface AlertActionListener : OfferSnackbarActionListener {
    fun onPrimaryClick(actionItemData: ActionItemData)
    fun onSecondaryClick(actionItemData: ActionItemData)
    fun onActionClick(actionItemData: ActionItemData)

    override fun onSubmit(data: ActionItemData?) = onPrimaryClick(data ?: ActionItemData())
    override fun onDiscard(data: ActionItemData?) = onSecondaryClick(data ?: ActionItemData())
    override fun onCancel(data: ActionItemData?) = onActionClick(data ?: ActionItemData())
}
