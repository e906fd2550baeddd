/*
 * Gson TypeToken that keeps SnippetItemListResponse<V2ImageTextSnippetDataType27>, generic
 * argument included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType27ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType27>>()
