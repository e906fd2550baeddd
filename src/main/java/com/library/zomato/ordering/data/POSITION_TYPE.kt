/*
 * Two placement values, above and below, with lowercase constant names.
 */
package com.library.zomato.ordering.data

enum class POSITION_TYPE {
    above,
    below
}
