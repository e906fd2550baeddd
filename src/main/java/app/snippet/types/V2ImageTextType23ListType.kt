/*
 * Gson TypeToken that keeps SnippetItemListResponse<V2ImageTextSnippetDataType23>, generic
 * argument included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType23ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType23>>()
