/*
 * Holds the member's card section as Gson reads it, with one property per JSON key. Each property
 * has a private setter, so parsing alone fills it, and an absent key leaves it null.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15

/**
 * The member's own card ("membership"): images, texts and colours of the renewal card, and the
 * progress of what the membership has unlocked so far.
 */
class MembershipSection : Sections() {

    @SerializedName("bg_image")
    @Expose
    var bgImage: String? = null
        private set

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("heading")
    @Expose
    var heading: String? = null
        private set

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("subheading")
    @Expose
    var subheading: String? = null
        private set

    @SerializedName("heading_color")
    @Expose
    var headingColor: String? = null
        private set

    @SerializedName("subheading_color")
    @Expose
    var subheadingColor: String? = null
        private set

    /**
     * Filled from "bg_color", not from a key named like the property.
     */
    @SerializedName("bg_color")
    @Expose
    var backgroundColor: String? = null
        private set

    @SerializedName("title_color")
    @Expose
    var titleColor: String? = null
        private set

    /**
     * Filled from "progress_bar_data" into the type-15 image-text snippet data, so it can be
     * handed straight to that snippet.
     */
    @SerializedName("progress_bar_data")
    @Expose
    var goldUnlocksData: ImageTextSnippetDataType15? = null
        private set
}
