/*
 * Turns a form entry's JSON into a FormField. It reads the type and id, then picks a Gson target
 * type for the three known type strings. It parses the payload stored under a key equal to the
 * type string and copies the outer id into any payload that accepts one.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import app.core.state.AppBridgeHolder

import app.ui.snippet.json.form.CheckBoxModelToken
import app.ui.snippet.json.form.TextDataToken
import app.ui.snippet.json.form.TextFieldDataToken

import java.lang.reflect.Type

class FormFieldDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val jsonObject = json?.asJsonObject
        val typeElement: JsonElement? = jsonObject?.get(FormField.TYPE_KEY)
        val idElement: JsonElement? = jsonObject?.get(FormField.ID)
        // Example: for {"type":"label","id":"x","label":{...}}, the object under "label" is
        // parsed. An unknown type, a missing bridge or a missing gson leaves the payload null.
        val formFieldData: Any? = json?.asJsonObject?.run {
            val typeStr: String? = typeElement?.asString
            (when (typeStr) {
                "textfield" -> {
                    TextFieldDataToken().type
                }
                "label" -> {
                    TextDataToken().type
                }
                "checkbox" -> {
                    CheckBoxModelToken().type
                }
                else -> {
                    null
                }
            })?.let {
                AppBridgeHolder.bridge?.gson?.fromJson<Any>(get(typeStr), it)
            }
        }

        // The outer id replaces any id inside the payload, but only when the id key is present.
        if(formFieldData is FormFieldData && idElement != null) {
            formFieldData.id = idElement.asString
        }

        // A FormField is returned even when no payload was parsed, so callers must handle a null
        // formFieldData.
        return FormField(
            type = typeElement?.asString,
            id = idElement?.asString,
            formFieldData = formFieldData
        )
    }
}
