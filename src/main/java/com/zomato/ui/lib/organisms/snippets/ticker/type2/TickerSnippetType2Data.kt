/*
 * Gson-mapped model for a ticker snippet. It holds a title, a list of items that each carry only
 * an image, an optional bottom button and an identifier, all read from the JSON keys named in
 * @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.ticker.type2

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.Identifiable
import app.ui.snippet.listener.TitleHolder
import java.io.Serializable

@Keep
data class TickerSnippetType2Data(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("items") val tickerItems: List<TickerItemData?>?,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData?,
    @Expose @SerializedName("identifier") override val id: String? = null
) : BaseSnippetData(), Serializable, TitleHolder, UniversalRvData, Identifiable {

    /**
     * Both the item and its image may be null, and ZTickerSnippetType2Data drops either case
     * before building images.
     */
    @Keep
    class TickerItemData(
        @Expose @SerializedName("image") val image: ImageData?
    ): Serializable
}
