/*
 * Gson TypeToken that keeps SnippetItemListResponse<ImageTextSnippetDataType9>, generic argument
 * included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType9ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType9>>()
