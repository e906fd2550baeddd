/*
 * Carries a list of menu review items plus an optional horizontal list action, which Gson maps
 * from items and list_action.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import java.io.Serializable

data class MenuReviewData(
    @Expose
    @SerializedName("items")
    val reviews: List<MenuReviewItemData>?,
    @Expose
    @SerializedName("list_action")
    val listAction: ZHorizontalListActionData?,
) : Serializable
