/*
 * Holds the state of a tag-picking review question shown as a list row: its labels, suggested hint
 * tags, search endpoint and limits. Only selectedTags is mutable, so the user's picks are stored
 * on this object as they change.
 */
package com.zomato.library.garsario.reviews.writereview.data

import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.library.garsario.reviews.api.model.TagQuestionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ReviewTagSelectionData(val type: String?,
                             val title: String?,
                             val hintText: String?,
                             val hintTags: ArrayList<ReviewTagItemData>,
                             val tagSearchApi: String?,
                             val maxLines: Int,
                             val maxSelectedTagCount: Int,
                             val minCharacterForSearch: Int,
                             val maxTagLength: Int,
                             var selectedTags: ArrayList<ReviewTagItemData>) :
    UniversalRvData {
    /**
     * Builds the row from a question item, using a default wherever the item leaves a field null:
     * maxLines 2, maxSelectedTagCount -1, minCharacterForSearch 2 and maxTagLength 24. For
     * example, an item that sets only maxTagLength = 40 ends up with 2, -1, 2 and 40. Selection
     * always starts empty.
     */
    constructor(data: TagQuestionItemData,
                hintTags: ArrayList<ReviewTagItemData>) : this(type = data.questionType,
        title = data.question,
        hintText = data.searchPlaceholder,
        hintTags = hintTags,
        tagSearchApi = data.tagSearchApi,
        maxLines = data.maxLines ?: 2,
        maxSelectedTagCount = data.maxSelectedTagCount ?: -1,
        minCharacterForSearch = data.minCharacterForSearch ?: 2,
        maxTagLength = data.maxTagLength ?: 24,
        selectedTags = ArrayList())
}
