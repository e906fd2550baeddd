package com.application.zomato.user.genericlisting.view

import androidx.lifecycle.Observer
import app.cover.network.model.ValdaLorResponse

/**
 * Keeps the listing's response observed: the view model turns each response into the overlay,
 * title, button and rows while it is observed, so nothing is left to do here.
 */
object ResponseDataObserver : Observer<ValdaLorResponse?> {
    override fun onChanged(value: ValdaLorResponse?) = Unit
}
