/*
 * Turns each field of an edition form's JSON into a TypeData. TypeDataAdapter reads the field's
 * "type", picks the matching data class, and parses the whole field object again into that class
 * through ResponseParser. Each data class reads its content under a key equal to its type string.
 * A field of type "cell_snippet_type_1" therefore carries its list under "cell_snippet_type_1". An
 * unknown or missing type keeps the type string and gives null data.
 */
package com.zomato.library.edition.form

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.lang.reflect.Type
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.data.checkbox.CheckBox2Data
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.misc.models.EditionInputTextData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.data.inputtext.InputTextData
import com.zomato.library.edition.evlavan.EditionRadioButtonData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.library.edition.misc.models.EditionSelectorData

/**
 * The edition form's field list: each field is a TypeData whose "type" picks one of the data
 * classes below.
 */
class EditionFormDeserializer {
    /**
     * The annotation makes Gson use TypeDataAdapter wherever a TypeData is read.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(
            val formType: String?,
            val data: FormAPIData?
            ) {

        interface FormAPIData : Serializable

        /**
         * Declared for Any, but each return is a TypeData.
         */
        class TypeDataAdapter : JsonDeserializer<Any> {
            override fun deserialize(
                json: JsonElement?,
                type: Type?,
                context: JsonDeserializationContext?
            ): Any {
                // A null element gives TypeData(null, null); an element that is not a JSON object
                // makes asJsonObject throw.
                val jsonObject = json?.asJsonObject
                jsonObject?.let {
                    // A missing or JSON-null "type" becomes the empty string, which no branch
                    // matches, so the data stays null.
                    val formType = it.get("type")?.takeIf { !it.isJsonNull }?.asString ?: ""
                    // Several type strings share one class: both cell types map to
                    // CellSnippetType1Data, and all three radio types to RadioButtonType1Data,
                    // whose field names list those same keys as alternates.
                    val typeData: Class<*>? = when (formType) {
                        "edition_credit_snippet" -> EditionCreditLimitSnippetData::class.java
                        "cell_snippet_type_1", "z_cell_snippet_type_2" -> CellSnippetType1Data::class.java
                        "radio_button_snippet_type_1", "z_radio_button_snippet_type_2",
                        "z_edition_radio_button_snippet_type_2" -> RadioButtonType1Data::class.java
                        "edition_input_text_type_1" -> EditionInputTextType1Data::class.java
                        "input_text_type_1" -> InputTextType1Data::class.java
                        "edition_selector_snippet" -> SelectorSnippetData::class.java
                        "check_box_snippet_type_1" -> CheckBoxSnippetType1Data::class.java
                        "text_snippet_type_1" -> EditionTextSnippetType1Data::class.java
                        else -> null
                    }
                    // The object, type included, is turned back into text and parsed as the chosen
                    // class; the cast holds because each mapped class implements FormAPIData. For
                    // example, {"type":"input_text_type_1","input_text_type_1":{...}} gives an
                    // InputTextType1Data with inputTextData filled.
                    val data = if(typeData != null) ResponseParser.fromJson(jsonObject.toString(), typeData) as FormAPIData? else null
                    return TypeData(formType, data)
                } ?: return TypeData(null, null)
            }
        }
    }

    data class CellSnippetType1Data(
        @SerializedName("cell_snippet_type_1", alternate = ["z_cell_snippet_type_2"])
        @Expose
        val cellList: SnippetItemListResponse<CellData>?
    ) : TypeData.FormAPIData

    data class CheckBoxSnippetType1Data(
        @Expose
        @SerializedName("check_box_snippet_type_1")
        val checkBoxData: CheckBox2Data?
    ) : TypeData.FormAPIData

    data class EditionCreditLimitSnippetData(
        @SerializedName("edition_credit_snippet")
        @Expose
        val creditLimitData: EditionCreditLimitData?
    ) : TypeData.FormAPIData

    data class EditionInputTextType1Data(
        @Expose
        @SerializedName("edition_input_text_type_1")
        val editionInputData: EditionInputTextData?
    ) : TypeData.FormAPIData

    data class EditionTextSnippetType1Data(
        @Expose
        @SerializedName("text_snippet_type_1")
        val textSnippetData: TextSnippetType1Data?
    ) : TypeData.FormAPIData

    data class InputTextType1Data(
        @Expose
        @SerializedName("input_text_type_1")
        val inputTextData: InputTextData?
    ) : TypeData.FormAPIData

    /**
     * Unlike the others, this is a plain class with mutable fields, and it also reads
     * "layout_config" from the same field object.
     */
    class RadioButtonType1Data: TypeData.FormAPIData {

        @SerializedName("layout_config")
        @Expose
        var layoutConfigData: LayoutData? = null

        /**
         * The list is read under any of the three radio type keys, so each type the adapter maps
         * here finds its content.
         */
        @SerializedName("radio_button_snippet_type_1",
            alternate = ["z_radio_button_snippet_type_2", "z_edition_radio_button_snippet_type_2"])
        @Expose
        var radioButtonDataList: SnippetItemListResponse<EditionRadioButtonData>? = null
    }

    data class SelectorSnippetData(
        @SerializedName("edition_selector_snippet")
        @Expose
        val selectorData: EditionSelectorData?
    ) : TypeData.FormAPIData
}
