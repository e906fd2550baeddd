/*
 * Gson TypeToken that keeps SnippetItemListResponse<ImageTextSnippetDataType10>, generic argument
 * included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType10ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>()
