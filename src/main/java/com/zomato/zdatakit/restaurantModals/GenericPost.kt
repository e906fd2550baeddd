/*
 * Gson model for a generic merchant post, adding a title, markdown description, tag styling,
 * photos and a timing string to the share data inherited from MerchantPost. Setters are private,
 * so outside code can only read these values.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GenericPost : MerchantPost() {

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("post_id")
    @Expose
    var postId: String? = null
        private set

    /**
     * The JSON key is description_mark_down, so this text is markdown rather than plain text.
     */
    @SerializedName("description_mark_down")
    @Expose
    var description: String? = null
        private set

    @SerializedName("tag_title")
    @Expose
    var tagTitle: String? = null
        private set

    @SerializedName("tag_bg_color")
    @Expose
    var tagBgColor: String? = null
        private set

    @SerializedName("tag_text_color")
    @Expose
    var tagTextColor: String? = null
        private set

    /**
     * Null when the photos key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("photos")
    @Expose
    var photos: ArrayList<ZPhotoDetails>? = null
        private set

    @SerializedName("friendly_timing_str")
    @Expose
    var friendlyTimingStr: String? = null
        private set

    companion object {
        /**
         * Type string tied to this subclass; nothing in this class reads it.
         */
        const val POST_TYPE = "generic"
    }
}
