/*
 * A floating button view that shows one of several call-server states, taken from a map supplied
 * through setupView, by changing its title, bell icon, background colour and click action.
 * showState either shows the requested state directly or first shows the INTERMEDIATE state,
 * shakes the bell, and then calls updateState again with the requested state once the animation
 * ends. Tapping the button runs the state's click action through ServiceHolder and shows ACTIVE
 * through the intermediate path. It also listens for the API result, which either posts ACTIVE to
 * CallServerStateHolder or falls back to the action's failure state. Until setupView is called,
 * every state lookup returns null and showState changes nothing.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.gson.internal.LinkedTreeMap
import com.library.zomato.ordering.dine.commons.ApiActionDataWithState
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.zomato.ui.android.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import app.dine.network.CallServerStateHolder
import app.ui.snippet.callback.ResultCallback
import navigation.photos.ServiceHolder
import java.util.HashMap

class ServerFab : FrameLayout {

    companion object {
        /**
         * Each swing lasts 100 ms and the animation repeats 40 times, so there are 41 passes. The
         * shake therefore runs about 4.1 seconds before onAnimationEnd fires.
         */
        private const val ANIMATION_REPEATS: Int = 40
        private const val ANIMATION_DURATION: Long = 100
    }

    /**
     * Maps a state key string to the data shown for that state. It is read by showState, by the
     * animation end callback and by failure handling.
     */
    @JvmField
    var callServerStates: HashMap<String, CallServerStateData>? = null
    @JvmField
    var viewHolder: ServerFabViewHolder? = null

    /**
     * Holds the views found once in the inflated layout, so updates do not repeat the lookups.
     */
    class ServerFabViewHolder(root: View) {
        val rootView: View = root
        val titleView: ZTextView = root.findViewById(R.id.fab_button)
        val iconView: ZIconFontTextView = root.findViewById(R.id.fab_iconfont)
        val buttonLayout: LinearLayout = root.findViewById(R.id.fab_layout)
    }

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }

    fun initView() {
        // Because attachToRoot is true, the returned view is this FrameLayout itself, and the ids
        // are found among its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.server_fab, this, true)
        viewHolder = ServerFabViewHolder(view)
    }

    /**
     * Set while the bell shakes. updateState ignores every call until onAnimationEnd clears it, so
     * a state change that arrives during the shake is dropped, not queued.
     */
    @JvmField
    var isAnimating: Boolean = false

    /**
     * Shows the data of the given state. When fromState is known, the bell is
     * shaken first and that state is shown once the animation ends.
     */
    fun updateState(state: String, currentData: CallServerStateData?, fromState: String? = null) {

        currentData?.let {

            if (isAnimating) {
                return
            }

            val clickAction = it.clickAction
            val fabButton = viewHolder?.buttonLayout

            // The listener is replaced on every update, so a state without a clickAction does
            // nothing on tap instead of keeping the previous state's action.
            if (clickAction != null && fabButton != null) {
                fabButton.setOnClickListener(ActionClickListener(clickAction, this))
            } else {
                fabButton?.setOnClickListener(null)
            }

            // The bell glyph is set only when the state has a non-blank animation URL; the URL
            // itself is never loaded here. A state without one leaves the icon's earlier
            // visibility and text as they were.
            it.image?.animationData?.url?.let { rightLottieUrl ->
                if (rightLottieUrl.isNotBlank()) {
                    viewHolder?.iconView?.apply {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.icon_font_bell)
                        textSize = context.getPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                        // The bell is red for INACTIVE and white for every other state.
                        setTextColor(if (state == CallServerStates.INACTIVE.value)
                            context.resources.getColor(R.color.sushi_red_500)
                        else
                            context.resources.getColor(R.color.sushi_white)
                        )
                    }
                }
            }

            it.title?.let { text ->
                viewHolder?.titleView?.text = text
                viewHolder?.titleView?.visibility = View.VISIBLE
            } ?: run {
                viewHolder?.titleView?.visibility = View.GONE
            }

            fabButton?.apply {
                // Falls back to white when bgColor cannot be resolved to a colour.
                val fabBgColor = this@ServerFab.context.getColorFromData(it.bgColor)
                    ?: context.resources.getColor(R.color.sushi_white)
                setStrokedBackgroundDefault(
                    this@ServerFab,
                    fabBgColor,
                    this@ServerFab.context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_large_capsule_tag_corner_radius).toFloat(),
                    0,
                    0
                )
            }

            // The shake starts only when a target state is given and exists in the map. For
            // example, showState("x", true) draws INTERMEDIATE, shakes, and after about 4.1 s
            // calls updateState("x", data) with no fromState, so it does not loop.
            fromState?.let { fromApiResult ->

                callServerStates?.let { callServerStatesLocal ->

                    if (callServerStatesLocal.containsKey(fromApiResult)) {
                        val animation = RotateAnimation(-10f, 10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.apply {
                            interpolator = LinearInterpolator()
                            repeatCount = ANIMATION_REPEATS
                            repeatMode = Animation.REVERSE
                            duration = ANIMATION_DURATION
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationRepeat(animation: Animation?) {

                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    // The flag is cleared before the recursive call; otherwise the
                                    // guard at the top would drop the final state.
                                    viewHolder?.iconView?.clearAnimation()
                                    isAnimating = false
                                    updateState(fromApiResult, callServerStates?.get(fromApiResult))
                                }

                                override fun onAnimationStart(animation: Animation?) {

                                }
                            })
                        }
                        viewHolder?.iconView?.startAnimation(animation)
                        isAnimating = true
                    }
                }
            }
        }
    }

    /**
     * isIntermediate chooses between a direct switch and the shake-then-switch path through
     * INTERMEDIATE.
     */
    fun showState(state: String, isIntermediate: Boolean) {
        if (isIntermediate) {
            updateState(CallServerStates.INTERMEDIATE.value, callServerStates?.get(CallServerStates.INTERMEDIATE.value), state)
        } else {
            updateState(state, callServerStates?.get(state))
        }
    }

    private class ActionClickListener(val clickAction: ActionItemData, private val fab: ServerFab) : View.OnClickListener {
        override fun onClick(v: View?) {

            (clickAction.actionData as? ApiActionDataWithState)?.apiData?.completionListener = object : ResultCallback {
                override fun onSuccess(successData: Any?) {
                    (successData as? LinkedTreeMap<*, *>)?.let {
                        // A response map whose status is "failed" is passed to onFailure, and any
                        // other map posts ACTIVE. A successData that is not a LinkedTreeMap has no
                        // effect.
                        if ((it["status"] as String?) == "failed") {
                            onFailure(Exception("Api call status failed"))
                        } else {
                            // Any other response marks the call as active
                            CallServerStateHolder.callServerStates.postValue(CallServerStates.ACTIVE)
                        }
                    }
                }

                // Shows the action's failureState if that state is in the map. If the bell is
                // still shaking, isAnimating makes updateState drop this change.
                override fun onFailure(t: Throwable) {

                    (clickAction.actionData as? ApiActionDataWithState)?.let { actionData ->
                        actionData.failureState?.let { failureState ->
                            fab.callServerStates?.get(failureState)?.let { data ->
                                fab.updateState(failureState, data)
                            }
                        }
                    }
                }
            }

            ServiceHolder.instance?.handleAction(fab.context, clickAction)
            // Shows INTERMEDIATE with the shake that ends on ACTIVE right away, before the API
            // result is known.
            fab.showState(CallServerStates.ACTIVE.value, true)
        }
    }

    fun setupView(callServerStates: HashMap<String, CallServerStateData>) {
        // Keeps the given map itself, so later changes made through the caller's reference are
        // seen on the next lookup.
        this.callServerStates = callServerStates
    }

}
