/*
 * Gson type token that captures Map<String, String> for generic deserialization.
 */
package app.instructions.ui

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
