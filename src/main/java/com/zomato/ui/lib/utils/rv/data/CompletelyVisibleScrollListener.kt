/*
 * Marker type with no members.
 */
package com.zomato.ui.lib.utils.rv.data

import java.io.Serializable

/**
 * Implementers gain only Serializable from it.
 */
interface CompletelyVisibleScrollListener : Serializable {
}
