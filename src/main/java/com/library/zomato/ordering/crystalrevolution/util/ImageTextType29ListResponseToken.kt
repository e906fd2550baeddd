/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType29, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType29ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType29>>()
