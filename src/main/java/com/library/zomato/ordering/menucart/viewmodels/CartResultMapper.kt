package com.library.zomato.ordering.menucart.viewmodels

import androidx.arch.core.util.Function
import com.library.zomato.ordering.data.CalculateCart
import com.zomato.commons.network.Resource

/**
 * Reads the cart page's states off the cart result: loaded once a call has ended (with a cart or
 * an error), its content shown only when the call gave a cart.
 */
enum class CartResultMapper : Function<Resource<CalculateCart>?, Boolean> {
    CONTENT_LOADED {
        override fun apply(input: Resource<CalculateCart>?): Boolean =
            input != null && input.status != Resource.Status.LOADING
    },
    CONTENT_VISIBLE {
        override fun apply(input: Resource<CalculateCart>?): Boolean =
            input?.status == Resource.Status.SUCCESS && input.data != null
    }
}

/**
 * True while the first cart call is under way: loading, with no cart from an earlier call.
 */
object FirstCallMapper : Function<Resource<CalculateCart>?, Boolean> {
    override fun apply(input: Resource<CalculateCart>?): Boolean =
        input?.status == Resource.Status.LOADING && input.data == null
}
