/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType33, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType33ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType33>>()
