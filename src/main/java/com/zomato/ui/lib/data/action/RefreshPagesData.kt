/*
 * Serializable refresh instruction pairing a type string with a payload object whose class depends
 * on that type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Parsing goes through RefreshPagesJsonDeserializer, which fills refreshPageData.
 */
@JsonAdapter(RefreshPagesJsonDeserializer::class)
data class RefreshPagesData(@SerializedName("type")
                            @Expose
                            val refreshPageType: String? = null,
                            val refreshPageData: @JvmSuppressWildcards Any? = null) : Serializable {
    companion object {
        const val TYPE = "type"
    }
}
