/*
 * Gson TypeToken that keeps SnippetItemListResponse<V2ImageTextSnippetDataType10>, generic
 * argument included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType10ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType10>>()
