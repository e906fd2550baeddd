/*
 * Gson type for crystal_snippet_type_2 payloads, parsed directly into CrystalSnippetDataType2.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalType2Token : TypeToken<CrystalSnippetDataType2>()
