/*
 * Gson TypeToken that keeps SnippetItemListResponse<ImageTextSnippetDataType39>, generic argument
 * included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType39ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType39>>()
