/*
 * Gson TypeToken subclass that keeps the generic type
 * SnippetItemListResponse<V2ImageTextSnippetType26Data> at runtime, past type erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType26ListToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetType26Data>>()
