/*
 * Holds what the menu's checkout button shows: unit and discounted price, item count, tax and
 * message text, and flags for showing, enabling and animating it. It also holds optional snackbar
 * data.
 */
package com.library.zomato.ordering.menucart.models

import app.menu.curation.MovSnackBarMessageModel
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.lib.data.text.ZTextData

/**
 * message, show, enabled and positiveMessage are open so subclasses can override them. The
 * trailing defaults let callers pass only the first ten values.
 */
open class MenuCheckoutButtonData(
        val unitPrice: String,
        val discountPrice: String,
        val count: Int,
        val taxDisplayableText: String?,
        open val message: String?,
        val taxes: String?,
        open val show: Boolean,
        open val enabled: Boolean,
        open val positiveMessage: Boolean,
        val extraText: String,
        val rightCenterText: ZTextData? = null,
        val includeDot: Boolean = true,
        val movSnackBarMessage: MovSnackBarMessageModel? =  null,
        val shouldAnimate: Boolean = true,
        val snackBarData: OfferSnackBarData? = null,
        val showSnackbarUpdateAnimation: Boolean = false
)
