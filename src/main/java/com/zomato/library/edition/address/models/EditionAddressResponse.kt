/*
 * Gson model of the address screen payload, carrying status text, a left icon, a header, a banner,
 * the list of address snippets and a message banner; every field is nullable, so absent keys
 * arrive as null.
 */
package com.zomato.library.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.ui.lib.data.IconData
import java.io.Serializable

/**
 * JSON keys differ from property names, so a property can be renamed freely but changing a
 * SerializedName value breaks parsing.
 */
data class EditionAddressResponse(
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("left_icon")
    @Expose
    val iconData: IconData?,
    @SerializedName("header")
    @Expose
    val headerData: EditionAddressHeaderData?,
    @SerializedName("banner")
    @Expose
    val bannerData: EditionAddressBanner?,
    @SerializedName("address_section")
    @Expose
    val addressDataList: List<EditionAddressSnippetData>?,
    @SerializedName("message_banner")
    @Expose
    val messageBannerData: EditionContainerModel?
) : Serializable
