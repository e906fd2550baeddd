/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType23, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType23ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType23>>()
