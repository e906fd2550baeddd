/*
 * Gives CrystalJsonDeserializer the Gson type for crystal_snippet_type_1 payloads, the plain
 * CrystalSnippetDataType1 class.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1

class CrystalType1Token : TypeToken<CrystalSnippetDataType1>()
