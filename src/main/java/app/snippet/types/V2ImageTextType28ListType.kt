/*
 * Gson TypeToken that keeps SnippetItemListResponse<V2ImageTextSnippetDataType28>, generic
 * argument included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType28ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType28>>()
