/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType9> as a full generic type, so
 * image_text_snippet_type_9 payloads parse into ImageTextSnippetDataType9 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType9ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType9>>()
