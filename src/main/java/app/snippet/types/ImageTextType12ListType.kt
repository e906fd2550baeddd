/*
 * Gson TypeToken that keeps SnippetItemListResponse<ImageTextSnippetDataType12>, generic argument
 * included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType12ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType12>>()
