/*
 * Holds a parsed Gson response whose snake_case keys, such as postback_params and bottom_snippets,
 * map onto the properties, and extends ZMenuItem.Container.
 */
package com.library.zomato.ordering.healthy.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every property is nullable, so a key missing from the JSON leaves it null; errorObject and tags
 * are var and can be reassigned after parsing.
 */
data class CatalogueModel(
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("postback_params")
    val postBackParams: String?,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("error_object")
    var errorObject: TextData?,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("template_config")
    val templateConfig: List<TemplateConfig>? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("tags")
    var tags: List<FoodTag>?,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("bottom_snippets")
    val results: List<SnippetResponseData>? = null
): ZMenuItem.Container()
