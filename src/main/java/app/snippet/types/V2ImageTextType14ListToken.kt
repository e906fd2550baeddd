/*
 * Gson TypeToken subclass that keeps the generic type
 * SnippetItemListResponse<V2ImageTextSnippetDataType14> at runtime, past type erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType14ListToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType14>>()
