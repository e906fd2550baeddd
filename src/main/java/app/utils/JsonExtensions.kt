package app.utils

import app.network.ResponseParser

/**
 * The receiver as a JSON string, written by the app's shared Gson.
 */
fun Any?.toJson(): String = ResponseParser.gson.toJson(this)
