/*
 * Subclasses TypeToken so Gson keeps the full generic type
 * SnippetItemListResponse<V2ImageTextSnippetDataType1> despite erasure.
 */
package app.reviews.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType1ListToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType1>>()
