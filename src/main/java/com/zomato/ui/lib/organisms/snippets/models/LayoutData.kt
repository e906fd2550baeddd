/*
 * Gson- and Serializable-compatible description of how a section of snippets is laid out. It
 * covers item limits, auto-scroll, collapse state, visible card count, scroll speed and paging
 * indicator settings. Every field is nullable, so absent JSON keys leave null.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property maxScrollOffset is filled from the JSON key "max_horizontal_scroll_speed", not from
 * a key matching its name.
 */
data class LayoutData(
    @SerializedName("snippet_type")
    @Expose
    val snippetType: String?,
    @SerializedName("layout_type")
    @Expose
    val layoutType: String?,
    @SerializedName("max_items")
    @Expose
    val maxItems: Int?,
    @SerializedName("section_count")
    @Expose
    val sectionCount: Int?,
    @SerializedName("should_auto_scroll")
    @Expose
    val shouldAutoScroll: Boolean?,
    @SerializedName("should_show_cross")
    @Expose
    val shouldShowCross: Boolean?,
    @SerializedName("collapsed_count")
    @Expose
    val collapsedCount: Int?,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean?,
    @SerializedName("is_collapsible")
    @Expose
    var isCollapsible: Boolean? = false,
    @SerializedName("visible_cards")
    @Expose
    val visibleCards: Float?,
    @SerializedName("horizontal_scroll_speed_ratio")
    @Expose
    val horizontalScrollSpeedRatio: Float?,
    @SerializedName("max_horizontal_scroll_speed")
    @Expose
    val maxScrollOffset: Int?,
    @SerializedName("paging_config")
    @Expose
    val pagingConfig: PagingConfig? = null
) : Serializable {

    /**
     * Copies every field one by one. The copy shares the same pagingConfig object, so only
     * top-level values such as the mutable isExpanded and isCollapsible change independently.
     */
    constructor(layoutData: LayoutData) : this(
        layoutData.snippetType,
        layoutData.layoutType,
        layoutData.maxItems,
        layoutData.sectionCount,
        layoutData.shouldAutoScroll,
        layoutData.shouldShowCross,
        layoutData.collapsedCount,
        layoutData.isExpanded,
        layoutData.isCollapsible,
        layoutData.visibleCards,
        layoutData.horizontalScrollSpeedRatio,
        layoutData.maxScrollOffset,
        layoutData.pagingConfig
    )

}
