/*
 * A floating action bar for a restaurant page: a FrameLayout that inflates its own content, holds
 * up to seven optional item views and acts as the click listener for all of them. Setting a
 * ContactPageConfig through setZFloatingListener calls scheduleUpdate, which posts an
 * UpdateRunnable that reads the config and restyles each item that is present: title, icon text,
 * tip badge and enabled colours. A click makes the tapped view unclickable for 400 ms, then calls
 * the matching ContactPageListener callback. floatingListener must be set before an update runs or
 * the chat item is clicked. setupBlur separately links the bar's BlurView to its parent.
 */
package com.application.zomato.newRestaurant.widgets.floating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import app.restaurant.contactfloating.ClickableEnabler
import app.restaurant.contactfloating.ContactPageConfig
import app.restaurant.contactfloating.ContactPageConfigData
import app.restaurant.contactfloating.ContactPageListener
import app.util2.CommonHelpers
import app.utils.ResourceHelper

import com.application.zomato.R
import com.zomato.commons.helpers.NumberUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

import eightbitlab.com.blurview.BlurView

import eightbitlab.com.blurview.RenderScriptBlur

import kotlin.math.min

class ZFloatingBarContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Kept so createItemView does not look up an inflater for every item.
     */
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Item views are assigned by the caller; UpdateRunnable skips any that are still null.
     */
    var saveView: View? = null
    var shareView: View? = null
    var callView: View? = null
    var menuView: View? = null
    private var directionsView: View? = null
    var reviewView: View? = null
    var chatView: View? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var floatingListener: ContactPageConfig
    /**
     * When this is null, a click still runs the 400 ms clickable throttle but no callback is made.
     */
    private var uiListener: ContactPageListener? = null

    /** The bar's config, set by the bar under this name: the same as [floatingListener]. */
    @set:JvmName("assignZFloatingListener")
    var zFloatingListener: ContactPageConfig
        get() = floatingListener
        set(value) {
            // Assigning through this setter does not schedule an update, unlike
            // setZFloatingListener.
            floatingListener = value
        }

    /** The page's callbacks, set by the bar under this name. */
    @set:JvmName("assignZFloatingUIListener")
    var zFloatingUIListener: ContactPageListener?
        get() = uiListener
        set(value) {
            uiListener = value
        }
    /**
     * Lazy, so the colour resources are first read in setEnabledState rather than during
     * construction.
     */
    private val ENABLED_STATE_COLOR: Int by lazy { ResourceHelper.getColor(R.color.sushi_grey_700) }
    private val DISABLED_STATE_COLOR: Int by lazy { ResourceHelper.getColor(R.color.sushi_grey_300) }
    /**
     * Params for a full-height separator one dpi_1 wide, with nitro_vertical_padding_12 margins
     * above and below.
     */
    private val separatorLayoutParams: LinearLayout.LayoutParams by lazy {
        val sep = LinearLayout.LayoutParams(ResourceHelper.getDimensionPixelSize(R.dimen.dpi_1), ViewGroup.LayoutParams.MATCH_PARENT)
        val margin: Int = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_12)
        sep.bottomMargin = margin
        sep.topMargin = margin
        sep
    }
    /**
     * Width 0 with weight 1 gives each item an equal share of a horizontal LinearLayout; four
     * items each get a quarter. createItemView gives this same params object to every item.
     */
    private val weightedLayoutParams: LinearLayout.LayoutParams by lazy {
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        params
    }
    /**
     * A no-argument Handler uses the Looper of the thread that first reads this lazy property.
     */
    private val mainHandler: Handler by lazy { Handler() }
    var container: ViewGroup? = null
    /**
     * Created on first use by setupBlur and maps a view id to its found view, so each id is looked
     * up with findViewById only once.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private val clickDelayMillis = 400L

    init {
        // Passing this as the root attaches the inflated content as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_zfloating_bar_content, this)
        // Accessibility services announce content changes here without interrupting current
        // speech.
        setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE)
    }


    /**
     * Inflating with a null root drops the layout params of the XML root, and the weighted params
     * below replace them.
     */
    @SuppressLint("InflateParams")
    fun createItemView(): View {
        val itemView = layoutInflater.inflate(R.layout.layout_zfloating_bar_item, null)
        itemView.layoutParams = weightedLayoutParams
        return itemView
    }

    /**
     * RoundRectShape takes eight radii, an x and y for each corner; all are
     * nitro_vertical_padding_2 and there is no inner hole, so the whole shape is filled with
     * color.
     */
    fun setRoundedBackground(text: View, color: Int) {
        val drawable =
            ShapeDrawable(RoundRectShape(floatArrayOf(ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2).toFloat(),
                ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2).toFloat(),
                ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2).toFloat(),
                ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2).toFloat(),
                ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2).toFloat(),
                ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2).toFloat(),
                ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2).toFloat(),
                ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2).toFloat()), null, null))
        drawable.paint.color = color
        text.background = drawable
    }

    /**
     * The icon is also restyled here, with a radius of half its shorter side. Before layout its
     * width and height are 0, so the radius is 0 until a later call reapplies it, which happens on
     * every setEnabledState.
     */
    internal fun View.findIconView(): ZIconFontTextView {
        val tv1 = findViewById<ZIconFontTextView>(R.id.icon)
        val wrapper = ResourceHelper.getColor(R.color.sushi_grey_100)
        ViewUtils.setRoundedRectBackground(tv1, wrapper, (min(tv1.height, tv1.width)) / 2, 0, ResourceHelper.getColor(R.color.sushi_white))
        return tv1
    }

    internal fun View.findTipView(): ZTextView {
        return findViewById(R.id.tip)
    }

    internal fun View.findTitleView(): ZTextView {
        return findViewById(R.id.title)
    }

    /**
     * Each call posts a separate runnable, and each one reads whatever config is current when it
     * runs.
     */
    fun scheduleUpdate() {
        mainHandler.post(UpdateRunnable(this))
    }

    private inner class UpdateRunnable(private val owner: ZFloatingBarContentLayout) : Runnable {

        override fun run() {
            val listener = owner.floatingListener
            val config: ContactPageConfigData? = listener.config
            // A null config counts as not bookmarked, with count 0, no menu badge and every item
            // enabled.
            val isBookMarked = config?.isBookmarked ?: false
            val bookMarkCount = config?.bookmarkCount ?: 0

            owner.saveView?.let {
                val accessoryIcon =
                    CommonHelpers.bindIconAndClick(if (isBookMarked) R.string.bookmarked_restaurant_page else R.string.bookmark_restaurant_page, it.findTitleView(), owner, it)
                accessoryIcon.setText(if (isBookMarked) ResourceHelper.getString(R.string.icon_font_bookmark_fill) else ResourceHelper.getString(R.string.icon_font_bookmark_add))
                val tip = it.findTipView()
                // A count of zero or less hides the tip; otherwise the count, for example 1250, is
                // passed to NumberUtils.formatCount for display.
                if (bookMarkCount <= 0) {
                    tip.visibility = View.GONE
                } else {
                    tip.visibility = View.VISIBLE
                    tip.text = NumberUtils.formatCount(config?.bookmarkCount ?: 0)
                }
                owner.setEnabledState(it, config?.isBookmarkDisabled ?: false)
            }

            owner.menuView?.let {
                val accessoryIcon =
                    CommonHelpers.bindIconAndClick(if (config?.isMenuViewed ?: false) R.string.edit_review_header else R.string.add_review_label, it.findTitleView(), owner, it)
                accessoryIcon.setText(if (config?.isMenuViewed ?: false) ResourceHelper.getString(R.string.icon_font_star_fill) else ResourceHelper.getString(R.string.icon_font_star_add))
                val tip = it.findTipView()
                // menuBadgeValue is a Double, so Double.toString shows 4.5 as "4.5" and 4.0 as
                // "4.0".
                if ((config?.menuBadgeValue ?: 0.0) > 0) {
                    tip.visibility = View.VISIBLE
                    tip.text = (config?.menuBadgeValue ?: 0.0).toString()
                } else {
                    tip.visibility = View.GONE
                }
                owner.setEnabledState(it, config?.isMenuDisabled ?: false)
            }

            owner.directionsView?.let {
                val accessoryIcon =
                    CommonHelpers.bindIconAndClick(R.string.floating_bar_directions, it.findTitleView(), owner, it)
                accessoryIcon.setText(ResourceHelper.getString(R.string.icon_font_thumb_up_1))
                it.findTipView().visibility = View.GONE
                // The directions item is always passed false, so it is always enabled.
                owner.setEnabledState(it, false)
            }

            // Share and chat only have their enabled state set; their icons and titles are left as
            // they are.
            owner.shareView?.let {
                owner.setEnabledState(it, config?.isShareDisabled ?: false)
            }

            owner.chatView?.let {
                owner.setEnabledState(it, config?.isChatDisabled ?: false)
            }
        }
    }

    /**
     * Clickability and the icon and title colours are always changed together, so a disabled item
     * looks grey and ignores taps.
     */
    private fun setEnabledState(view: View, isDisabled: Boolean) {
        if (isDisabled) {
            view.isClickable = false
            view.findIconView().setTextColor(DISABLED_STATE_COLOR)
            view.findTitleView().setTextColor(DISABLED_STATE_COLOR)
        } else {
            view.isClickable = true
            view.findIconView().setTextColor(ENABLED_STATE_COLOR)
            view.findTitleView().setTextColor(ENABLED_STATE_COLOR)
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            // The tapped view stops taking clicks until the posted ClickableEnabler runs 400 ms
            // later, so repeated taps within that window are ignored.
            it.isClickable = false
            mainHandler.postDelayed(
                ClickableEnabler(it), clickDelayMillis)
        }
        // v is compared with each item in turn using equals, and the first match wins.
        when (v) {
            saveView -> {
                // This passes the opposite of the current bookmark state: true becomes false, and
                // a null config gives true.
                uiListener?.setVisible(!(floatingListener.config?.isBookmarked ?: false))
            }
            menuView -> {
                uiListener?.onSubmitClicked()
            }
            shareView -> {
                uiListener?.onEditClicked()
            }
            directionsView -> {
                uiListener?.let {
                    // fails if the floating listener has not been set yet
                    floatingListener
                    it.setLoading(true)
                }
            }
            callView -> {
                uiListener?.onBackClicked()
            }
            reviewView -> {
                uiListener?.onSkipClicked()
            }
            chatView -> {
                // The chat callback is made only when the config and its nextPageData are both
                // non-null.
                floatingListener.config?.nextPageData?.let { uiListener?.showNextPage(it) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // This drops pending updates and pending re-enables, so a view detached within 400 ms of a
        // click stays unclickable until something else sets it.
        mainHandler.removeCallbacksAndMessages(null)

        super.onDetachedFromWindow()
    }

    /**
     * Unlike the zFloatingListener property, this also schedules an update, so the items reflect
     * the new config.
     */
    fun setZFloatingListener(floatingListener: ContactPageConfig) {
        this.floatingListener = floatingListener
        scheduleUpdate()
    }

    fun setZFloatingUIListener(listener: ContactPageListener?) {
        uiListener = listener
    }

    fun setupBlur(windowBackground: Drawable) {
        val floatingBarBlurView = R.id.floatingBarBlurView
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // The double-bang is safe here because the map was created just above.
        var view = viewCache!![floatingBarBlurView]
        if (view == null) {
            view = findViewById<View>(floatingBarBlurView)
            viewCache!![floatingBarBlurView] = view
        }
        // This requires the cached id to be a BlurView and the layout to be attached to a
        // ViewGroup parent; otherwise a cast fails.
        val blurView = view as BlurView
        val group = parent as ViewGroup
        val placeholderDrawable = windowBackground
        val applicationContext = context.applicationContext
        // Each setup builds its own blur algorithm from the application context, because a blur
        // controller destroys its algorithm when it is destroyed. Using the application context
        // keeps it from holding an Activity.
        val blurAlgorithm = RenderScriptBlur(applicationContext)

        // Radius of the blur applied to the parent's content.
        val BLUR_RADIUS = 15f

        // The blur view redraws the parent behind it, over the window background.
        blurView.setupWith(group)
            .setFrameClearDrawable(placeholderDrawable)
            .setBlurAlgorithm(blurAlgorithm)
            .setBlurRadius(BLUR_RADIUS)
            .setHasFixedTransformationMatrix(false)
    }

    companion object {

        private var sharedBlurAlgorithm: RenderScriptBlur? = null

    }
}
