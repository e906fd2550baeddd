/*
 * Base activity that puts off an action until login. showWithContext stores the callback and
 * requests login, and onLoggedIn runs that callback once with this activity as the Context and
 * then clears it.
 */
package feed.post.ui

import android.content.Context
import app.renvilin.LoginCallback
import app.login.PostLoginRequester
import app.ui.base.ToolbarActivity
import app.utils.requestLogin
import com.library.zomato.ordering.renvilin.UserLoggedInAction

open class PostLoginHandler : ToolbarActivity(), PostLoginRequester, LoginCallback {

    private var loginCallback: (Context.() -> Unit)? = null

    override fun showWithContext(onPostLogin: ((Context) -> Unit)?, flag: Boolean?) {
        loginCallback = onPostLogin
        requestLogin(this, UserLoggedInAction.CUSTOM)
    }

    override fun onLoggedIn() {
        loginCallback?.invoke(this)
        loginCallback = null
    }

}
