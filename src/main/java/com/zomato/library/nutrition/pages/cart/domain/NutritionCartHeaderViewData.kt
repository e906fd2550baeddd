/*
 * Groups two optional cart header entries, location and delivery, into one Serializable value;
 * both default to null.
 */
package com.zomato.library.nutrition.pages.cart.domain

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import java.io.Serializable

/**
 * Java serialization of an instance fails at runtime if a non-null CartHeaderData it holds is not
 * itself serializable.
 */
data class NutritionCartHeaderViewData(
    val locationInfo: CartHeaderData? = null,
    val deliveryInfo: CartHeaderData? = null,
) : Serializable
