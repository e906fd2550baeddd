/*
 * Gson model holding a button list under "items" and a title under "title"; both are null when
 * absent.
 */
package app.privolia.intro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

data class TwoButtonData(
        @SerializedName("items") @Expose val buttons: ArrayList<ButtonResponse>? = null,
        @SerializedName("title") @Expose val title: TextData? = null
)
