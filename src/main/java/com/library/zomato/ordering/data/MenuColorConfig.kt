/*
 * Groups the colour settings for each area of a menu page, each parsed from its own JSON key into
 * a nested config. Copies are made through the shared Gson instance, so nested configs end up as
 * new objects rather than shared references.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.SwitchColorConfig
import app.network.ResponseParser
import java.io.Serializable

/**
 * Every section is optional, so an absent key leaves that area's config null.
 */
data class MenuColorConfig(
    @SerializedName("page_bg_color") @Expose val pageBgColor: ColorData? = null,
    @SerializedName("top_header") @Expose val topHeaderColorConfig: TopHeaderColorConfig? = null,
    @SerializedName("filter_search") @Expose val filterSearchColorConfig: FilterSearchColorConfig? = null,
    @SerializedName("menu_item") @Expose val menuItemColorConfig: MenuItemColorConfig? = null,
    @SerializedName("section_header") @Expose val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
    @SerializedName("customisable_bottom_sheet") @Expose val customisationBottomSheetColorConfig: CustomisationBottomSheetColorConfig? = null,
    @SerializedName("search_bottom_sheet") @Expose val searchBottomSheetColorConfig: SearchBottomSheetColorConfig? = null,
    @SerializedName("fab_sheet") @Expose val fabSheetColorConfig: FabSheetColorConfig? = null,
    @SerializedName("checkout_view") @Expose val checkoutViewColorConfig: CheckoutViewColorConfig? = null,
    @SerializedName("address_snippet") @Expose val addressSnippetColorConfig: AddressSnippetColorConfig? = null,
    @SerializedName("switch_config") @Expose val switchColorConfig: SwitchColorConfig? = null
) : Serializable, Cloneable {
    // Deep copy through a JSON round trip
    public override fun clone(): Any {
        // Made public and typed Any so callers must cast the copy back to MenuColorConfig.
        return try {
            val menuItemData = ResponseParser.gson.toJson(this)
            // Parsing builds fresh objects for every nested config, so changing the copy leaves
            // the source untouched.
            ResponseParser.gson.fromJson<MenuColorConfig>(menuItemData, MenuColorConfig::class.java)
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught here; other exceptions from Gson pass on to the
            // caller.
            ZCrashLogger.logException(e)
            // The fallback is a bare Object rather than a MenuColorConfig, so a cast at the caller
            // will not succeed after a failed parse.
            Object()
        }
    }
}
