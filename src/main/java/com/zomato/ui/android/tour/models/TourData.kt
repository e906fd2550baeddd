/*
 * Tour payload mapped by Gson, carrying a TourType id, a title, a subtitle and button text on top
 * of whatever BaseTrackingData holds. All four fields are nullable and start as null.
 */
package com.zomato.ui.android.tour.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

class TourData : BaseTrackingData(), Serializable {

    @Expose
    @SerializedName("id")
    var id: TourType? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("subtitle1")
    var subtitle1: TextData? = null

    @Expose
    @SerializedName("button_text")
    var buttonText: TextData? = null
        /**
         * Only this class, or reflection-based deserialization such as Gson, can assign it.
         */
        private set
}
