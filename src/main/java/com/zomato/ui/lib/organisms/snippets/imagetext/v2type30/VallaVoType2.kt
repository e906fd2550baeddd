/*
 * Carries a title, an image and a right-hand button for one row, mapped from the title, image and
 * right_button keys. VallaVoType2Items groups these rows into lists.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder

/**
 * Every field defaults to null, so Kotlin callers may build an instance with any subset. titleData
 * and imageData satisfy TitleHolder and ImageHolder.
 */
data class VallaVoType2(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("right_button")
    @Expose
    val buttonData: ButtonData? = null
) : BaseSnippetData(), ImageHolder, TitleHolder, ActionHolder, UniversalRvData
