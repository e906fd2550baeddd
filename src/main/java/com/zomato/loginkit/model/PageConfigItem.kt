/*
 * Decodes a page config entry whose payload sits under a key named by the entry's own type field,
 * using a custom Gson deserializer attached by JsonAdapter. Only the "crystal" type is mapped, to
 * the type from CrystalPageConfigToken, and only while LoginComponents.loginConfig is non-null.
 * Any other type keeps its type string with null data.
 */
package com.zomato.loginkit.model

import app.login2.CrystalPageConfigToken
import login.core.LoginComponents
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(PageConfigItem.PageConfigItemDeserializer::class)
data class PageConfigItem(
        @SerializedName("type")
        @Expose
        val type: String? = null,
        val pageConfigItemData: Any? = null
) : Serializable {
    /**
     * pageConfigItemData has no SerializedName and is filled only here, never by Gson's reflective
     * mapping.
     */
    class PageConfigItemDeserializer : JsonDeserializer<Any> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Any {
            // A missing or JSON-null type leaves typeString null, so both fields of the result are
            // null. asJsonObject throws if the element is not a JSON object.
            val typeString = json?.asJsonObject?.get("type")?.takeIf { !it.isJsonNull }?.asString
            val jsonObject = json?.asJsonObject
            var itemData: Any? = null
            typeString?.let {
                var token: Type? = null
                LoginComponents.loginConfig?.also {
                    when (typeString) {
                        "crystal" -> {
                            token = CrystalPageConfigToken().type
                        }
                    }
                }
                token?.let { typeToken ->
                    jsonObject?.get(typeString)?.also {
                      // Example: {"type":"crystal","crystal":{...}} parses the inner object with a
                      // new Gson that reads only Expose-annotated fields. If the "crystal" key is
                      // missing, itemData stays null.
                      itemData =   GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create()
                                .fromJson(it, typeToken)
                    }

                }
            }
            return PageConfigItem(type = typeString, pageConfigItemData = itemData)
        }
    }
}
