package gold.history.tabs

import com.zomato.ui.lib.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of generic_tabs: the page's title and right button, and the history tabs, each with
 * its title and the params that its page sends to generic_tab_data.
 */
class GenericTabsResponse : Serializable {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("right_button")
    @Expose
    var rightButtonData: ButtonData? = null

    @SerializedName("tabs")
    @Expose
    var tabs: List<Tab> = emptyList()

    class Tab : Serializable {
        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("api_params")
        @Expose
        var apiParams: String? = null
    }
}
