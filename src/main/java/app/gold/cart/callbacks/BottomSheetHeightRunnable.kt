/*
 * Sizes the cart bottom sheet from one height, which goes to the empty-state and progress views
 * through um.E3 and becomes the sheet's peek height and the root view's height.
 */
package app.gold.cart.callbacks

import android.view.View
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils
import f.j.b.f.h.a.um

class BottomSheetHeightRunnable(private val cartFragment: CyraTixFragment) : Runnable {
    override fun run() {
        cartFragment.run {
            // toInt truncates, so a 2000 px screen with a ratio of 0.85 gives 1700.
            val height = (ViewUtils.getScreenHeight() * ratio).toInt()
            binding?.noContentView?.run {
                um.E3(this, height)
            }
            binding?.progressBar?.run {
                um.E3(this, height)
            }
            view?.run {
                val parent = (parent as View)
                val behavior = BottomSheetBehavior.from(parent)
                behavior?.setPeekHeight(height)
                ViewUtils.setViewHeight(this, height)
            }
        }
    }
}
