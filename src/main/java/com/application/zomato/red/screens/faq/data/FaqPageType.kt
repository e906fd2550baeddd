/*
 * Names the FAQ source a page uses, and each type string equals its constant's name.
 */
package com.application.zomato.red.screens.faq.data

enum class FaqPageType (val type : String) {
    TYPE_GALVOTRO("TYPE_GALVOTRO"),
    TYPE_GOLD("TYPE_GOLD"),
    TYPE_NUTRITION("TYPE_NUTRITION"),
}
