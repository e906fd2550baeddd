package app.menucart.listeners

import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.views.MenuFragment
import n7.c0.q
import n7.r.u

/**
 * Pushes gold element data to the FAB and the snackbar presenter.
 */
class GoldElementObserver<T>(private val fragment: MenuFragment) : u<GoldElementData?> {
    override fun Tl(data: GoldElementData?) {
        // Posting defers the update until the FAB's next layout pass.
        fragment.menuFab.post(GoldElementRunnable(fragment, data))
        fragment.goldSnackBarPresenter?.bind(data)
        q.a(fragment.bottomContainerLayout, null)
    }

}
