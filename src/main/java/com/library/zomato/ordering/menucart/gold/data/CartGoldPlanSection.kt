/*
 * Gson model for a cart gold plan section. It holds a nullable snippet payload and a nullable
 * integer read from show_above_dishes.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class CartGoldPlanSection(
    @field:Expose
    @field:SerializedName("show_above_dishes")
    val showAboveDishes : Int?,

    @field:Expose
    @field:SerializedName("data")
    val data: SnippetResponseData?
    ) : Serializable
