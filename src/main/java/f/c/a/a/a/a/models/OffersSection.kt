package f.c.a.a.a.a.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing "items" key leaves items null rather than empty.
 */
data class OffersSection(
    @Expose @SerializedName("items") val items: List<OffersItem>?
)
