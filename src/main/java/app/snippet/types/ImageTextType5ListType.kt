/*
 * Gson TypeToken that keeps SnippetItemListResponse<ImageTextSnippetDataType5>, generic argument
 * included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType5ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType5>>()
