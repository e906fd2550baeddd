/*
 * Dialog model for items that cannot be ordered, which adds a resource id, a code and the
 * unavailable item containers to the base dialog's text fields.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.NonAvailableOrderItem

/**
 * The constructor forwards the text fields to CartDialogData and always passes false as its last
 * argument.
 */
class CartNonAvailableDialogData : CartDialogData {
    val resId: Int
    val code: Int
    /**
     * May be null, so callers must check it before reading the list.
     */
    val itemsNotAvailable: List<NonAvailableOrderItem.Container>?

    constructor(
        resId: Int,
        title: String,
        message: String,
        imageUrl: String,
        positiveButtonText: String,
        negativeButtonText: String,
        code: Int,
        itemsNotAvailable: List<NonAvailableOrderItem.Container>?
    ) : super(
        title,
        message,
        imageUrl,
        positiveButtonText,
        negativeButtonText,
        false
    ) {
        this.resId = resId
        this.code = code
        this.itemsNotAvailable = itemsNotAvailable
    }
}
