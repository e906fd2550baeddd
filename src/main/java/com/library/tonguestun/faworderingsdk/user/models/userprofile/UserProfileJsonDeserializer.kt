/*
 * Turns one JSON object into a UserProfileResponseContainer, and Gson uses it for every container
 * because that class names it as its adapter. It first reads "type" and "layout_config" with the
 * shared ResponseParser gson. It then maps the type to a token type and parses the payload into
 * that type. The payload is stored as Any, so callers must check type before casting data.
 */
package com.library.tonguestun.faworderingsdk.user.models.userprofile

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.lang.reflect.Type
import user.profile.model.json.ActionSnippetType1Token
import user.profile.model.json.BgColorContainerToken
import user.profile.model.json.DialogButtonsDataToken
import user.profile.model.json.ImageTextType31Token
import user.profile.model.json.ImageTextType40Token
import user.profile.model.json.ImageTextType45Token
import user.profile.model.json.ImageTextType47ListToken
import user.profile.model.json.ImageTextType47Token

class UserProfileJsonDeserializer : JsonDeserializer<UserProfileResponseContainer?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): UserProfileResponseContainer? {
        var data : Any? = null
        val jsonObject = json?.asJsonObject
        val typeJSON = jsonObject?.get(UserProfileResponseContainer.TYPE)
        val layoutDataJSON = jsonObject?.get(UserProfileResponseContainer.LAYOUT_DATA_KEY)

        val gson = ResponseParser.gson

        // If gson is null, type and layoutData stay null and the result holds only nulls.
        val type: String? = gson?.fromJson(typeJSON, String::class.java)
        val layoutData: LayoutData? = gson?.fromJson(layoutDataJSON, LayoutData::class.java)

        val finalJsonObject = json?.asJsonObject

        // Matching is case-insensitive; an unknown type leaves dataType null, so data stays null
        // while type and layoutData are kept.
        type?.apply {
            val dataType: Type? = when {
                type.equals("image_text_snippet_type_40", ignoreCase = true) -> ImageTextType40Token().type
                type.equals("image_text_snippet_type_31", ignoreCase = true) -> ImageTextType31Token().type
                type.equals("image_text_snippet_type_47", ignoreCase = true) -> {
                    // The token depends on whether the item carries its own layout config
                    if (finalJsonObject?.get(UserProfileResponseContainer.LAYOUT_DATA_KEY) == null) {
                        ImageTextType47Token().type
                    } else {
                        ImageTextType47ListToken().type
                    }
                }
                type.equals("image_text_snippet_type_45", ignoreCase = true) -> ImageTextType45Token().type
                type.equals("action_snippet_type_1", ignoreCase = true) -> ActionSnippetType1Token().type
                type.equals("text_snippet_left_right", ignoreCase = true) -> DialogButtonsDataToken().type
                type.equals("SNIPPET_DIVIDER", ignoreCase = true) -> BgColorContainerToken().type

                else -> null
            }

            // Payload is under "data", otherwise under a key named after the type
            var dataJSON: JsonElement? = null
            val dataElement = finalJsonObject?.get(UserProfileResponseContainer.DATA_KEY)
            when {
                dataElement != null -> dataJSON = dataElement
                // The fallback lookup uses the type string exactly as received; for example, type
                // "action_snippet_type_1" with no "data" key reads the object's
                // "action_snippet_type_1" member.
                finalJsonObject != null -> dataJSON = finalJsonObject.get(this)
            }

            // The !! holds because this block runs only when type is non-null, which needs gson to
            // have been non-null.
            data = dataType?.let { gson!!.fromJson<Any?>(dataJSON, it) }
        }

        return UserProfileResponseContainer(layoutData, type, data)
    }

}
