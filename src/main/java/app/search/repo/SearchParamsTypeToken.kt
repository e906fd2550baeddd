/*
 * A Gson type token for parsing JSON into a nullable map.
 */
package app.search.repo

import com.google.gson.reflect.TypeToken

class SearchParamsTypeToken : TypeToken<Map<String?, Any?>?>()
