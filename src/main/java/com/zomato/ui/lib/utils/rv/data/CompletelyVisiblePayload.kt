/*
 * Carries a single visibility flag, compared by value.
 */
package com.zomato.ui.lib.utils.rv.data

import java.io.Serializable

data class CompletelyVisiblePayload(
    val visible: Boolean,
) : Serializable
