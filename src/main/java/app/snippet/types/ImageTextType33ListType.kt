/*
 * Gson TypeToken that keeps SnippetItemListResponse<ImageTextSnippetDataType33>, generic argument
 * included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType33ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType33>>()
