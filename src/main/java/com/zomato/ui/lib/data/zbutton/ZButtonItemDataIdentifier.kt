/*
 * Lists identifiers a button can carry; one value is defined.
 */
package com.zomato.ui.lib.data.zbutton

enum class ZButtonItemDataIdentifier {
    OPEN_O2_MENU
}
