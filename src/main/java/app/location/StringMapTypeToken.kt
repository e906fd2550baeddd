/*
 * Gson type token that keeps Map<String, String> generic arguments available at runtime.
 */
package app.location

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
