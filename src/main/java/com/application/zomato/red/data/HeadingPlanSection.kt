/*
 * Holds the plan page's header section as Gson reads it: each property has a private setter, so
 * only parsing fills it, and any key the answer leaves out stays null.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The plan page's header ("header"): an image with a heading and subheading in their colours. */
class HeadingPlanSection : Sections() {

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("heading")
    @Expose
    var heading: String? = null
        private set

    /**
     * The colour stays the server's string; nothing here parses or checks it.
     */
    @SerializedName("heading_color")
    @Expose
    var headingColor: String? = null
        private set

    @SerializedName("subheading")
    @Expose
    var subheading: String? = null
        private set

    @SerializedName("subheading_color")
    @Expose
    var subheadingColor: String? = null
        private set
}
