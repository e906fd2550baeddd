/*
 * Declares what a cart screen host provides: a context, launching an intent with a request code,
 * clearing or refreshing the cart, and toggling toasts, banners, progress, loading and error
 * messages.
 */
package app.galvotro.cart.ui

import android.content.Context
import android.content.Intent

interface CartScreen {
    fun getContext(): Context?
    fun launchIntent(intent: Intent?, requestCode: Int)
    fun clearCart()
    fun refreshCart()
    fun showToast(isError: Boolean, message: String?)
    fun showRetryBanner(error: Boolean, message: String?)
    fun setProgressVisible(visible: Boolean)
    fun setCartVisible(visible: Boolean)
    fun setLoading(active: Boolean, enabled: Boolean)
    fun showErrorMessage(message: String?)
}
