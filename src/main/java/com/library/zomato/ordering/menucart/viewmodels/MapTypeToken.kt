/*
 * Gson type token for a Map from String to String, used to deserialize that generic type.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.google.gson.reflect.TypeToken

internal class MapTypeToken : TypeToken<Map<String, String>>()
