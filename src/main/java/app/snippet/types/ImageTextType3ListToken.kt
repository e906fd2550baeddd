/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType3> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType3ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType3>>()
