/*
 * Bundles popup texts and an integer source; Serializable so it can be passed whole.
 */
package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

data class GoldUnlockPopupData(
    val name: String? = null,
    val orderGoldUnlockMessage: String? = null,
    val orderSdkGoldUnlockingTitle: String? = null,
    val source: Int
) : Serializable
