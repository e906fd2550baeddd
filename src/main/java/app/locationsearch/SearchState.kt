/*
 * Holds one search outcome: success flag, query, result count, error details.
 */
package app.locationsearch

class SearchState(val success: Boolean, val query: String, val count: Int, val message: String?, val errorCode: String?)
