/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType38> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType38ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType38>>()
