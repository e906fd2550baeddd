/*
 * Joins a required text-field block with optional tags; it has no Gson key annotations.
 */
package com.library.zomato.ordering.postorder.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class PostOrderTextFieldRvData(
    val textFieldData: PostOrderTexFieldData,
    val tagsData: PostOrderTagsData?
) : PostOrderBaseData(), UniversalRvData
