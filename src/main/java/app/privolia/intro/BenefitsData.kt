/*
 * Gson model for the benefits block of the intro content. Only items can be read from outside,
 * while the image URL and description stay private.
 */
package app.privolia.intro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

class BenefitsData {

    @Expose
    @SerializedName("image_url")
    private val imageUrl: String? = null

    @Expose
    @SerializedName("description")
    private val description: String? = null

    @Expose
    @SerializedName("items")
    val items: ArrayList<ImageTextSnippetDataType30>? = null
}
