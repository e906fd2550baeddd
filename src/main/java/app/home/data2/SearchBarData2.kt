/*
 * Holds the search bar's placeholder text, read from the placeholder key.
 */
package app.home.data2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchBarData2(
    @SerializedName("placeholder")
    @Expose
    public val placeholder: String?
) {
    /**
     * Prints as SearchBarData, without the 2.
     */
    override fun toString(): String = "SearchBarData(placeholder=$placeholder)"
}
