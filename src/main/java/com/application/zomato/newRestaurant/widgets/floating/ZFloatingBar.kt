/*
 * Builds the floating contact bar's content view and fills it with one button for each enabled
 * action. It inflates z_floating_bar_content_layout against the parent without attaching it, then
 * wires in a ContactPageConfig made from the given state and the UI listener. Buttons are added in
 * a fixed order: save, menu, share, call, chat, review. Each button is stored in its own field on
 * the layout and reports clicks to the layout itself. The companion values give callers one shared
 * duration and interpolator for animating the bar.
 */
package com.application.zomato.newRestaurant.widgets.floating

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Interpolator
import app.restaurant.contactfloating.ContactPageConfig
import app.restaurant.contactfloating.ContactPageListener
import app.restaurant.contactfloating.ContactPageState
import app.utils.ResourceHelper
import com.application.zomato.R
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class ZFloatingBar(
    private val parentView: ViewGroup,
    zFloatingBarData: ContactPageState,
    private val uiListener: ContactPageListener
) {
    companion object {
        /**
         * The companion object holds a single interpolator that every bar instance uses.
         */
        const val animationDurationMs = 450L
        val interpolator: Interpolator = FastOutSlowInInterpolator()
    }

    /**
     * Defines the current animation status of the ZFloatingBar
     */
    enum class VisibilityStatus {
        VISIBLE,
        ANIMATING,
        NOT_VISIBLE
    }

    /**
     * Lazy, but it is first read while init wires up the layout, so it is created during
     * construction.
     */
    private val floatingListenerImpl: ContactPageConfig by lazy {
        ContactPageConfig(
            zFloatingBarData
        )
    }

    /**
     * Starts NOT_VISIBLE; nothing in this class changes it.
     */
    var visibilityStatus = VisibilityStatus.NOT_VISIBLE

    /**
     * Assigned in init, so it is always initialised once the constructor returns.
     */
    lateinit var contentLayout: ZFloatingBarContentLayout

    init {
        val inflater = LayoutInflater.from(parentView.context)
        // With attachToRoot false, parentView only supplies layout params, so the caller must
        // still add contentLayout to a parent.
        contentLayout = (inflater.inflate(
            R.layout.z_floating_bar_content_layout,
            parentView,
            false
        ) as ZFloatingBarContentLayout).apply {
            // Both listeners are set before any button is created or made clickable.
            zFloatingListener = floatingListenerImpl
            zFloatingUIListener = uiListener
            container = findViewById(R.id.button_container)
            // If button_container is missing, the safe calls skip it and the buttons are built but
            // never shown.
            container?.setOnClickListener(this)
            // Clears any children from the inflated XML so only the enabled actions appear.
            container?.removeAllViews()

            // The comparison with true treats a null config or a null flag as disabled.
            if (floatingListener.config?.saveEnabled == true) {
                val saveView = createItemView()
                saveView.findTitleView().text = ResourceHelper.getString(R.string.save)
                // Only the save and menu buttons get this rounded tip background in the
                // k_stone_700 colour.
                setRoundedBackground(saveView.findTipView(), ResourceHelper.getColor(R.color.k_stone_700))
                saveView.findIconView().text = ResourceHelper.getString(R.string.icon_font_save_fill)
                saveView.setOnClickListener(this)
                container?.addView(saveView)
                this.saveView = saveView
            }
            if (floatingListener.config?.menuEnabled == true) {
                // The local is named saveView, but it is stored as menuView.
                val saveView = createItemView()
                saveView.findTitleView().text = ResourceHelper.getString(R.string.menu)
                setRoundedBackground(saveView.findTipView(), ResourceHelper.getColor(R.color.k_stone_700))
                saveView.findIconView().text = ResourceHelper.getString(R.string.icon_font_menu_fill)
                saveView.setOnClickListener(this)
                container?.addView(saveView)
                this.menuView = saveView
            }
            if (floatingListener.config?.shareEnabled == true) {
                val shareView = createItemView()
                shareView.findTitleView().text = ResourceHelper.getString(R.string.share)
                shareView.findIconView().text = ResourceHelper.getString(R.string.icon_font_share_1)
                shareView.setOnClickListener(this)
                container?.addView(shareView)
                this.shareView = shareView
            }
            if (floatingListener.config?.callEnabled == true) {
                val callView = createItemView()
                callView.findTitleView().text = ResourceHelper.getString(R.string.call)
                callView.findIconView().text = ResourceHelper.getString(R.string.icon_font_call_fill)
                callView.setOnClickListener(this)
                container?.addView(callView)
                this.callView = callView
            }
            if (floatingListener.config?.chatEnabled == true) {
                val chatView = createItemView()
                chatView.findTitleView().text = ResourceHelper.getString(R.string.chat)
                chatView.findIconView().text = ResourceHelper.getString(R.string.icon_font_chat_fill)
                chatView.setOnClickListener(this)
                container?.addView(chatView)
                this.chatView = chatView
            }
            // Added last, so when it is enabled, review is the container's final child.
            if (floatingListener.config?.reviewEnabled == true) {
                val reviewView = createItemView()
                reviewView.findTitleView().text = ResourceHelper.getString(R.string.review)
                reviewView.findIconView().text = ResourceHelper.getString(R.string.icon_font_rate_fill)
                reviewView.setOnClickListener(this)
                container?.addView(reviewView)
                this.reviewView = reviewView
            }
        }
    }
}
