/*
 * Holds one editorial review as Gson decodes it from JSON, joining a header, an optional card, a
 * list of sections, artist credits, share data, action buttons and ad metadata pairs. A key
 * missing from the JSON leaves its field at the initializer: an empty string for the text fields,
 * null for the rest.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.data.ActionButton
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.zdatakit.restaurantModals.KeyValue

import java.io.Serializable

/**
 * Model class for Editorial Review
 * Contains editorial header, sections, artist credits
 * Also, actions to be taken.
 */
class EvdaVan : Serializable {

    @Expose
    @SerializedName("header")
    var header: EvdaVanHeader? = null

    @Expose
    @SerializedName("footer_text")
    val footerText: String? = ""

    @Expose
    @SerializedName("know_more_text")
    val knowMoreText: String? = ""

    @Expose
    @SerializedName("title")
    val title: String? = ""

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = ""

    /**
     * The private setter stops Kotlin callers from replacing the card, while Gson still fills the
     * field directly by reflection.
     */
    @Expose
    @SerializedName("card")
    var evdaVanCard: EvdaVanCard? = null
        private set

    @Expose
    @SerializedName("sections")
    var sections: ArrayList<EvdaVanSection>? = null

    @Expose
    @SerializedName("credits")
    var credits: ArtistCredit? = null

    @Expose
    @SerializedName("share_data")
    var shareData: ShareData? = null
        private set

    @Expose
    @SerializedName(ACTIONS)
    var actions: List<ActionButton>? = null

    @Expose
    @SerializedName("ads_meta_data")
    var adsMetaData: ArrayList<KeyValue>? = null
    private set

    companion object {
        private const val ACTIONS = "actions"
    }
}
