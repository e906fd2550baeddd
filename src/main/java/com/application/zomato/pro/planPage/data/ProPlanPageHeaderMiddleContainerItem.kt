/*
 * Describes one entry of the header's middle list: an image, title, subtitle, separator below it
 * and background color. All are nullable and mapped by Gson from the named JSON keys.
 */
package com.application.zomato.pro.planPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * Each field defaults to null, so an empty JSON object yields an item with no content.
 */
data class ProPlanPageHeaderMiddleContainerItem(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
