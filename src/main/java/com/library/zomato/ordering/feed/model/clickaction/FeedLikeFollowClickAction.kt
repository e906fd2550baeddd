/*
 * ActionData whose only field, user_id, Gson maps to userId; FeedPersonSnippetData.getId reads it
 * back.
 */
package com.library.zomato.ordering.feed.model.clickaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

data class FeedLikeFollowClickAction(
        @SerializedName("user_id")
        @Expose
        val userId: String?) : ActionData
