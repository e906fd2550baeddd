/*
 * Starts ZomatoActivity from the given fragment with the source tag "HomeUserFragmentLoginButton",
 * through DebouncedClickListener's onDebouncedClick and the given interval.
 */
package app.user.home

import android.view.View
import app.snippet.types.DebouncedClickListener
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.tabbed.user.HomeUserFragment

class LoginButtonClickListener(val fragment : HomeUserFragment, interval : Long) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.startActivity(ZomatoActivity.createIntent(fragment.context,"HomeUserFragmentLoginButton"))
    }

}
