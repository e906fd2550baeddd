/*
 * Joins a list of strings into one text, separated by comma and space.
 */
package com.library.tonguestun.faworderingsdk.home

object HomeViewModelOnOrderRatedClosure2 : Function1<List<String>, CharSequence> {
    override operator fun invoke(it: List<String>): CharSequence {
        return it.joinToString()
    }
}
