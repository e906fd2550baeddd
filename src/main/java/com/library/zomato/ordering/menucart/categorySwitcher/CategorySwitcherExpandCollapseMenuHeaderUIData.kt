/*
 * An immutable, serializable record pairing a string id with an expanded flag and an integer
 * position.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import java.io.Serializable

data class CategorySwitcherExpandCollapseMenuHeaderUIData(
    val id: String,
    val expand: Boolean,
    val position: Int
) : Serializable
