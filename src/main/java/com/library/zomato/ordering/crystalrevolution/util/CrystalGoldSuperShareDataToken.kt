/*
 * Gson type token that carries CrystalGoldSuperShareData as a runtime type for JSON parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldSuperShareData

class CrystalGoldSuperShareDataToken : TypeToken<CrystalGoldSuperShareData>()
