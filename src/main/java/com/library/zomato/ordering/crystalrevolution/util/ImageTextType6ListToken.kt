/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType6> as a full generic type, so
 * image_text_snippet_type_6 payloads parse into ImageTextSnippetDataType6 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType6ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType6>>()
