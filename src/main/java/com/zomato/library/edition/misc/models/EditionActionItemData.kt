/*
 * Action item whose JSON Gson hands to EditionActionItemJsonDeserializer through the JsonAdapter
 * annotation. It passes type, data and params up to ActionItemData, with Int.MIN_VALUE as the
 * third argument.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionActionItemJsonDeserializer
import com.zomato.ui.lib.data.action.ActionItemData

import java.io.Serializable

@JsonAdapter(EditionActionItemJsonDeserializer::class)
data class EditionActionItemData(
        @SerializedName(TYPE) @Expose
        val type: String?,
        val data: Any?,
        val params: String?
) : ActionItemData(type, data, Int.MIN_VALUE, params), Serializable {
    companion object {
        const val POSTBACK_PARAMS = "postback_params"
        /**
         * Also used as the serialized key of the type field, so changing it changes that mapping.
         */
        const val TYPE = "type"
    }
}
