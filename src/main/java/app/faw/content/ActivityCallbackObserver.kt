package app.faw.content

import androidx.lifecycle.Observer
import app.renvilin.LoginCallback
import com.application.zomato.foodatwork.fawcontent.FawContentFragment
import com.application.zomato.foodatwork.fawcontent.FawContentFragmentSetUpViewsClosure2x1

/**
 * The content page's event for a logged-out user: the host activity asks for a login, and once it
 * succeeds the page fetches its auth data again. A host that can't log in leaves the page as it is.
 */
class ActivityCallbackObserver(val fragment: FawContentFragment) : Observer<Void?> {
    override fun onChanged(t: Void?) {
        (fragment.activity as? LoginCallback)?.showWithContext(FawContentFragmentSetUpViewsClosure2x1(this), null)
    }
}
