/*
 * Gson fills this list from "text_containers"; an absent key leaves it null rather than an empty
 * list.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderHistorySnippetInfoContainer(
    @SerializedName("text_containers")
    @Expose
    val textContainers: List<OrderHistorySnippetTitleContainer>? = null
) : Serializable
