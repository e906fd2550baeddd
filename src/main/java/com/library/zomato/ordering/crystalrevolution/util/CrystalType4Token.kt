/*
 * Gives CrystalJsonDeserializer the Gson type for crystal_snippet_type_4 payloads, the plain
 * CrystalSnippetDataType4 class.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4

class CrystalType4Token : TypeToken<CrystalSnippetDataType4>()
