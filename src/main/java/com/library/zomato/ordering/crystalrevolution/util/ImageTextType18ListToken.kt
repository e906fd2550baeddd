/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType18> as a full generic type, so
 * image_text_snippet_type_18 payloads parse into ImageTextSnippetDataType18 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType18ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType18>>()
