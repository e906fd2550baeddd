/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType19> as a full generic type, so
 * image_text_snippet_type_19 payloads parse into ImageTextSnippetDataType19 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType19ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType19>>()
