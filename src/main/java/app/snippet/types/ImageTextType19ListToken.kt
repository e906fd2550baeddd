/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType19> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType19ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType19>>()
