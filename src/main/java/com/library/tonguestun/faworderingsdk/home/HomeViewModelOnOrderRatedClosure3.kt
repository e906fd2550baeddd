/*
 * Singleton function that joins a string list with joinToString's default comma-space separator.
 */
package com.library.tonguestun.faworderingsdk.home

object HomeViewModelOnOrderRatedClosure3 : Function1<List<String>, CharSequence> {
    override operator fun invoke(it: List<String>): CharSequence {
        return it.joinToString()
    }
}
