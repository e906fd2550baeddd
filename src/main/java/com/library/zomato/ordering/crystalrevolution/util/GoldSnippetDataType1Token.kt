/*
 * Gson type token that carries GoldSnippetDataType1 as a runtime type for parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetDataType1

class GoldSnippetDataType1Token : TypeToken<GoldSnippetDataType1>()
