package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionFeedSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The list is read from "feed_snippet_type_1" or, failing that, "feed_image_text_snippet_type_1";
 * if both appear, Gson keeps the last one it reads.
 */
data class FeedSnippetType1Model(
    @SerializedName(value = "feed_snippet_type_1",
        alternate = ["feed_image_text_snippet_type_1"])
    @Expose val feedData: SnippetItemListResponse<EditionFeedSnippetType1Data>?,
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData
