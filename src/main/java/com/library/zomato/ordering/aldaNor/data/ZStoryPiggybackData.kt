/*
 * Serializable holder of story state with mostly mutable fields; only postBackParams has no
 * default, so it must always be supplied.
 */
package com.library.zomato.ordering.aldaNor.data

import com.zomato.ui.lib.data.action.ApiCallActionData
import java.io.Serializable

data class ZStoryPiggybackData(
    val currentStoryIndex: Int = 0,
    var storyId: String? = "",
    var postBackParams: String?,
    var deeplinkParamsMap: Map<String, Any>? = null,
    var lockDownStoryData: AldaNorCollectionData? = null,
    val apiCallActionData: ApiCallActionData? = null
) : Serializable
