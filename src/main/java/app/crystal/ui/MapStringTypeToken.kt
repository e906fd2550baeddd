/*
 * Gson type token for a nullable map whose keys and values are nullable Strings.
 */
package app.crystal.ui

import com.google.gson.reflect.TypeToken

class MapStringTypeToken : TypeToken<Map<String?, String?>?>()
