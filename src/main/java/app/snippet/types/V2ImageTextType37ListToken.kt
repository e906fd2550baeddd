/*
 * Subclassing TypeToken keeps SnippetItemListResponse<V2ImageTextSnippetDataType37> as a full
 * Type, so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType37ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType37>>()
