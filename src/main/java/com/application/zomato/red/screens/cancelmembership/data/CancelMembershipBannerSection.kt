/*
 * Holds a banner section in which "image_text_snippet" is parsed into an
 * ImageTextSnippetDataType16; CancelMembershipItemDeserializer picks this class for
 * "RED_USER_BANNER_SECTION".
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import java.io.Serializable

class CancelMembershipBannerSection(
    @Expose@SerializedName("type")
    override val type: String?,
    @Expose@SerializedName("image_text_snippet")
    val bannerData: ImageTextSnippetDataType16?,
) : RefundSection, Serializable
