/*
 * Groups the search header parts of the home response: right-side buttons, a search bar, an image
 * and a location header, each nullable and parsed by Gson into its own type.
 */
package app.home.data2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.image.ImageData

public data class SearchSnippetHeaderData(
    @SerializedName("right_buttons")
    @Expose
    public val rightButtons: List<IconData>?,

    @SerializedName("search_bar_data")
    @Expose
    public val searchBarData: SearchBarData2?,

    @SerializedName("right_image")
    @Expose
    public val image: ImageData?,

    @SerializedName("location_header_data")
    @Expose
    public val locationHeaderData: LocationHeaderData?
)
