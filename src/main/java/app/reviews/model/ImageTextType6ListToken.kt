/*
 * Subclasses TypeToken so Gson keeps the full generic type
 * SnippetItemListResponse<ImageTextSnippetDataType6> despite erasure.
 */
package app.reviews.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType6ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType6>>()
