/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType32, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType32ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType32>>()
