/*
 * Describes one form entry built by FormFieldDeserializer, which reads its type and id and puts
 * the typed payload into formFieldData.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder

import java.io.Serializable

@JsonAdapter(FormFieldDeserializer::class)
class FormField(
    @Expose
    @SerializedName(value = "type")
    val type: String?,
    @Expose
    @SerializedName(value = "id")
    val id: String?,
    val formFieldData: Any?) : Serializable, UniversalRvData, ActionHolder {
    /**
     * Key names the deserializer reads from each entry's JSON object; formFieldData has no JSON
     * key of its own.
     */
    companion object {
        const val ID = "id"
        const val TYPE_KEY = "type"
    }
}
