package app.ui.lib.core.organisms.snippets.rescards.switcher

import android.view.View
import app.restaurant.cart.switcher.SwitcherContainerApi
import app.switcher.TextValueListener
import app.ui.rv.snippets.SnippetActionCallbacks
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

/**
 * A view switcher implementation under its own names; it serves as the SwitcherContainerApi that
 * card holders delegate to, each of that API's calls going to the matching member here.
 */
interface ViewSwitcher<T : Any> : SwitcherContainerApi<T> {

    /** Shows [data] in the switcher's next view. */
    fun setAnimData(bottomContainerView: View?, data: T?, viewSwitcher: View)

    /** Sets the switcher up for [data] when it is bound. */
    fun initViewSwitcher(data: T?, viewSwitcher: View)

    fun setProgress(progress: Float)

    fun setAnimContainer(data: ViewSwitcherAnimContainer<T>)

    fun getActionCallbacks(): SnippetActionCallbacks

    fun getTextValueListener(): TextValueListener?

    /** Without a switcher view there is nothing to show the item in. */
    override fun bindItemView(itemView: View?, item: T, parent: View?) {
        parent ?: return
        setAnimData(itemView, item, parent)
    }

    override fun onSwitcherBound(item: T, switcher: View) = initViewSwitcher(item, switcher)

    override fun setAnimationProgress(progress: Float) = setProgress(progress)

    override fun submitAnimData(animData: ViewSwitcherAnimContainer<T>) = setAnimContainer(animData)

    override fun getWindowAwareVHImpl(): SnippetActionCallbacks? = getActionCallbacks()

    /** The switcher's text listener; one that ignores every value when it has none. */
    override fun getAnimationPauserListener(): TextValueListener = getTextValueListener() ?: IgnoringTextValueListener

    /** Ignores every value and submit. */
    object IgnoringTextValueListener : TextValueListener {
        override fun onValueChanged(value: String) = Unit
        override fun onValueSubmitted(text: String?) = Unit
    }
}
