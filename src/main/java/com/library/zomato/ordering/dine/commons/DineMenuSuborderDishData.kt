/*
 * Serializable data holder for one dish entry, filled by Gson. It carries an image, a title and
 * five subtitle texts, a background color, a button and a tag. It also nests a
 * DineMenuDishItemCapsule and a list of DineMenuSuborderDishVerticalInfoItem rows read from the
 * items key. As a DinePageSection and Identifiable, it provides type and id through those
 * interfaces.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import app.ui.snippet.listener.Identifiable

import java.io.Serializable

/**
 * Gson fills id from either the id key or the identifier key, and writes it back only as id.
 * Unlike every other property, id is a var, so it can be reassigned after parsing.
 */
data class DineMenuSuborderDishData(
    @Expose
    @SerializedName("type")
    override val type: String? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4: TextData? = null,
    @Expose
    @SerializedName("subtitle5")
    val subtitle5: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("capsule")
    val capsule: DineMenuDishItemCapsule? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @Expose
    @SerializedName("items")
    val verticalInfoItems: List<DineMenuSuborderDishVerticalInfoItem>? = null,
    @Expose
    @SerializedName(alternate = arrayOf("identifier"), value = "id")
    override var id: String? = null
) : DinePageSection, Identifiable, Serializable
