/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType36> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType36ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType36>>()
