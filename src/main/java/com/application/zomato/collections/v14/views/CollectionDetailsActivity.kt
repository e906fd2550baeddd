/*
 * Shows a collection's details screen. onCreate reads a serialized CollectionBundleDataClass from
 * the intent's bundle, sets up the window, and starts the toolbar transparent. It then builds
 * either a toolbar with a back icon and a share icon, or one with no actions, sizes the status-bar
 * filler views, and hosts CollectionDetailsFragment with the same bundle. onRangeChanged maps an
 * offset against a maximum to an alpha that fades the toolbar, its filler and its gradient between
 * transparent and opaque white. start builds the intent under the two keys onCreate reads, so the
 * keys must match.
 */
package com.application.zomato.collections.v14.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ui.base.ToolbarActivity
import app.ui.base.ToolbarBackClickListener
import app.ui.WindowUtils
import app.utils.ResourceHelper
import app.toolbar.util.ToolbarShadowUtil
import collection.view.contract.RangeChangeListener
import app.collections.listeners.CollectionShareClickListener
import com.application.zomato.R
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.getColorFromAttr
import kotlinx.android.synthetic.main.activity_collection_details.*
import kotlin.math.abs

class CollectionDetailsActivity : ToolbarActivity(), RangeChangeListener {

    /**
     * Stays true unless the intent carries a CollectionBundleDataClass, whose flag then replaces
     * it.
     */
    var showShareButton = true
    /**
     * Assigned in onCreate before the toolbar is built, and attached there as the share icon's
     * click handler.
     */
    var shareClickListener: View.OnClickListener? = null
    /**
     * Set only when the intent carries the bundle extra, otherwise stays null.
     */
    var collectionFragment: CollectionDetailsFragment? = null

    override fun getContentViewId(): Int {
        return R.id.root_collection_details
    }

    /**
     * The alpha is the offset divided by rangeMax and then made positive. For example, offset 50
     * and rangeMax 200 give 0.25: the toolbar background is white at 25%, the dummy view is at
     * 0.25 and the gradient is at 0.75. An offset past rangeMax takes the else branch and is drawn
     * fully opaque.
     */
    override fun onRangeChanged(rangeMax: Int, offset: Int) {
        // With no toolbar the method returns at once and nothing is restyled.
        val mToolbar = toolbar ?: return

        if (offset <= rangeMax) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            var alpha = abs(offset.toFloat() / rangeMax)

            when {
                // Any ratio of 1 or more is clamped to 1 and turns icon shadows off. Below 1 they
                // are turned back on. Each toggle runs only when the current state differs.
                alpha >= 1 -> {
                    alpha = 1f
                    if (ToolbarShadowUtil.isShadowOnIconFont(this)) {
                        ToolbarShadowUtil.setShadowOnIconFont(this, false)
                    }
                }
                !ToolbarShadowUtil.isShadowOnIconFont(this) -> {
                    ToolbarShadowUtil.setShadowOnIconFont(this, true)
                }
            }

            mToolbar.visibility = View.VISIBLE
            mToolbar.setUpNewObservableToolbar(alpha)


            // While the toolbar is partly see-through, the status bar is grey with
            // light-status-bar mode cleared, and the title is blanked.
            if (alpha != 1f) {
                toolbar_collection_details.setBackgroundColor(ResourceHelper.getColorWithAlpha(R.color.sushi_white, alpha))

                ViewUtils.setStatusBarColor(this, R.color.sushi_grey_500)
                WindowUtils.clearLightStatusBar(this)
                toolbar_collection_details.setTitle("")
            } else {
                // When fully opaque, the toolbar is solid white, dummy_container gets a shadow
                // elevation, and the status bar becomes white with light mode set.
                toolbar_collection_details.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
                dummy_container.elevation = ResourceHelper.getDimensionPixelOffset(R.dimen.z_index_shadow_2).toFloat()
                ViewUtils.setStatusBarColor(this, R.color.white)
                WindowUtils.setLightStatusBar(this)
            }

            // The dummy and the gradient cross-fade, so their alphas always add up to 1.
            view_toolbar_dummy.alpha = alpha
            view_toolbar_gradient_status_bar.alpha = 1 - alpha
        } else {
            // An offset beyond rangeMax is handled as fully scrolled. It gets the same opaque
            // styling as alpha 1, with icon shadows removed.
            val alpha = 1f
            mToolbar.visibility = View.VISIBLE
            mToolbar.setUpNewObservableToolbar(alpha)

            if (alpha != 1f) {
                toolbar_collection_details.setBackgroundColor(ResourceHelper.getColorWithAlpha(R.color.sushi_white, alpha))
                ViewUtils.setStatusBarColor(this, R.color.sushi_grey_500)
                WindowUtils.clearLightStatusBar(this)
                toolbar_collection_details.setTitle("")
            } else {
                toolbar_collection_details.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
                dummy_container.elevation = ResourceHelper.getDimensionPixelOffset(R.dimen.z_index_shadow_2).toFloat()
                ViewUtils.setStatusBarColor(this, R.color.white)
                WindowUtils.setLightStatusBar(this)
            }

            view_toolbar_dummy.alpha = 1f
            view_toolbar_gradient_status_bar.alpha = 1 - alpha

            if (ToolbarShadowUtil.isShadowOnIconFont(this)) {
                ToolbarShadowUtil.setShadowOnIconFont(this, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_details)
        val mBundle = intent?.getBundleExtra("TRIGGER_COLLECTION_DATA_BUNDLE")
        // The safe cast returns null for a missing or wrong-typed value, and then showShareButton
        // keeps its default.
        val bundleDataClass: CollectionBundleDataClass? = mBundle?.getSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS")
                as? CollectionBundleDataClass

        bundleDataClass?.let {
            showShareButton = it.showShareButton
        }

        // A failure in window setup is logged instead of aborting onCreate.
        try {
            ViewUtils.setupWindow(this.window)
            ViewUtils.setStatusBarColor(this, R.color.sushi_grey_500)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }

        toolbar?.let {
            it.visibility = View.VISIBLE
            // The toolbar starts fully transparent, matching an offset of 0.
            it.setUpNewObservableToolbar(0f)
        }

        // Start with a transparent toolbar that only shows the left icon
        toolbar?.let {
            // Background and icons both take the window background colour, so the toolbar blends
            // in. The left icon shows but does not react to taps.
            it.setCustomBackgroundColor(getColorFromAttr(it.context, android.R.attr.windowBackground))
            it.setToolbarIconsColor(getColorFromAttr(it.context, android.R.attr.windowBackground))
            it.toolbarTitle.visibility = View.GONE
            it.toolbarSubtitle.visibility = View.GONE
            it.actionText.visibility = View.GONE
            it.leftIcon.visibility = View.VISIBLE
            it.leftIcon.isClickable = false
            it.setTitleAlpha(0f)
            it.setLeftIconAlpha(1f)
            it.setSecondActionAlpha(1f)
            it.setFirstActionAlpha(1f)
            it.setBackgroundAlpha(0f)
        }

        // Shadow on the icon font chars
        ToolbarShadowUtil.setShadowOnIconFont(this, true)

        // Created even when the share button is hidden. It is then never attached to a view here.
        shareClickListener = CollectionShareClickListener(this)

        if (showShareButton) {
            val collectionToolbar = toolbar_collection_details
            val shareIcon = ResourceHelper.getString(R.string.icon_font_share)
            val listener = shareClickListener
            setSupportActionBar(collectionToolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false)
                val backClickListener = ToolbarBackClickListener(this)
                // The custom view has an empty title, a back click on the left icon, no
                // first-action glyph and the share glyph as its second action.
                val dualActionToolbar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION, "")
                dualActionToolbar.setLeftIconType(0)
                dualActionToolbar.setOnLeftIconClickListener(backClickListener)
                dualActionToolbar.setLeftIconVisible(true)
                dualActionToolbar.setTitleLeftIndent(true)
                dualActionToolbar.setFirstActionIconFontSource("")
                dualActionToolbar.setSecondActionIconFontSource(shareIcon)
                if (listener != null) {
                    dualActionToolbar.setOnSecondActionClickListener(listener)
                }
                ToolbarActivity.applyDefaultColors(dualActionToolbar)
                actionBar.setCustomView(dualActionToolbar)
                actionBar.setDisplayShowCustomEnabled(true)
            }
        } else {
            // Without sharing, the collection toolbar is set up with an empty title and no
            // actions.
            setupToolbarNoAction(toolbar_collection_details, "", true, 0)
        }

        val statusBarHeight = ViewUtils.getStatusBarHeight(this)
        // The dummy view covers exactly the status bar. The gradient reaches a base spacing
        // further down.
        view_toolbar_dummy.layoutParams.height = statusBarHeight
        view_toolbar_gradient_status_bar.layoutParams.height = statusBarHeight + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

        // The whole bundle becomes the fragment's arguments, so the fragment can read the same
        // serialized class key.
        val collBundle = intent.getBundleExtra("TRIGGER_COLLECTION_DATA_BUNDLE")
        collBundle?.let {
            collectionFragment = CollectionDetailsFragment()
            collectionFragment?.arguments = collBundle
            collectionFragment?.let {
                val transaction = supportFragmentManager.beginTransaction()
                // Replaces whatever the container holds, without a back-stack entry or tag.
                transaction.replace(
                        com.clevertap.android.sdk.R.id.container,
                        it,
                        null)
                transaction.commit()
            }
        }
    }

    companion object {
        /**
         * Wraps the data in a Bundle under the class key, then puts that Bundle in the intent
         * under the bundle key that onCreate reads.
         */
        fun start(context: Context, bundleDataClass: CollectionBundleDataClass) {
            val intent = Intent(context, CollectionDetailsActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS", bundleDataClass)
                }
                putExtra("TRIGGER_COLLECTION_DATA_BUNDLE", bundle)
            }
            context.startActivity(intent)
        }
    }
}
