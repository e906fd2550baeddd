/*
 * Gson TypeToken subclass that keeps the generic type
 * SnippetItemListResponse<MultilineTextSnippetDataType1> at runtime, so it survives type erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1

class MultilineTextType1ListToken : TypeToken<SnippetItemListResponse<MultilineTextSnippetDataType1>>()
