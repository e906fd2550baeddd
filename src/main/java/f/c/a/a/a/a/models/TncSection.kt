package f.c.a.a.a.a.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

/**
 * A missing "items" key leaves items null rather than empty.
 */
data class TncSection(
    @Expose @SerializedName("items") val items: List<TextData>?
)
