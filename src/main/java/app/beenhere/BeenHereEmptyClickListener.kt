/*
 * Click listener that asks the fragment's view model to retry, and does nothing while that view
 * model is null.
 */
package app.beenhere

import android.view.View
import app.ui.listeners.ClickListener
import com.application.zomato.user.profile.beenhere.BeenHereFragment

class BeenHereEmptyClickListener(val fragment: BeenHereFragment) : ClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel?.retry()
    }
}
