/*
 * Gson type token that carries CrystalSnippetDataType5 as a runtime type for parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.snippets.type5.CrystalSnippetDataType5

class CrystalSnippetDataType5Token : TypeToken<CrystalSnippetDataType5>()
