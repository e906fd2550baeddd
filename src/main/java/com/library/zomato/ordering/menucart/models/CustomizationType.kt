/*
 * Lists the contexts from which item customization can be opened.
 */
package com.library.zomato.ordering.menucart.models

enum class CustomizationType {
    Menu,
    HealthyMeal,
    CDMenu,
    Cart,
    Repeat,
    Change
}
