/*
 * Carries an event name, sixteen positional string variables and a pickup flag for tracking a cart
 * dialog.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

/**
 * Only eName, var1 and var2 must be given; var3 to var16 default to empty strings and isPickup to
 * false.
 */
open class CartDialogTrackingData(
    val eName: String,
    val var1: String?,
    val var2: String?,
    val var3: String? = "",
    val var4: String? = "",
    val var5: String? = "",
    val var6: String? = "",
    val var7: String? = "",
    val var8: String? = "",
    val var9: String? = "",
    val var10: String? = "",
    val var11: String? = "",
    val var12: String? = "",
    val var13: String? = "",
    val var14: String? = "",
    val var15: String? = "",
    val var16: String? = "",
    val isPickup: Boolean? = false
)
