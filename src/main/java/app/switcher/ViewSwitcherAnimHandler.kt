/*
 * Cycles items through a two-view ViewSwitcher, binding each next item into the hidden child and
 * calling showNext so the configured in and out animations play. bindData resets the switcher and
 * any pending step, then calls startAnimation. That method either posts the base class's
 * animRunnable at once or, when shouldAnimate is false, shows only the first item without
 * animation. resetSwitcher is the shared way back to a hidden, idle state, used by bindData, stop
 * and startAnimation.
 */
package app.switcher

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import com.zomato.ui.lib.data.AnimationComponent
import com.zomato.ui.lib.data.SwitchAnimData
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import app.core.state.AppBridgeHolder

class ViewSwitcherAnimHandler<T>(
    data: SwitchAnimData,
    val switcher: ViewSwitcher?,
    views: Pair<View?, View?>,
    communicator: AnimCommunicator<T>
) : AnimHandler<T>(switcher, data, communicator) {

    val animData: SwitchAnimData = data
    val inAnimation: Animation?
    val outAnimation: Animation?

    init {
        // animData is declared above this block, so it is already set here. Both animations are
        // null when the switcher has no context.
        this.inAnimation = createAnimation(animData.inAnimationComponent)
        this.outAnimation = createAnimation(animData.outAnimationComponent)

        hideSwitcher()
        switcher?.inAnimation = inAnimation
        switcher?.outAnimation = outAnimation
    }

    override fun stop() {
        if (itemCount() > 1) {
            stopAnimation()
            resetSwitcher()
        }
    }

    override fun bindData(data: ViewSwitcherAnimContainer<T>) {
        this.switcherContainer = data
        resetSwitcher()
        startAnimation()
    }

    override fun showItem(position: Int) {
        val switcher = switcher ?: return
        val data = switcherContainer
        // For example, 3 items and position 4 read item 1.
        val item = data?.data?.getOrNull(position % itemCount())
        if (item != null) {
            switcher.visibility = View.VISIBLE
            // The item is bound into the off-screen child first, so showNext reveals it already
            // filled.
            communicator.bindItemView(switcher.nextView, item, switcher)
            if (itemCount() > 1) {
                try {
                    switcher.showNext()
                } catch (e: Exception) {
                    AppBridgeHolder.bridge?.reportError(e)
                }
                currentIndex = position
            }
            // Runs even for a single item, after any swap.
            communicator.onSwitcherBound(item, switcher)
        } else {
            hideSwitcher()
        }
    }

    override fun startAnimation() {
        if (shouldAnimate()) {
            switcherContainer?.isAnimationRunning = handler().post(animRunnable)
        } else {
            val switcher = switcher
            val data = switcherContainer
            val item = data?.data?.getOrNull(0)
            if (item != null) {
                resetSwitcher()
                switcher?.let {
                    it.visibility = View.VISIBLE
                    communicator.bindItemView(it.nextView, item, it)
                    communicator.onSwitcherBound(item, it)
                }
                // Only the child that received the item stays visible.
                switcher?.currentView?.visibility = View.GONE
                switcher?.nextView?.visibility = View.VISIBLE
                currentIndex = 1
            } else {
                this.switcher?.visibility = View.GONE
            }
        }
    }

    fun hideSwitcher() {
        switcher?.visibility = View.GONE
    }

    fun resetSwitcher() {
        switcher?.reset()
        // Removing callbacks here stops a queued step from showing the switcher again after the
        // reset.
        handler().removeCallbacksAndMessages(null)
        switcherContainer?.isAnimationRunning = false
        hideSwitcher()
        currentIndex = 0
    }

    fun createAnimation(animationComponent: AnimationComponent): Animation? {
        val context = switcher?.context
        return if (context != null) {
            AnimationUtils.loadAnimation(context, animationComponent.animationLayout).apply {
                // durationMillis replaces the duration from the loaded animation resource.
                duration = animationComponent.durationMillis.toLong()
                animationComponent.interpolator?.let { setInterpolator(it) }
            }
        } else null
    }

}
