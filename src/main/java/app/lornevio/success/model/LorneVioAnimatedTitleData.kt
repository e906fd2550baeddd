/*
 * Gson model for a title with an optional animate flag; both fields stay null when absent.
 */
package app.lornevio.success.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

class LorneVioAnimatedTitleData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("animate") @Expose val animate: Int? = null
)
