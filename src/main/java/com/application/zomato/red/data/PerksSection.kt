/*
 * Holds the perks section as Gson reads it; parsing alone fills each property through its private
 * setter.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The membership's perks ("perks"): the section's header and its image and video items. */
class PerksSection : Sections() {

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("heading")
    @Expose
    var heading: String? = null
        private set

    @SerializedName("subheading")
    @Expose
    var subHeading: String? = null
        private set

    /**
     * Starts as an empty list, so an answer without "items" still yields a list, though an
     * explicit JSON null replaces it with null.
     */
    @SerializedName("items")
    @Expose
    var items: ArrayList<PerksSectionItem> = ArrayList()
        private set
}
