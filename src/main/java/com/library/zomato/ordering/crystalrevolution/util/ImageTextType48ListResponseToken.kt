/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType48, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType48ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType48>>()
