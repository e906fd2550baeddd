/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType10> as a full generic type, so
 * image_text_snippet_type_10 payloads parse into ImageTextSnippetDataType10 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType10ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>()
