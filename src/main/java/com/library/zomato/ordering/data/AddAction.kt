/*
 * Names two kinds of add action, MODIFY and ADD_NEW, with no data attached.
 */
package com.library.zomato.ordering.data

enum class AddAction {
    MODIFY,
    ADD_NEW
}
