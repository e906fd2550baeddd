/*
 * Stacks two existing snippet models into one, with a type-14 snippet read from top_container
 * placed above a type-38 snippet read from bottom_container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder

/**
 * Marked as an ActionHolder, though it declares no action property of its own.
 */
data class ImageTextSnippetDataType36(
    @Expose @SerializedName("top_container") val topContainer: ImageTextSnippetDataType14,
    @Expose @SerializedName("bottom_container") val bottomContainer: ImageTextSnippetDataType38
): BaseSnippetData(), UniversalRvData, ActionHolder
