/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType8> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType8ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType8>>()
