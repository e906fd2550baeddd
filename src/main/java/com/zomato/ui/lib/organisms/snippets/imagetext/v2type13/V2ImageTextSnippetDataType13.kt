/*
 * Holds a snippet's parsed title, image, optional gradient and optional button, mapped from the
 * JSON keys "title", "image", "gradient" and "button". Through its holder interfaces, shared list
 * code can read the title and image without knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder

/**
 * This is a plain class, not a data class, so two instances are equal only when they are the same
 * object, and it is not Serializable. Title and image have no defaults and must be passed when it
 * is built in code.
 */
class V2ImageTextSnippetDataType13(

        @SerializedName("title")
        @Expose
        override val titleData: TextData?,

        @SerializedName("image")
        @Expose
        override val imageData: ImageData?,

        @SerializedName("gradient")
        @Expose
        val gradientColorData: GradientColorData? = null,

        @SerializedName("button")
        @Expose
        val rightButton: ButtonData? = null

) : BaseSnippetData(), UniversalRvData, TitleHolder, ImageHolder, ActionHolder
