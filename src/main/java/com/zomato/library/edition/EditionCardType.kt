/*
 * Maps card kinds to type strings, and INVALID's string contains a space.
 */
package com.zomato.library.edition

enum class EditionCardType(val type: String) {
    CARD_BASIC("basic"),
    CARD_PREMIUM("premium"),
    INVALID("invalid card")
}
