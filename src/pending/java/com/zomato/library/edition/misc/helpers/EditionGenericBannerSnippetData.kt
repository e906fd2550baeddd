package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import edition.model.EditionGenericBannerData

/**
 * The "edition_banner" key supplies bannerData; when it is missing Gson leaves it null.
 */
data class EditionGenericBannerSnippetData(
    @Expose @SerializedName("edition_banner") val bannerData: EditionGenericBannerData?
) : EditionGenericListDeserializer.TypeData.APIData
