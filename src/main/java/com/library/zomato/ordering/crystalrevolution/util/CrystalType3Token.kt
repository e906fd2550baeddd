/*
 * Gives CrystalJsonDeserializer the Gson type for crystal_snippet_type_3 payloads, the plain
 * CrystalSnippetDataType3 class.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3

class CrystalType3Token : TypeToken<CrystalSnippetDataType3>()
