/*
 * Posts a gold element runnable on the menu button's view queue and binds the snack bar presenter
 * if there is one. It then starts a default delayed transition so that the bottom container's next
 * layout changes animate.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.views.MenuFragment
import androidx.transition.TransitionManager
import androidx.lifecycle.Observer

class GoldElementObserver<T>(private val fragment: MenuFragment) : Observer<GoldElementData?> {
    override fun onChanged(data: GoldElementData?) {
        fragment.menuFab.post(GoldElementRunnable(fragment, data))
        fragment.goldSnackBarPresenter?.bind(data)
        TransitionManager.beginDelayedTransition(fragment.bottomContainerLayout, null)
    }

}
