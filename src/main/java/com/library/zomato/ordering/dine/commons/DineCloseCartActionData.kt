package com.library.zomato.ordering.dine.commons

import java.io.Serializable

/**
 * Payload of the dine_close_cart action, which carries no fields: the action alone closes the cart.
 */
class DineCloseCartActionData : Serializable
