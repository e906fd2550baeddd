/*
 * Click listener that retries through the fragment's view model, and does nothing if the view
 * model is null.
 */
package app.beenhere

import android.view.View
import app.ui.listeners.ClickListener
import com.application.zomato.user.profile.beenhere.BeenHereFragment

class BeenHereRetryClickListener(val fragment: BeenHereFragment) : ClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel?.retry()
    }
}
