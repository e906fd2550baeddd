/*
 * Product showcase plan section parsed by Gson, mixing plain String heading, subheading and image
 * with TextData title, subtitle and footer, plus a ButtonData cta.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

class ProductShowcaseSection : Sections() {

    /**
     * Unlike the sibling sections, these properties have public setters, so any holder of the
     * object can change them after parsing.
     */
    @SerializedName("heading")
    @Expose
    var heading: String? = null

    @SerializedName("subheading")
    @Expose
    var subheading: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    @SerializedName("cta")
    @Expose
    var cta: ButtonData? = null

    @SerializedName("footer_text")
    @Expose
    var footerText: TextData? = null
}
