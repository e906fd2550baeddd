package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The section where a membership code is entered: its header and the code field's hint and icon. */
class ActivationPlanSection : Sections() {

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
    var subheading: String? = null
        private set

    @SerializedName("placeholder")
    @Expose
    var placeHolder: String? = null
        private set

    @SerializedName("cta_icon")
    @Expose
    var ctaIcon: String? = null
        private set
}
