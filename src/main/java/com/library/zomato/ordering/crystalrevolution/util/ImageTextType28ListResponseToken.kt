/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType28, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType28ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType28>>()
