/*
 * Holds the location line of the search header: a left icon, a title and a subtitle, each left
 * null by Gson when its key is missing.
 */
package app.home.data2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData

data class LocationHeaderData(
    @SerializedName("left_icon")
    @Expose
    private val leftIcon: IconData?,

    @SerializedName("title")
    @Expose
    public val title: TextData?,

    @SerializedName("subtitle")
    @Expose
    public val subtitle: TextData?
)
