/*
 * Carries deeplink parameters into the page; the map reads "order_type".
 */
package com.library.zomato.ordering.crystalrevolution.data

import java.io.Serializable

class CrystalPageInitModel(
    val deeplinkParams: HashMap<String, String>?
) : Serializable
