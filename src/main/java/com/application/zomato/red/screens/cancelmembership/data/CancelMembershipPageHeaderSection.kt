/*
 * Holds the cancellation page header section, with a title, subtitle, image and size.
 * CancelMembershipItemDeserializer picks it for "RED_MEMBERSHIP_CANCELLATION_PAGE_HEADER", and any
 * absent JSON key leaves its field null.
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class CancelMembershipPageHeaderSection(
    @Expose@SerializedName("type")
    override val type: String?,
    @Expose@SerializedName("title")
    val title: TextData?,
    @Expose@SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose@SerializedName("image")
    val image: ImageData?,
    @Expose@SerializedName("size")
    val size: Int?
) : RefundSection, Serializable
