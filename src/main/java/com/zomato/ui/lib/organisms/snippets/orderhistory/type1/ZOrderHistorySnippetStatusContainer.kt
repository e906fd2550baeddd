/*
 * Groups the status part of an order history snippet: a bottom title, an image, a right-side
 * button and rating data, each optional and null by default. The class is Serializable, so any
 * non-null field must also be serializable at runtime.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import java.io.Serializable

data class ZOrderHistorySnippetStatusContainer(
        val bottomTitle: ZTextData? = null,
        val imageData: ZImageData? = null,
        val rightButton: ButtonData? = null,
        val ratingSnippetData: RatingSnippetItemData? = null
) : Serializable {
    companion object {}
}
