/*
 * Gson type token that keeps HashMap<Any, Any> generic arguments available at runtime.
 */
package app.location

import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<Any, Any>>()
