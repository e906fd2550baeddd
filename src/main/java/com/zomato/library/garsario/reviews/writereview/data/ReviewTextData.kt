/*
 * Holds the row data for a free-text review question, copied from a question item. maxLines falls
 * back to 5 when the item leaves it unset.
 */
package com.zomato.library.garsario.reviews.writereview.data

import com.zomato.library.garsario.reviews.api.model.TagQuestionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ReviewTextData(data: TagQuestionItemData) : UniversalRvData {
    val type: String? = data.questionType
    val title: String? = data.question
    val hintText: String? = data.searchPlaceholder
    val maxLines = data.maxLines ?: 5
}
