/*
 * One CybeNexItem row: subtitle, item name and display cost as text-and-color values, plus top and
 * bottom separator flags that default to false.
 */
package com.library.zomato.ordering.data

import com.zomato.zdatakit.restaurantModals.TextAndColorObject
import java.io.Serializable

data class CybeNexItem(
        val subtitle: TextAndColorObject?,
        val itemName: TextAndColorObject?,
        val displayCost: TextAndColorObject?,
        val shouldShowBottomSeparator : Boolean = false,
        val shouldShowTopSeparator : Boolean = false
): Serializable
