/*
 * Subclassing TypeToken keeps SnippetItemListResponse<V2ImageTextSnippetDataType29> as a full
 * Type, so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType29ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType29>>()
