/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType35, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType35ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType35>>()
