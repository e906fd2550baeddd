/*
 * The control surface for a view switcher. It sets animation progress, submits the rows to cycle
 * through, and exposes the window-aware callbacks and the pauser listener.
 */
package app.restaurant.cart.switcher

import app.switcher.AnimCommunicator
import app.switcher.TextValueListener
import app.ui.rv.snippets.SnippetActionCallbacks
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

interface SwitcherContainerApi<T : Any> : AnimCommunicator<T> {

    fun setAnimationProgress(progress: Float)

    fun submitAnimData(animData: ViewSwitcherAnimContainer<T>)

    fun getWindowAwareVHImpl(): SnippetActionCallbacks?

    fun getAnimationPauserListener(): TextValueListener
}
