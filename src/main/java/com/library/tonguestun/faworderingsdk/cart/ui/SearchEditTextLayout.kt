/*
 * A two-state selection mode: selected or unselected.
 */
package com.library.tonguestun.faworderingsdk.cart.ui

enum class Mode {
    SELECTED, UNSELECTED
}
