package com.zomato.library.edition.form

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(EditionFormDeserializerTypeData.TypeDataAdapter::class)
data class EditionFormDeserializerTypeData(
        val formType: String?,
        val data: FormAPIData?
        ) {

    interface FormAPIData : Serializable

    class TypeDataAdapter : JsonDeserializer<Any> {
        override fun deserialize(
            json: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
        ): Any {
            // asJsonObject throws if the element is a JSON array or primitive; a null element
            // falls through and yields an item with both fields null.
            val jsonObject = json?.asJsonObject
            jsonObject?.let {
                // A missing "type" becomes an empty string, which matches no branch, so data ends
                // up null.
                val formType = it.get("type")?.asString ?: ""
                val typeData: Class<*>? = when (formType) {
                    "edition_credit_snippet" -> EditionFormDeserializerEditionCreditLimitSnippetData::class.java
                    "cell_snippet_type_1", "z_cell_snippet_type_2" -> EditionFormDeserializerCellSnippetType1Data::class.java
                    "radio_button_snippet_type_1", "z_radio_button_snippet_type_2",
                    "z_edition_radio_button_snippet_type_2" -> EditionFormDeserializerRadioButtonType1Data::class.java
                    "edition_input_text_type_1" -> EditionFormDeserializerEditionInputTextType1Data::class.java
                    "input_text_type_1" -> EditionFormDeserializerInputTextType1Data::class.java
                    "edition_selector_snippet" -> EditionFormDeserializerSelectorSnippetData::class.java
                    "check_box_snippet_type_1" -> EditionFormDeserializerCheckBoxSnippetType1Data::class.java
                    "text_snippet_type_1" -> EditionFormDeserializerEditionTextSnippetType1Data::class.java
                    else -> null
                }
                // The whole object, type field included, is parsed again into the chosen class;
                // fields in that class pick out their own keys. An unknown type keeps formType but
                // gives null data.
                val data = if(typeData != null) ResponseParser.fromJson(jsonObject.toString(), typeData) as FormAPIData? else null
                // The raw type string is kept even when it maps to no class.
                return EditionFormDeserializerTypeData(formType, data)
            } ?: return EditionFormDeserializerTypeData(null, null)
        }
    }
}
