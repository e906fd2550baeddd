/*
 * Gson-mapped response carrying a collections PromoSection, a list of WidgetSection entries and a
 * title. Each field starts as null.
 */
package com.application.zomato.galvotro.data.shows

import app.models.promo.PromoSection
import app.models.widget.WidgetSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.BaseResponse

class ShowsResponse : BaseResponse() {
    @SerializedName(value = "collections")
    @Expose
    var collectionListContainer: PromoSection? = null

    /**
     * The property is spelled sectonList, while the JSON key it maps is sections.
     */
    @SerializedName("sections")
    @Expose
    var sectonList: List<WidgetSection>? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
}
