/*
 * Holds a note made of a required icon and an optional title, with a background color that fulfils
 * BackgroundColorItem.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import app.ui.recycler.decor.BackgroundColorItem

import java.io.Serializable

/**
 * iconData is non-null, so Kotlin callers must always supply an icon.
 */
class NoteData(
    @Expose
    @SerializedName("icon")
    val iconData: IconData,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

) : BackgroundColorItem, Serializable
