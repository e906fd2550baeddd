package app.rescard.data.switcher

import android.view.View
import app.restaurant.cart.switcher.SwitcherContainerApi
import app.switcher.AnimCommunicator
import app.switcher.TextValueListener
import app.ui.lib.kit.snippets.rescard.data.bottom.BottomContainerVH
import app.ui.rv.snippets.SnippetActionCallbacks
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

/**
 * A bottom container that rotates the card's bottom items through a view switcher: the card's data
 * gives the items, each item is bound into the switcher's next view, and the switcher's background
 * follows the item on show.
 */
interface WalletViewModel : BottomContainerVH<ResBottomContainer, ZResCardBaseData>, AnimCommunicator<ResBottomContainer>,
    SwitcherContainerApi<ResBottomContainer> {

    fun updateBackground(data: Any?, viewSwitcher: View)

    fun pushAnimContainer(data: ViewSwitcherAnimContainer<ResBottomContainer>)

    fun getBottomContainerHandler(): SnippetActionCallbacks

    fun getContainerAnimHandler(): TextValueListener

    fun bindContainer(view: View?, data: Any?, viewSwitcher: View)

    fun updateAnimData(data: Any?)

    /** Called as a background colour change runs, with its fraction from 0 to 1. */
    fun onProgressChanged(progress: Float)

    override fun setData(data: ZResCardBaseData?) = updateAnimData(data)

    override fun bindItemView(itemView: View?, item: ResBottomContainer, parent: View?) {
        parent?.let { bindContainer(itemView, item, it) }
    }

    override fun onSwitcherBound(item: ResBottomContainer, switcher: View) = updateBackground(item, switcher)

    // The switcher container's calls, each going to the matching member under this type's names.
    override fun setAnimationProgress(progress: Float) = onProgressChanged(progress)

    override fun submitAnimData(animData: ViewSwitcherAnimContainer<ResBottomContainer>) = pushAnimContainer(animData)

    override fun getWindowAwareVHImpl(): SnippetActionCallbacks = getBottomContainerHandler()

    override fun getAnimationPauserListener(): TextValueListener = getContainerAnimHandler()
}
