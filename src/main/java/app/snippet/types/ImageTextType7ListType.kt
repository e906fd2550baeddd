/*
 * Gson TypeToken that keeps SnippetItemListResponse<ImageTextSnippetDataType7>, generic argument
 * included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType7ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType7>>()
