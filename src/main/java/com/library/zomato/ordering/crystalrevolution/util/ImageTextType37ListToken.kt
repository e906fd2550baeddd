/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType37> as a full generic type, so
 * image_text_snippet_type_37 payloads parse into ImageTextSnippetDataType37 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType37ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType37>>()
