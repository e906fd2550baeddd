/*
 * Wraps a header's title TextData, read from "title", and is Serializable like the classes that
 * embed it.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

data class HeaderData(
    @Expose @SerializedName("title") val title: TextData?
) : Serializable
