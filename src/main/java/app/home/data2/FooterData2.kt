/*
 * Holds the side menu footer's list of items, which Gson reads from the JSON key items.
 */
package app.home.data2

import com.application.zomato.tabbed.data.SideBarItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FooterData2(
    @SerializedName("items")
    @Expose
    public val items: List<SideBarItem>?
) {
    /**
     * Prints as FooterData, without the 2 in the class name.
     */
    override fun toString(): String = "FooterData(items=$items)"
}
