/*
 * Wraps a list of type-36 snippets as one recycler item, and the list is null when none is given.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ImageTextSnippetDataType36Item(
    val data: List<ImageTextSnippetDataType36>? = null
) : UniversalRvData
