/*
 * Two constants that tell the crystal timeline list apart from the bottom-sheet list.
 */
package com.library.zomato.ordering.crystalrevolution.util

enum class RVType{
    CRYSTAL_TIMELINE_RV,
    CRYSTAL_BOTTOMSHEET_RV
}
