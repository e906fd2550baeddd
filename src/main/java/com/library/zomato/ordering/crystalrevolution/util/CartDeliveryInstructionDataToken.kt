/*
 * Gson type token that carries CartDeliveryInstructionData as a runtime type for parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData

class CartDeliveryInstructionDataToken : TypeToken<CartDeliveryInstructionData>()
