/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType16> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType16ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType16>>()
