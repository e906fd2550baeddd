/*
 * Describes one page of a type-1 pager, mapped from JSON: title, subtitle, three images and a
 * click action. Because it is java.io.Serializable, serializing a page also requires the objects
 * it holds to be serializable.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key "left_image" fills titleImage, and alwaysShowBottomSpace has no JSON mapping, so it
 * stays false unless set in code.
 */
data class ViewPagerSnippetType1ItemData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("left_image") @Expose val titleImage: ImageData? = null,
    @SerializedName("header_image") @Expose val headerImage: ImageData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    var alwaysShowBottomSpace: Boolean = false
) : Serializable
