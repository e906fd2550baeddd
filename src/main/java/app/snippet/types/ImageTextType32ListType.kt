/*
 * Gson TypeToken that keeps SnippetItemListResponse<ImageTextSnippetDataType32>, generic argument
 * included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType32ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType32>>()
