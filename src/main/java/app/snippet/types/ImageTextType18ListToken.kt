/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType18> as a full Type,
 * so its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType18ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType18>>()
