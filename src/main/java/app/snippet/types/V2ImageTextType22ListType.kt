/*
 * Gson TypeToken that keeps SnippetItemListResponse<V2ImageTextSnippetDataType22>, generic
 * argument included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType22ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType22>>()
