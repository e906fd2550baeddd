/*
 * Serializable, tracking-aware search bar model whose only content is an optional hint text.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

class Searchbar(
    @field:SerializedName("hint")
    @field:Expose
    val hint: TextData?
) : BaseTrackingData(), Serializable
