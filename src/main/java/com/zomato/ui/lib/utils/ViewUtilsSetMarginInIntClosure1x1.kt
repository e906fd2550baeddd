package com.zomato.ui.lib.utils

// Matches when no margin value is given or it equals the current one
object ViewUtilsSetMarginInIntClosure1x1 : Function2<Int?, Int, Boolean> {
    override fun invoke(p1: Int?, p2: Int): Boolean {
        // A null first value counts as a match whatever the second is.
        return p1 == null || p1 == p2
    }
}
