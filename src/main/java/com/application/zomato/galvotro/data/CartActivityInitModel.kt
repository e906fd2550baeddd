/*
 * Serializable model that holds only an integer id, with no defaults or checks.
 */
package com.application.zomato.galvotro.data

import java.io.Serializable

class CartActivityInitModel(val id: Int) : Serializable
