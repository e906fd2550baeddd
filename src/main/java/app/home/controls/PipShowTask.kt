/*
 * Opens the picture-in-picture video in two steps. PipShowTask.run checks that the activity is
 * neither finishing nor destroyed, then posts a PipSetupTask to the bottom navigation bar, so
 * setup runs on that view's UI thread. PipSetupTask runs once, gated by a dismissed-once
 * preference and the isVideoStarted flag. It binds the small and full PiP layouts, styles their
 * outlines and buttons, attaches PipControlClickListener to both cross buttons and the bottom
 * button, hands the video data to both layouts and schedules the timeout.
 */
package app.home.controls

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.helpers.ListUtils as ActionHelper
import app.core.state.AppBridgeHolder
import app.utils.ListUtils
import app.utils.Prefs
import app.utils.ResourceHelper
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setContinuousIconTextDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setRoundOutlineWithInset
import com.zomato_buffet.R

class PipShowTask(
    val videoData: NetworkVideoData,
    val homeHolder: FloatingPipObserver<*>
) : Runnable {

    /**
     * Uses the activity for colour and action lookups and the outer task for the video data and
     * home activity. Each listener it creates keeps a reference back to this task.
     */
    class PipSetupTask(val activity: Activity, val showTask: PipShowTask) : Runnable {

        /**
         * One class serves all three PiP buttons. The action value picks the behaviour, object
         * carries the creating PipSetupTask, and any other action value does nothing.
         */
        class PipControlClickListener(
            val action: Int,
            val `object`: Any
        ) : View.OnClickListener {

            override fun onClick(v: View) {
                val pipSetupTask: PipSetupTask
                // 0: cross on the small PiP, 1: cross on the full PiP, 2: bottom button of the full PiP
                when (action) {
                    // Actions 0 and 1 both set isPipBlocked first and report BUTTON_TAP. Action 0
                    // dismisses pipView, and action 1 dismisses the full layout's root.
                    0 -> (`object` as PipSetupTask).showTask.homeHolder.activity.run {
                        isPipBlocked = true
                        dismissPip(this.pipView, status = HomeActivity.PIPDismissStatus.BUTTON_TAP)
                    }
                    1 -> {
                        pipSetupTask = `object` as PipSetupTask
                        pipSetupTask.showTask.homeHolder.activity.run {
                            isPipBlocked = true
                            val root = binding.floatingVideoFullBinding.root
                            dismissPip(root, status = HomeActivity.PIPDismissStatus.BUTTON_TAP)
                        }
                    }
                    2 -> {
                        pipSetupTask = `object` as PipSetupTask
                        // The click is tracked only when a tracking handler exists, and the bottom
                        // button data passed in may still be null.
                        val trackingHandler = AppBridgeHolder.bridge?.trackingHandler
                        trackingHandler?.let {
                            ListUtils.trackButtonClick(trackingHandler, pipSetupTask.showTask.homeHolder.activity.mediaOverlay?.expandedData?.bottomButton)
                        }

                        // If the bottom button has a click action, it runs with the setup task's
                        // activity. Without one, the PiP is dismissed with EXPANDED_BOTTOM_BUTTON
                        // status.
                        pipSetupTask.showTask.homeHolder.activity.mediaOverlay?.expandedData?.bottomButton?.clickAction?.let {
                            ActionHelper.performAction(it, pipSetupTask.activity)
                        } ?: pipSetupTask.showTask.homeHolder.activity.run{
                            dismissPip(binding.floatingVideoFullBinding.root, status = HomeActivity.PIPDismissStatus.EXPANDED_BOTTOM_BUTTON)
                        }

                    }
                }
            }
        }

        /**
         * Does nothing once the dismissed-once preference is true or a video has already started.
         * isVideoStarted is set first, so a second posted task skips the whole setup.
         */
        override fun run() {
            val activityet = showTask.homeHolder.activity
            if (!Prefs.getBoolean(activityet.dismissedOnceKey, false)) {
                if (!activityet.isVideoStarted) {
                    activityet.isVideoStarted = true
                    // Bindings are looked up on views that are already inflated. If pipView is
                    // null, floatingVideoBinding keeps its previous value.
                    activityet.pipView?.let { activityet.floatingVideoBinding = DataBindingUtil.getBinding(it) }
                    activityet.floatingVideoFullBinding = DataBindingUtil.getBinding(HomeActivity.getBinding(activityet).floatingVideoFullBinding.root)
                    activityet.pipView?.visibility = View.GONE
                    activityet.floatingVideoFullBinding?.seekBar?.setOnTouchListener(ConsumeTouchListener)
                    activityet.floatingVideoBinding?.overlayView?.visibility = View.GONE
                    // Both cross buttons pass this task as the object so the listener can reach
                    // the activity. Action 0 dismisses the small view and action 1 dismisses the
                    // full view.
                    activityet.floatingVideoBinding?.crossButton?.setOnClickListener(PipControlClickListener(
                        0,
                        this
                    )
                    )
                    activityet.floatingVideoFullBinding?.crossButton?.setOnClickListener(PipControlClickListener(
                        1,
                        this
                    )
                    )
                    // Applies the same rounded outline, sized from nitrogen_dimen_8, to the small
                    // PiP, its video parent and the full player.
                    activityet.pipView.setRoundOutlineWithInset(ResourceHelper.getDimensionPixelOffset2(R.dimen.nitrogen_dimen_8), 0)
                    (activityet.floatingVideoBinding?.videoSnippetParent).setRoundOutlineWithInset(ResourceHelper.getDimensionPixelOffset2(R.dimen.nitrogen_dimen_8), 0)
                    (activityet.floatingVideoFullBinding?.layoutVideoBaseIncludeId?.playerView).setRoundOutlineWithInset(ResourceHelper.getDimensionPixelOffset2(R.dimen.nitrogen_dimen_8), 0)

                    (activityet.floatingVideoBinding?.layoutVideoBaseIncludeId?.retryButton as? ZButton)?.setMarginsFromResourcesDefault(end = R.dimen.pip_retry_margin_rhs)
                    (activityet.floatingVideoBinding?.layoutVideoBaseIncludeId?.retryButton as? SushiButton)?.setButtonDimension(2)
                    (activityet.floatingVideoFullBinding?.layoutVideoBaseIncludeId?.retryButton as? ZButton)?.setMarginsFromResourcesDefault(end = R.dimen.pip_retry_margin_rhs)
                    (activityet.floatingVideoFullBinding?.layoutVideoBaseIncludeId?.retryButton as? SushiButton)?.setButtonDimension(1)

                    // The bottom button is styled from the overlay's expanded data. With no data,
                    // its type, colour and text are null, and the button is hidden further down.
                    val buttonData = activityet.mediaOverlay?.expandedData?.bottomButton

                    (activityet.floatingVideoFullBinding?.bottomButton as? SushiButton)?.setButtonType(buttonData?.type.getButtonSizeType())
                    // When getColorFromData gives null, the text colour falls back to sushi_white.
                    val bgColor = getColorFromData(activity, buttonData?.color)
                    (activityet.floatingVideoFullBinding?.bottomButton as? ZButton)?.setContinuousIconTextDefault(
                        text = buttonData?.text,
                        submitTextColor = bgColor ?: ContextCompat.getColor(activity, R.color.sushi_white),
                        actionSubmitTitleDefault = buttonData?.suffixIcon?.code,
                        actionCancelTitleDefault = buttonData?.prefixIcon?.code,
                        iconSizeDefault = getPixelOffset(activity, R.dimen.corner_radius_medium).toFloat()
                    )

                    (activityet.floatingVideoFullBinding?.bottomButton as? Button)?.visibility = if(buttonData == null) View.GONE else View.VISIBLE
                    (activityet.floatingVideoFullBinding?.bottomButton as? Button)?.setOnClickListener(PipControlClickListener(
                        action = 2,
                        `object` = this
                    ))
                    activityet.setupFloatingVideo(activityet.floatingVideoBinding, showTask.videoData)
                    activityet.setupFullVideo(activityet.floatingVideoFullBinding, showTask.videoData)
                    // Schedules the activity's PiP timeout runnable on its handler, 10000 ms after
                    // this setup runs.
                    activityet.handler.postDelayed(activityet.pipTimeOutRunnable.value, 10000)
                }
            }
        }
    }

    /**
     * Skips everything when there is no activity or it is finishing or destroyed; the
     * non-short-circuit or evaluates both checks.
     */
    override fun run() {
        homeHolder.activity?.takeIf { !(it.isFinishing or it.isDestroyed) }
            ?.also { safeActivity ->
                HomeActivity.getBinding(homeHolder.activity).bottomNavigationBar
                    .post(PipSetupTask(safeActivity, this))
            }
    }
}
