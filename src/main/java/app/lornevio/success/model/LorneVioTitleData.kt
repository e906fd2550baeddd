/*
 * Gson model carrying a single optional title, null when the key is absent.
 */
package app.lornevio.success.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

class LorneVioTitleData(
    @SerializedName("title") @Expose val title: TextData? = null
)
