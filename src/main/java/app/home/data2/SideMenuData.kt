/*
 * Describes the side menu in the home response: its sections, a footer, action bar items, bottom
 * sections, a header and a postback string, all nullable and parsed by Gson from snake_case keys.
 */
package app.home.data2

import com.application.zomato.tabbed.data.Section
import com.application.zomato.tabbed.data.SideBarItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.views.actionBar.ActionBarItemData

data class SideMenuData(
    @SerializedName("sections")
    @Expose
    public val sections: List<Section>?,

    @SerializedName("footer_data")
    @Expose
    public val footerData: FooterData2?,

    @SerializedName("action_bar_items")
    @Expose
    public val actionBarItems: List<ActionBarItemData>?,

    @SerializedName("bottom_sections")
    @Expose
    public val bottomSections: List<SideBarItem>?,

    @SerializedName("header_data")
    @Expose
    public val headerData: HeaderData2?,

    @SerializedName("postback_params")
    @Expose
    public val postbackParams: String?
)
