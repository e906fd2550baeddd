/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType43> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType43ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType43>>()
