/*
 * Maps a BankOffer onto the shared horizontal card fields and adds an entity impression event on
 * top of the base tracking.
 */
package com.application.zomato.nitro.home.listfragment.rv.data

import com.application.zomato.nitro.home.data.BankOffer
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData
import app.tracking2.TrackingHelper

/**
 * Data class responsible for rendering bank offers.
 *
 * @param bankOffer
 * the offer to show
 */

class BankOfferData(bankOffer: BankOffer?) :
    BaseHRVRestaurantData<BankOffer>(6) {
    /**
     * A null offer still yields empty strings, not null, for the name, image and description.
     */
    init {
        innerData = bankOffer
        resName = bankOffer?.title ?: ""
        resImageURL = bankOffer?.icon ?: ""
        descriptionText = bankOffer?.subtitle ?: ""
    }

    /**
     * Base tracking runs first; the ename passed on is null when innerData is null.
     */
    override fun trackImpression(viewNum: Int) {
        super.trackImpression(viewNum)
        TrackingHelper.sendEntityEvent(innerData?.impressionEname)
    }
}
