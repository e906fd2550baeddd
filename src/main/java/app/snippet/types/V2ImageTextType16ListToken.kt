/*
 * Gson TypeToken subclass that keeps the generic type
 * SnippetItemListResponse<V2ImageTextSnippetDataType16> at runtime, past type erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType16ListToken :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType16>>()
