/*
 * Two-state switch, BACKGROUND or FOREGROUND, that CartData carries as cartMode.
 */
package com.library.zomato.ordering.menucart.repo

enum class CartMode {
    BACKGROUND,FOREGROUND
}
