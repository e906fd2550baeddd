/*
 * One piece of a composite label: a TextData with a strike flag read from the "strike" key.
 */
package com.zomato.ui.lib.organisms.snippets.deals.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

class CompositeTextLabelItem(@Expose @SerializedName("strike") var shouldStrike: Int? = 0) :
    TextData(null), Serializable
