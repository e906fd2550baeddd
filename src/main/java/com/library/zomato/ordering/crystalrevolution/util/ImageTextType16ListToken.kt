/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType16> as a full generic type, so
 * image_text_snippet_type_16 payloads parse into ImageTextSnippetDataType16 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType16ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType16>>()
