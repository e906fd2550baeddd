/*
 * Declares four serializable integer spacings, one for each side of an item.
 */
package com.zomato.ui.lib.utils.rv.data

import java.io.Serializable

interface SpacingConfiguration : Serializable {
    val leftSpacing: Int
    val topSpacing: Int
    val rightSpacing: Int
    val bottomSpacing: Int
}
