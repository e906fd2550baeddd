/*
 * Extends the ZEvent model with a list identity, view type 1024 and a one-time ad impression.
 * trackImpression sends the parsed ads metadata and sets isTracked, so shouldTrack returns false
 * from then on.
 */
package com.application.zomato.search.events.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zdatakit.restaurantModals.ZEvent
import app.tracking2.TrackingHelper
import app.ui.rv.data.ImpressionTrackable
import app.list.item.DataIdentifiable

class EventData : ZEvent(), DataIdentifiable, ImpressionTrackable {

    /**
     * The data id and the content are both the event id as text, so changes to other fields alter
     * neither value.
     */
    override fun getDataId() = id.toString()
    fun getContent() = id.toString()
    var isTracked: Boolean = false
    override fun shouldTrack(): Boolean = !isTracked

    @Expose
    @SerializedName("ads_meta_data")
    var adsMetaDeta: ArrayList<KeyValue>? = null
        private set

    override fun getType(): Int {
        return 1024
    }

    override fun trackImpression(position: Int) {
        TrackingHelper.trackJadImpression(adsMetaDeta)
        isTracked = true
    }

}
