/*
 * An image row that carries a top separator value from its own JSON and also inherits the bottom
 * separator value.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ImageObject
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.lib.base.layout.separator.SeparatorItem

/**
 * This is a plain class, not a data class, so equality is by identity. topSeparator defaults to 0
 * when it is not passed.
 */
class PostOrderImageData(
    @Expose @SerializedName("top_separator") val topSeparator: Int = 0,
    @Expose @SerializedName("image") val imageObject: ImageObject?
) : PostOrderBaseData(), UniversalRvData, SeparatorItem
