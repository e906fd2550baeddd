/*
 * Models the home screen response that Gson parses from JSON, binding each field to a snake_case
 * key through @SerializedName. The public fields have private setters and the class has no code of
 * its own, so values arrive only through deserialization and callers just read them afterwards.
 * The private fields without getters are filled the same way, but nothing in the class reads them.
 * Nested types from this package, such as SideMenuData and SearchSnippetHeaderData, are parsed in
 * the same pass.
 */
package app.home.data2

import app.blocker.AdConfig
import app.infinity.model.LinkTextData
import com.application.zomato.nitro.home.data.LoyaltyObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.zdatakit.restaurantModals.EventData

public class HomeResponse2 {
    @SerializedName("status")
    @Expose
    public var status: String? = null
        private set

    @SerializedName("title")
    @Expose
    public var title: String? = null
        private set

    @SerializedName("subtitle")
    @Expose
    public var subtitle: String? = null
        private set

    @SerializedName("tabs")
    @Expose
    public var tabs: List<Tab>? = null
        private set

    @SerializedName("tab_floating_view")
    @Expose
    public var tabFloatingView: TabFloatingViewData? = null
        private set

    @SerializedName("active_tab")
    @Expose
    public var activeTab: String? = null
        private set

    @SerializedName("red_data")
    @Expose
    public var redData: RedData? = null
        private set

    @SerializedName("zloyalty")
    @Expose
    private var zloyalty: List<LoyaltyObject>? = null

    @SerializedName("report_incident")
    @Expose
    private var reportIncident: LinkTextData? = null

    @SerializedName("location")
    @Expose
    public var location: ZomatoLocation? = null
        private set

    @SerializedName("event_data")
    @Expose
    private var eventData: EventData? = null

    /**
     * Gson runs the no-argument constructor, so when the key is absent this stays 0; the same
     * holds for the other Int fields.
     */
    @SerializedName("unread_notifications")
    @Expose
    public var unreadNotifications: Int = 0
        private set

    @SerializedName("can_skip_tour")
    @Expose
    private var canSkipTour: Int = 0

    @SerializedName("galvotro_data")
    @Expose
    private var galvotroData: GalvotroData? = null

    @SerializedName("side_menu_data")
    @Expose
    public var sideMenuData: SideMenuData? = null
        private set

    /**
     * Here the key header_data maps to SearchSnippetHeaderData, while inside side_menu_data the
     * same key maps to HeaderData2.
     */
    @SerializedName("header_data")
    @Expose
    public var headerData: SearchSnippetHeaderData? = null
        private set

    @SerializedName("search_deeplinks")
    @Expose
    public var searchDeeplinks: HashMap<String, String>? = null
        private set

    /**
     * Typed as Any, so Gson leaves each element as a generic value such as a map, list, string or
     * Double.
     */
    @SerializedName("infinity_dining_data")
    @Expose
    private var infinityDiningData: List<Any>? = null

    /**
     * Nullable, so a missing key stays null and can be told apart from false.
     */
    @SerializedName("show_faw_tour")
    @Expose
    public var showFawTour: Boolean? = null
        private set

    @SerializedName("show_manage_id_option")
    @Expose
    public var showManageIdOption: Int = 0
        private set

    @SerializedName("sdk")
    @Expose
    public var sdk: AdConfig? = null
        private set
}
