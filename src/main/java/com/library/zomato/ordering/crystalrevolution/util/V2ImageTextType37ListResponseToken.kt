/*
 * Gson type token capturing SnippetItemListResponse of V2ImageTextSnippetDataType37, so the
 * element type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType37ListResponseToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType37>>()
