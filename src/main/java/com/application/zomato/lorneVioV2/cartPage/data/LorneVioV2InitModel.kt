/*
 * Wraps a string-to-string query map in one Serializable value object.
 */
package com.application.zomato.lorneVioV2.cartPage.data

import java.io.Serializable

data class LorneVioV2InitModel(val queryMap: HashMap<String, String>) : Serializable
