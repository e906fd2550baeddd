/*
 * Shows the cart fragment in foreground mode once an animation ends, with showCart defaulting to
 * true when null. Start, repeat and cancel do nothing; a cancelled Animator also reports its end,
 * so the cart still shows.
 */
package app.menucart.listeners

import android.animation.Animator
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.views.MenuCartActivity

class MenuCartAnimationListener(private val holder: MenuCartActivity.CartStateHandler, private val showCart: Boolean?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        MenuCartActivity.showCartFragment(holder.activity, CartMode.FOREGROUND, showCart ?: true)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
