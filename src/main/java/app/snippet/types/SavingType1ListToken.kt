/*
 * Gson TypeToken subclass that keeps the type SnippetItemListResponse<SavingSnippetDataType1> at
 * runtime, past erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1

class SavingType1ListToken :
    TypeToken<SnippetItemListResponse<SavingSnippetDataType1>>()
