/*
 * Serializable wrapper holding one mutable string-to-string query map.
 */
package com.application.zomato.ralrerio.cartPage.data

import java.io.Serializable

data class RalreRioCartInitModel(val queryMap:HashMap<String,String>) : Serializable
