/*
 * Carries a toggle's content, its selection state, the action and toast tied to it, and a nested
 * ToggleUIConfig for its styling. Gson reads all of it from snake_case keys.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * Every field is nullable and has no default, so a missing key arrives as null and callers must
 * handle each field separately. isSelected is the only var, so the selection can be changed in
 * place after parsing.
 */
data class ToggleData(
        @Expose @SerializedName("title") val toggleBottomText: TextData?,
        @Expose @SerializedName("is_selected") var isSelected: Boolean?,
        @Expose @SerializedName("subtab_visibility") val subTabVisibilityList: List<String>?,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
        @Expose @SerializedName("toast") val toast: TagData?,
        @Expose @SerializedName("id") val id: String?,
        @Expose @SerializedName("accessibility_text") val accessibilityText: TextData?,
        @Expose @SerializedName("tour") val tourData: TourData?,
        @Expose @SerializedName("config") val uiConfig: ToggleUIConfig?
) : Serializable {
    /**
     * Lists every property, and nested objects print through their own toString.
     */
    override fun toString(): String {
        return "ToggleData(toggleBottomText=$toggleBottomText, isSelected=$isSelected, subTabVisibilityList=$subTabVisibilityList, clickAction=$clickAction, toast=$toast, id=$id, accessibilityText=$accessibilityText, tourData=$tourData, uiConfig=$uiConfig)"
    }
}
