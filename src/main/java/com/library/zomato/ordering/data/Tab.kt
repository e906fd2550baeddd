/*
 * Holds one tab's settings as read by Gson from JSON: ids, title, colours, images, flags that hide
 * location and search, a search bar, a guided tour, subtabs, a tag and a badge checksum. A helper
 * maps the raw string id onto TabEnum, so callers can switch on a fixed set of values.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * Open, so subclasses inherit both these JSON fields and the tracking fields of BaseTrackingData.
 */
open class Tab : BaseTrackingData() {

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("track_id")
    var trackId: String = ""

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null

    @Expose
    @SerializedName("images")
    var images: Images? = null

    @Expose
    @SerializedName("active_state_color")
    var activeStateColor: String ? = null

    @Expose
    @SerializedName("inactive_state_color")
    var inactiveStateColor: String ? = null

    @Expose
    @SerializedName("should_hide_location")
    var shouldHideLocation: Boolean = false

    @Expose
    @SerializedName("should_hide_search")
    var shouldHideSearch: Boolean = false

    /**
     * Declared val, so app code cannot reassign it. Only deserialization fills it; otherwise it
     * stays null.
     */
    @Expose
    @SerializedName("search_bar_object")
    val searchBarData: SearchBarData? = null

    /**
     * Read-only, and it stays empty when the JSON has no accessibility_text.
     */
    @Expose
    @SerializedName("accessibility_text")
    val contentDescription: String = ""

    @Expose
    @SerializedName("guided_tour")
    var guidedTour: GuidedTour? = null

    @Expose
    @SerializedName("subtabs")
    var subtabs: List<Subtab>? = null

    @Expose
    @SerializedName("tag")
    var tag: TagData? = null

    @Expose
    @SerializedName("badge_checksum")
    val badgeChecksum: String? = null

    // Separate JVM name so it does not clash with the getter of the id property
    @JvmName("getTabEnum")
    fun getId(): TabEnum {
        // Finds the enum constant whose name is exactly the id string. The match is
        // case-sensitive.
        var tabID: TabEnum
        try {
            tabID = TabEnum.valueOf(id)
        } catch (e: IllegalArgumentException) {
            // Any string that names no constant ends up here. That includes the default empty id,
            // so a tab whose JSON had no id reads as TAB_TYPE_INVALID.
            tabID = TabEnum.TAB_TYPE_INVALID
        }
        return tabID
    }

}
