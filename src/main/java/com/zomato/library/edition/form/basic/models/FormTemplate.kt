/*
 * Gson-mapped form layout: a form id, an ordered field list and a map of child snippets keyed by
 * string, with both fields and children held as TypeData.
 */
package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.EditionFormDeserializer.TypeData

import java.io.Serializable

data class FormTemplate(@Expose @SerializedName("form_id") val formID: String?,
                        @Expose @SerializedName("fields") val formFieldList: List<TypeData?>?,
                        @Expose @SerializedName("children") val mapChildrenSnippets: HashMap<String?, TypeData?>?) : Serializable
