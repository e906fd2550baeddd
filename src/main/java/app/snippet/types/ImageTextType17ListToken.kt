/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType17> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType17ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType17>>()
