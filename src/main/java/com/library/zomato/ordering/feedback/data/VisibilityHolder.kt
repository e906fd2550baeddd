/*
 * Contract for anything holding a mutable visibility flag, read and set.
 */
package com.library.zomato.ordering.feedback.data

interface VisibilityHolder {

    var isVisible: Boolean
}
