/*
 * Describes a page header row with a title, a background image, a foreground image and a button,
 * all read by Gson. Unlike its sibling rows it is a plain class rather than a data class, so it
 * gets no generated equals, hashCode or copy.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import app.core.ui.cart.list.data.model.CartListItem as bookingHistoryResult
import java.io.Serializable

/**
 * The three overridden properties implement CartListItem, imported as bookingHistoryResult; here
 * id and comparisonHash are declared as non-null Strings.
 */
class LorneVioV2PageHeader(
    @SerializedName("id")
    @Expose
    override val id: String,
    @SerializedName("hash")
    @Expose
    override val comparisonHash: String,
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
) : Serializable, bookingHistoryResult
