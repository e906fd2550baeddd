/*
 * Error content read from JSON by Gson: title, subtitle, button and image map to their keys. The
 * image Int has no Expose or SerializedName annotation.
 */
package app.ui.rv.data

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

data class ErrorType1Data(@Expose @SerializedName("title") override val titleData: TextData?,
                          @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
                          @Expose @SerializedName("button") private val button: ButtonData? = null,
                          @Expose @SerializedName("image") override val imageData: ImageData? = null,
                          var image:Int? = null): SubtitledItem, ImageHolder {

    /**
     * The button is stored privately and read only through this getter.
     */
    fun getButton() : ButtonData? {
        return button
    }
}
