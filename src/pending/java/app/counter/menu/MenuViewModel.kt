package app.counter.menu

import androidx.arch.core.util.Function as a

class MenuViewModel {
    object PairCaster : a<Any?, Any?> {
        override fun apply(value: Any?): Any? {
            // The cast only checks the type: null passes through and any non-Pair value throws
            // ClassCastException.
            return value as Pair<*, *>?
        }
    }
}
