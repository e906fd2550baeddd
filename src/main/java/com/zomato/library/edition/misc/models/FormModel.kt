/*
 * A form, by id, with an ordered field list and string-keyed child snippets; each entry is a
 * TypeData from the generic list deserializer.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import java.io.Serializable
import java.util.HashMap

/**
 * The children type is a concrete HashMap, not Map, so the field holds exactly that class.
 */
data class FormModel (
    @Expose @SerializedName("form_id") val formID: String?,
    @Expose @SerializedName("fields") val formFieldList : List<TypeData>?,
    @Expose @SerializedName("children") val mapChildrenSnippets : HashMap<String, TypeData>? ): Serializable
