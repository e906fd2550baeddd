/*
 * Gson type token that carries EmptySnippetData as a runtime type for parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData

class EmptySnippetDataToken : TypeToken<EmptySnippetData>()
