/*
 * Names the page a snackbar is shown on: menu or cart.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

enum class SnackbarPageSource {
    SOURCE_MENU, SOURCE_CART
}
