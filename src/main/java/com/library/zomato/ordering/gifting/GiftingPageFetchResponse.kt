/*
 * Holds the gifting page payload as Gson-annotated, serializable fields, all optional with null
 * defaults: postback params, header banner, title header, snippet items and bottom button.
 */
package com.library.zomato.ordering.gifting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import java.io.Serializable

open class GiftingPageFetchResponse(
        @SerializedName("postback_params") @Expose val postbackParams: GiftingContextualParamsData? = null,
        @SerializedName("header_banner") @Expose val headerBanner: ImageData? = null,
        @SerializedName("title_snippet") @Expose val titleSnippet: SectionHeaderData? = null,
        @SerializedName("items") @Expose val items: List<CrystalSnippetItemsData>? = null,
        @SerializedName("button_data") @Expose val bottomButton: ButtonData? = null
) : Serializable {
    /**
     * Outer wrapper; the page sits under the "response" key and stays null when that key is
     * absent.
     */
    class Container : Serializable {
        @SerializedName("response") @Expose
        val response: GiftingPageFetchResponse? = null
    }
}
