/*
 * Subclasses TypeToken so Gson keeps the full generic type
 * SnippetItemListResponse<ImageTextSnippetDataType42> despite erasure.
 */
package app.reviews.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType42ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType42>>()
