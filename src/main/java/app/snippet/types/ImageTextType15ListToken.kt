/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType15> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType15ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType15>>()
