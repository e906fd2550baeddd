package com.application.zomato.zomatoPay.views

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A line of text made of pieces, each in its own colour (the payment success page draws it as one
 * string), with the letter spacing of the whole line.
 */
data class MultiColorTextData(
    @Expose @SerializedName("characters")
    val characters: List<Piece> = emptyList(),
    @Expose @SerializedName("letter_spacing")
    val letterSpacing: Float = 0f
) : UniversalRvData, Serializable {

    /** One piece of the line and its colour; a piece without a colour keeps the text's own. */
    data class Piece(
        @Expose @SerializedName("text")
        val text: String? = null,
        @Expose @SerializedName("color")
        val color: ColorData? = null
    ) : Serializable
}
