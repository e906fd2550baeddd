/*
 * Gson-mapped, Serializable modal header holding one optional title read from "title", with a
 * Kotlin default of null.
 */
package com.library.zomato.ordering.searchv14.filterv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class ModalHeader(
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
