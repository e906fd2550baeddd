/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType43, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType43ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType43>>()
