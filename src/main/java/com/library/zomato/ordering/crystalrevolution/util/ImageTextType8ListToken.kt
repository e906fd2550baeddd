/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType8> as a full generic type, so
 * image_text_snippet_type_8 payloads parse into ImageTextSnippetDataType8 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType8ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType8>>()
