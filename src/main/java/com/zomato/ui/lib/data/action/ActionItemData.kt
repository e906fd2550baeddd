/*
 * Describes one action: a type string, a payload whose class depends on that type, an integer
 * identifier and postback params. Gson builds it through ActionItemJsonDeserializer instead of
 * mapping it field by field.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(ActionItemJsonDeserializer::class)
open class ActionItemData(
    @SerializedName("type")
    @Expose
    val actionType: String? = null,
    val actionData: Any? = null,
    var actionIdentifier: Int = Int.MIN_VALUE,
    val postBackParams : String? = null
) : Serializable
{
    var snippetIdentifier: String? = null

    // Builds a new instance with the chosen fields replaced. snippetIdentifier is not carried
    // over, so the copy has it null.
    fun copy(
        actionType: String? = this.actionType,
        actionData: Any? = this.actionData,
        actionIdentifier: Int = this.actionIdentifier,
        postBackParams: String? = this.postBackParams
    ): ActionItemData = ActionItemData(actionType, actionData, actionIdentifier, postBackParams)

    companion object {
        // JSON keys that ActionItemJsonDeserializer reads.
        const val TYPE = "type"
        const val POSTBACK_PARAMS = "postback_params"
        const val TYPE_REMOVE_SNIPPET = "remove_snippet"
        const val TYPE_DEEPLINK = "deeplink"
    }
}
