/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType42> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType42ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType42>>()
