/*
 * Gson model of the delivery-instructions payload: header data, a location header, a list of
 * snippet items, a footer snippet, a bottom button and postback params carried as a string. Every
 * field is nullable with a null default, so any missing key stays null. The repository unwraps
 * Container, tags the items and footer, and publishes the result.
 */
package com.library.zomato.ordering.instructions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.HeaderData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data
import java.io.Serializable

open class InstructionsFetchResponse(
        @SerializedName("postback_params") @Expose val postbackParams: String? = null,
        @SerializedName("header_data") @Expose val header: HeaderData? = null,
        @SerializedName("location_header_data") @Expose val locationHeaderData: ZIconTextSnippetType1Data? = null,
        @SerializedName("items") @Expose val items: List<CrystalSnippetItemsData>? = null,
        @SerializedName("footer_data") @Expose val footerData: CrystalSnippetItemsData? = null,
        @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null
) : Serializable {

    /**
     * The server wraps the payload under response; a null response is treated as an error by the
     * repository.
     */
    class Container : Serializable {
        @SerializedName("response")
        @Expose
        val response: InstructionsFetchResponse? = null
    }
}
