/*
 * Captures the full generic type of a nullable SnippetItemListResponse of
 * ImageTextSnippetDataType10 items, so Gson can parse it despite erasure.
 */
package app.reviews.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType10ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>?>()
