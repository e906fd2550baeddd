/*
 * Gson type token that keeps the HashMap<String, Any?> type for deserializing generic maps.
 */
package app.search.tracking2

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class TrackingMapTypeToken : TypeToken<HashMap<String, Any?>>()
