/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType2, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType2ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType2>>()
