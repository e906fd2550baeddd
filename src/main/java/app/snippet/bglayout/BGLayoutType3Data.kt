/*
 * Gson model combining an optional image, title and action button; only the button has no default,
 * so building one in code requires passing it.
 */
package app.snippet.bglayout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

data class BGLayoutType3Data(
    @SerializedName("image") @Expose val image : ImageData? = null,
    @SerializedName("title") @Expose val title : TextData? = null,
    @SerializedName("action_button") @Expose val actionButton : ButtonData?,
)
