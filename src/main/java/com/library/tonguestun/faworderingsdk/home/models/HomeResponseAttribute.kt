/*
 * Gson model for one home response entry: names, image, tags, rating, counter tag, waiting time,
 * open state, tax breakup and serving status. It implements HasTopTags and HasBottomTags by
 * overriding topTags and bottomTags with the parsed lists, so it can be passed wherever those
 * interfaces are expected. Every field starts null and stays null when its key is absent.
 */
package com.library.tonguestun.faworderingsdk.home.models

import app.menu.model.TaxBreakup
import app.rescard.data.HasBottomTags
import app.rescard.data.HasTopTags
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class HomeResponseAttribute : Serializable, HasBottomTags, HasTopTags {
    @SerializedName("name")
    @Expose
    val name: String? = null
    @SerializedName("optional_name")
    @Expose
    val optionalName: String? = null
    @SerializedName("vendor_name")
    @Expose
    val vendorName: String? = null
    @SerializedName("image_tag")
    @Expose
    val imageTag: TagData? = null
    @SerializedName("bottom_tags")
    @Expose
    override val bottomTags: List<TagData>? = null
    @SerializedName("top_tags")
    @Expose
    override val topTags: List<TagData>? = null
    /**
     * Kept as the raw string; nothing here parses it as a time.
     */
    @SerializedName("serving_end")
    @Expose
    val servingEnd: String? = null
    @SerializedName("rating_obj")
    @Expose
    val rating: RatingData? = null
    /**
     * Parsed as RatingData, not TagData, though named a tag.
     */
    @SerializedName("counter_tag")
    @Expose
    val counterTag: RatingData? = null
    @SerializedName("waiting_time")
    @Expose
    val waitingTime: TextColorAttr? = null
    /**
     * Nullable Boolean, so an absent key (null) differs from false.
     */
    @SerializedName("open_now")
    @Expose
    val openNow: Boolean? = null
    @SerializedName("open_now_text")
    @Expose
    val openNowText: TextColorAttr? = null
    @SerializedName("tax")
    @Expose
    val tax: TaxBreakup? = null
    @SerializedName("counter_serving_status")
    @Expose
    val counterServingStatus: TextData? = null
    @SerializedName("image")
    @Expose
    val image: String? = null
}
