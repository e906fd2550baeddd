/*
 * Subclasses TypeToken so Gson keeps the full generic type
 * SnippetItemListResponse<V2ImageTextSnippetDataType10> despite erasure.
 */
package app.reviews.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType10ListToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType10>>()
