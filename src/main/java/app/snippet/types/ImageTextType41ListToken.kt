/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType41> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType41ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType41>>()
