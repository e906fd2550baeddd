/*
 * Pairs alert content with callbacks for its positive and negative buttons; either defaults to
 * doing nothing.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.zomato.ui.lib.data.action.AlertActionData

class DineSuborderCartErrorDialogData (
    val alertActionData: AlertActionData,
    val positiveActionLambda: () -> Unit ={},
    val negativeActionLambda: () -> Unit ={}
)
