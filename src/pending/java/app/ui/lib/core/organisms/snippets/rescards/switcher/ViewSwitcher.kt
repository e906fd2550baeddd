package app.ui.lib.core.organisms.snippets.rescards.switcher

import android.view.View
import app.restaurant.cart.switcher.SwitcherContainerApi
import app.switcher.TextValueListener
import app.ui.rv.snippets.SnippetActionCallbacks
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

/**
 * A view that shows a switcher's items: it fills each item's view, takes the animation data and
 * the available width, and hands out its handler's callbacks. The switcher container calls reach
 * these members.
 */
interface ViewSwitcher<T : Any> : SwitcherContainerApi<T> {

    /** Fills [bottomContainerView] from [data] and adds it to [viewSwitcher]. */
    fun setAnimData(bottomContainerView: View?, data: T?, viewSwitcher: View)

    /** Called once the switcher shows [data]. */
    fun initViewSwitcher(data: T?, viewSwitcher: View)

    fun setProgress(progress: Float)

    fun setAnimContainer(data: ViewSwitcherAnimContainer<T>)

    fun getActionCallbacks(): SnippetActionCallbacks

    fun getTextValueListener(): TextValueListener?

    override fun bindItemView(itemView: View?, item: T, parent: View?) {
        parent?.let { setAnimData(itemView, item, it) }
    }

    override fun onSwitcherBound(item: T, switcher: View) = initViewSwitcher(item, switcher)

    override fun setAnimationProgress(progress: Float) = setProgress(progress)

    override fun submitAnimData(animData: ViewSwitcherAnimContainer<T>) = setAnimContainer(animData)

    override fun getWindowAwareVHImpl(): SnippetActionCallbacks? = getActionCallbacks()
}
