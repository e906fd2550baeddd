/*
 * Mapper that casts its input to a nullable Resource and returns true whatever it holds. Modes 0
 * and 1, exposed as FIRST and SECOND, behave the same, and any other mode throws
 * NullPointerException.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource

class ResourceTrueMapper(private val mode: Int) : Function<Any?, Boolean?> {

    companion object {
        @JvmField
        val FIRST = ResourceTrueMapper(0)

        @JvmField
        val SECOND = ResourceTrueMapper(1)
    }

    override fun apply(t: Any?): Boolean? {
        if (mode != 0) {
            if (mode != 1) {
                throw NullPointerException()
            }
            // A non-null input that isn't a Resource throws ClassCastException here.
            t as Resource<*>?
            return true
        }
        t as Resource<*>?
        return true
    }
}
