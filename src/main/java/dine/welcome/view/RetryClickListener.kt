/*
 * Handles a retry tap by calling the fragment's back-press handling rather than refetching.
 */
package dine.welcome.view

import android.view.View
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment

class RetryClickListener(private val fragment: DineWelcomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.handleBackPress()
    }
}
