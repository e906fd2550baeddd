/*
 * Describes a cart dialog: title, message, optional image, button texts, whether it can be
 * dismissed, each button's next action and data, and optional tracking data.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * The optional strings default to empty rather than null. Both next actions default to
 * NextActionType.NONE, and the dialog is dismissable unless told otherwise.
 */
open class CartDialogData(
    val title: String?,
    val message: String?,
    val imageUrl: String? = "",
    val positiveButtonText: String? = "",
    val negativeButtonText: String? = "",
    val dimissable: Boolean = true,
    val nextActionData: NextActionType = NextActionType.NONE,
    val negativeNextActionData: NextActionType = NextActionType.NONE,
    val negativeActionDeepLink: String? = "",
    val cartDialogTrackingData: CartDialogTrackingData? = null,
    val positiveActionData: ActionItemData? = null,
    val negetiveActionData: ActionItemData? = null
)
