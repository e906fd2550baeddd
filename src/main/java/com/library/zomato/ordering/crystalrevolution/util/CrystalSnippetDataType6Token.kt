/*
 * Gson type token that carries CrystalSnippetDataType6 as a runtime type for parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6

class CrystalSnippetDataType6Token : TypeToken<CrystalSnippetDataType6>()
